/*
 * Rechecks UpdateFragment's pull-to-refresh whenever the pager settles on a new page.
 */
package cn.dorvovo.mobile.gui.fragment;

import android.support.v4.view.ViewPager;
import android.util.Log;

class UpdatePageChangeListener implements ViewPager.OnPageChangeListener {

    final UpdateFragment owner;

    UpdatePageChangeListener(UpdateFragment fragment) {
        owner = fragment;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // Refresh is allowed only when the new page reports a scroll offset of 0. position must be
        // inside fragments, since get throws otherwise. The offset and position are also written
        // to the log at error level.
        if (owner.fragments != null && owner.fragments.get(position) != null && owner.swipeRefreshLayout != null) {
            Log.e("update", owner.fragments.get(position).getMenuRes() + " " + position);
            owner.swipeRefreshLayout.setEnabled(owner.fragments.get(position).getMenuRes() == 0);
        }
    }

    @Override
    public void onPageScrollStateChanged(int pagerState) {
    }

}
