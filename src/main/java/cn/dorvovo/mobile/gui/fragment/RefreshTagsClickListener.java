/*
 * Refresh button handler on the interest screen. It calls refreshTags, which keeps selected tags
 * and swaps the rest for new random picks.
 */
package cn.dorvovo.mobile.gui.fragment;

import android.view.View;

class RefreshTagsClickListener implements View.OnClickListener {
    final private InterestKeywordFragment fragment;

    RefreshTagsClickListener(final InterestKeywordFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(final View v) {
        fragment.refreshTags();
    }
}
