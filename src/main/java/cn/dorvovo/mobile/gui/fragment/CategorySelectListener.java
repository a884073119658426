package cn.dorvovo.mobile.gui.fragment;

import cn.dorvovo.mobile.quickmenu.SelectionListener;

import io.swagger.client.model.Category;

class CategorySelectListener implements SelectionListener<Category> {
    final private InterestSelectFragment fragment;

    CategorySelectListener(final InterestSelectFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * A selected bubble adds the category to the user's interests, a deselected one removes it.
     */
    @Override
    public void onSelected(final int id, final Category value, final boolean selected) {
        // The flag is set on the Category itself before the presenter call, and nothing here
        // resets it if that call fails.
        value.setIsSelected(selected);
        if (selected) {
            // The presenter gets the category's own id, not the bubble position that arrives as
            // id.
            fragment.interestPresenter.onFilterApplied(value.getId());
        } else {
            fragment.interestPresenter.onFilterCleared(value.getId());
        }
    }
}
