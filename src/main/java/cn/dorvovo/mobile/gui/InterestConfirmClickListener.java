/*
 * Gathers the categories selected in the interest adapter, together with their shows, when the
 * confirm button is tapped. Selected categories go into pendingCategories and their shows into
 * selectedShows, both held on the activity. Only the first selected category is sent on, through
 * the subscribe presenter's onFilterApplied, and the remaining ones stay in pendingCategories.
 */
package cn.dorvovo.mobile.gui;

import android.view.View;

import io.swagger.client.model.Category;

import java.util.List;

/**
 * 兴趣标签确认点击回调。
 */
class InterestConfirmClickListener implements View.OnClickListener {

    final InterestActivity activity;

    InterestConfirmClickListener(InterestActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        List<Category> categories = activity.interestAdapter.getData();
        // Both lists are cleared first, so a repeated tap does not add the same categories or
        // shows twice.
        activity.pendingCategories.clear();
        activity.selectedShows.clear();
        if (categories != null) {
            for (Category category : categories) {
                // getIsSelected returns a Boolean, so the null check keeps an unset flag from
                // throwing on unboxing and treats it as not selected.
                if (category.getIsSelected() != null && category.getIsSelected()) {
                    activity.pendingCategories.add(category);
                    // A category with no entry in showsByCategory adds no shows.
                    if (activity.showsByCategory.get(category.getId()) != null) {
                        activity.selectedShows.addAll(activity.showsByCategory.get(category.getId()));
                    }
                }
            }
        }
        // With no category selected, no request is made. Otherwise the first category is taken out
        // of the list before its id is sent.
        if (activity.pendingCategories.size() > 0) {
            Category category = activity.pendingCategories.get(0);
            activity.pendingCategories.remove(0);
            activity.subscribePresenter.onFilterApplied(category.getId());
        }
    }
}
