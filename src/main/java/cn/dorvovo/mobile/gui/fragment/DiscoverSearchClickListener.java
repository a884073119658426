/*
 * Handles a tap on DiscoverTestFragment's search title: a tap opens SearchActivity, but a second
 * tap within one second scrolls the page back to the top instead.
 */
package cn.dorvovo.mobile.gui.fragment;

import android.content.Intent;
import android.view.View;

import cn.dorvovo.mobile.gui.SearchActivity;

class DiscoverSearchClickListener implements View.OnClickListener {
    final DiscoverTestFragment fragment;

    DiscoverSearchClickListener(DiscoverTestFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // Example: a tap at t=5000 ms opens search and stores 5000. A tap at 5600 is 600 ms later,
        // under 1000, so the page scrolls up and the time is cleared, and the next tap opens
        // search again.
        if (System.currentTimeMillis() - fragment.lastSearchClickTime < 1000) {
            fragment.lastSearchClickTime = 0;
            fragment.scrollView.smoothScrollTo(0, 0);
            return;
        }
        fragment.lastSearchClickTime = System.currentTimeMillis();
        Intent intent = new Intent(fragment.getActivity(), SearchActivity.class);
        fragment.getActivity().startActivity(intent);
    }
}
