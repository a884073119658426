/*
 * Enables the activity's menu item only while the selected page's fragment reports a menu resource
 * of 0, and checks this again on each page selection.
 */
package cn.dorvovo.mobile.gui;

import android.support.v4.view.ViewPager;

/**
 * 视频页切换监听器。
 */
class VideoPlayPageListener implements ViewPager.OnPageChangeListener {

    final VideoPlayActivity activity;

    VideoPlayPageListener(VideoPlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int position, float offset, int pixelOffset) {
    }

    @Override
    public void onPageSelected(int position) {
        // A null fragments list, fragment or menu item leaves the menu item's state unchanged.
        if (activity.fragments != null && activity.fragments.get(position) != null && activity.menuItem != null) {
            activity.menuItem.setEnabled(activity.fragments.get(position).getMenuRes() == 0);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
