/*
 * Receives bubble toggles from the interest screen's FloatBubbleView. It writes the new state onto
 * the tag object and refreshes the complete button.
 */
package cn.dorvovo.mobile.gui.fragment;

import cn.dorvovo.mobile.quickmenu.SelectionListener;

import io.swagger.client.model.RecommendTag;

class TagSelectListener implements SelectionListener<RecommendTag> {
    final private InterestKeywordFragment fragment;

    TagSelectListener(final InterestKeywordFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * The latest toggled tag is remembered so showInsertResult can match it.
     */
    @Override
    public void onSelected(final int id, final RecommendTag value, final boolean selected) {
        // The tag object is shared with shownTags, so getSelectedIds and refreshTags see the new
        // state directly.
        fragment.pendingTag = value;
        fragment.pendingTag.setIsSelected(selected);
        fragment.updateCompleteState();
    }
}
