/*
 * Keeps pull-to-refresh on the category detail pages in step with the activity's verticalOffset.
 * When a page is selected, its fragment gets refresh enabled only if verticalOffset is exactly 0,
 * and disabled for any other offset. Scroll progress and scroll-state events are ignored.
 */
package cn.dorvovo.mobile.gui;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import cn.dorvovo.mobile.gui.fragment.VideoListFragment;
import cn.dorvovo.mobile.gui.fragment.VideoListFragment3;

/**
 * 分类页切换监听器。
 */
class CategoryPageChangeListener implements ViewPager.OnPageChangeListener {

    final CategoryDetailActivity activity;

    CategoryPageChangeListener(CategoryDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int position, float offset, int pixelOffset) {
    }

    @Override
    public void onPageSelected(int position) {
        // If either the adapter or the pager is null, the selection is ignored and no fragment is
        // touched.
        if (activity.pagerAdapter == null || activity.viewPager == null) {
            return;
        }
        Fragment fragment = activity.pagerAdapter.getFragment(position);
        // Each fragment type is checked on its own, and a fragment of neither type is left
        // unchanged.
        if (fragment instanceof VideoListFragment3) {
            ((VideoListFragment3) fragment).setRefreshEnabled(activity.verticalOffset == 0);
        }
        if (fragment instanceof VideoListFragment) {
            ((VideoListFragment) fragment).setRefreshEnabled(activity.verticalOffset == 0);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
