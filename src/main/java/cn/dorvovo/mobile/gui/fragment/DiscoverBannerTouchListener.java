package cn.dorvovo.mobile.gui.fragment;

import android.view.MotionEvent;
import android.view.View;

class DiscoverBannerTouchListener implements View.OnTouchListener {
    final DiscoverTestFragment fragment;

    DiscoverBannerTouchListener(DiscoverTestFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // Refresh stays off while a finger is on the banner so swiping pages doesn't pull to
        // refresh; ACTION_UP or ACTION_CANCEL turns it back on.
        if (fragment.swipeRefreshLayout != null) {
            fragment.swipeRefreshLayout.setEnabled(false);
            switch (event.getAction()) {
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    fragment.swipeRefreshLayout.setEnabled(true);
                    break;
            }
        }
        // Returns false so the pager still gets the touch and can page.
        return false;
    }
}
