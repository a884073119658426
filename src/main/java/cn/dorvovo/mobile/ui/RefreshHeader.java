/*
 * Drives the pull-to-refresh header of a SuperSwipeRefreshLayout. While pulling, it steps through
 * numbered header_loading drawables according to distance; once loading, it plays an
 * animation-list instead. reset must be called after a refresh so that later pulls draw frames
 * again.
 */
package cn.dorvovo.mobile.ui;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import cn.dorvovo.mobile.R;
import cn.dorvovo.mobile.widget.SuperSwipeRefreshLayout;

import org.xutils.common.util.DensityUtil;

public class RefreshHeader {
    private Context context;
    private ImageView headerImage;
    /**
     * This distance, 64 dp in pixels, is the pull that maps to frame 48.
     */
    private int pullDistance = DensityUtil.dip2px(64);
    private boolean loading = false;
    private int lastFrame = 0;

    public RefreshHeader(Context context, SuperSwipeRefreshLayout refreshLayout) {
        this.context = context;
        setupHeader(refreshLayout);
    }

    private void setupHeader(SuperSwipeRefreshLayout refreshLayout) {
        if (refreshLayout != null) {
            refreshLayout.setHeaderViewBackgroundColor(Color.WHITE);
            View header = LayoutInflater.from(context).inflate(R.layout.layout_refresh_header, null);
            headerImage = (ImageView) header.findViewById(R.id.loading);
            refreshLayout.setHeaderView(header);
        }
    }

    public void startLoading() {
        if (headerImage != null) {
            loading = true;
            headerImage.setImageResource(R.drawable.anim_pull_header);
            ((AnimationDrawable) headerImage.getDrawable()).start();
        }
    }

    public void onPullDistance(int distance) {
        if (headerImage != null) {
            // maps the pull distance onto one of the 49 header frames
            int frame = 48 * distance / pullDistance;
            // Frames stop once loading has started, so they do not replace the running animation.
            if (loading) {
                return;
            }
            // Example with a pull distance of 128 px: pulling 64 px gives 48×64/128 = 24, named
            // "header_loading0024", and frame 5 becomes "header_loading0005". A frame is drawn
            // only when it is at least three past the last one drawn, so pulling back never steps
            // frames backward.
            if (frame >= 0 && frame < 49 && frame - lastFrame > 2) {
                String prefix = frame < 10 ? "header_loading000" : "header_loading00";
                int header = context.getResources().getIdentifier(prefix + frame, "drawable", "cn.dorvovo.mobile");
                headerImage.setImageResource(header);
                lastFrame = frame;
            }
        }
    }

    public void reset() {
        loading = false;
        lastFrame = 0;
    }
}
