/*
 * A double tap on Discover's date header scrolls the list smoothly to the top. A tap within 1000
 * ms of the stored one scrolls and resets the time to 0; any other tap stores the current time.
 * For example, taps at 0 and 600 ms scroll, while taps 1500 ms apart only restart the timer.
 */
package cn.dorvovo.mobile.gui.fragment;

import android.view.View;

/**
 * 回到顶部
 */

class ScrollToTopClickListener implements View.OnClickListener {

    final DiscoverFragment owner;

    ScrollToTopClickListener(DiscoverFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        if (System.currentTimeMillis() - owner.lastTapTime < 1000) {
            owner.lastTapTime = 0;
            owner.recyclerView.smoothScrollToPosition(0);
        } else {
            owner.lastTapTime = System.currentTimeMillis();
        }
    }
}
