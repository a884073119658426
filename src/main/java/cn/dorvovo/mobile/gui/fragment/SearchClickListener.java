/*
 * Search button handler for DiscoverNewFragment that also scrolls the page to the top on a quick
 * second tap.
 */
package cn.dorvovo.mobile.gui.fragment;

import android.content.Intent;
import android.view.View;

import cn.dorvovo.mobile.gui.SearchActivity;

/**
 * 搜索点击监听
 */
class SearchClickListener implements View.OnClickListener {
    final private DiscoverNewFragment fragment;

    SearchClickListener(final DiscoverNewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(final View v) {
        // A tap within 1000 ms of the last search tap scrolls to the top. The time is then reset
        // to 0, so the next tap opens search again. For example, taps at 0, 600 and 900 ms open
        // search, scroll, then open search.
        if (System.currentTimeMillis() - this.fragment.lastSearchClickTime < 1000) {
            this.fragment.lastSearchClickTime = 0;
            this.fragment.scrollView.smoothScrollTo(0, 0);
            return;
        }
        this.fragment.lastSearchClickTime = System.currentTimeMillis();
        Intent intent = new Intent(this.fragment.getActivity(), SearchActivity.class);
        this.fragment.getActivity().startActivity(intent);
    }
}
