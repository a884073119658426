/*
 * Swaps the toolbar back icon on the show detail screen: gray once the app bar has collapsed more
 * than 60 dp, white otherwise.
 */
package cn.dorvovo.mobile.gui;

import android.support.design.widget.AppBarLayout;

import cn.dorvovo.mobile.R;

import org.xutils.common.util.DensityUtil;

class ShowDetailOffsetListener implements AppBarLayout.OnOffsetChangedListener {

    final ShowDetailActivity activity;

    ShowDetailOffsetListener(ShowDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        // The offset is 0 when the bar is fully expanded and negative as it collapses. If dip2px
        // gives -120, an offset of -121 takes this branch and -120 takes the white one.
        if (verticalOffset < DensityUtil.dip2px(-60)) {
            // backIconRes tracks the icon in use, so the action bar is updated only when the icon
            // actually changes.
            if (activity.backIconRes != R.drawable.ic_back_gray) {
                activity.backIconRes = R.drawable.ic_back_gray;
                activity.getSupportActionBar().setHomeAsUpIndicator(activity.backIconRes);
            }
        }

        //正好在临界值的时候需要第二个判断，否则第一个不会执行，这个会执行
        if (verticalOffset >= DensityUtil.dip2px(-60)) {
            if (activity.backIconRes != R.drawable.ic_back_white) {
                activity.backIconRes = R.drawable.ic_back_white;
                activity.getSupportActionBar().setHomeAsUpIndicator(activity.backIconRes);
            }
        }
    }
}
