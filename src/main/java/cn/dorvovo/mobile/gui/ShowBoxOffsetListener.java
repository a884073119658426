/*
 * Swaps the toolbar back icon as the show box header collapses: gray once the app bar has scrolled
 * past 160 dp, white otherwise.
 */
package cn.dorvovo.mobile.gui;

import android.support.design.widget.AppBarLayout;

import cn.dorvovo.mobile.R;

import org.xutils.common.util.DensityUtil;

class ShowBoxOffsetListener implements AppBarLayout.OnOffsetChangedListener {

    final ShowBoxActivity activity;

    ShowBoxOffsetListener(ShowBoxActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        // The offset is 0 when the bar is fully expanded and grows negative as it collapses, so
        // this branch means more than 160 dp collapsed. If dip2px gives -320, an offset of -321
        // picks gray and -320 picks white.
        if (verticalOffset < DensityUtil.dip2px(-160)) {
            // imageResId remembers the icon in use, so setHomeAsUpIndicator is called only on a
            // change, not on every scroll event.
            if (activity.imageResId != R.drawable.ic_back_gray) {
                activity.imageResId = R.drawable.ic_back_gray;
                activity.getSupportActionBar().setHomeAsUpIndicator(activity.imageResId);
            }
        }

        //正好在临界值的时候需要第二个判断，否则第一个不会执行，这个会执行
        if (verticalOffset >= DensityUtil.dip2px(-160)) {
            if (activity.imageResId != R.drawable.ic_back_white) {
                activity.imageResId = R.drawable.ic_back_white;
                activity.getSupportActionBar().setHomeAsUpIndicator(activity.imageResId);
            }
        }
    }
}
