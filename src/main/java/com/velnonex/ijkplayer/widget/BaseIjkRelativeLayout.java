/*
 * A relative layout that, on tablets, remembers its first non-zero measured size and switches its
 * layout params between that size and the full screen size. The size is captured in onMeasure.
 * onConfigurationChanged restores it in portrait and applies the ScreenUtils screen size in
 * landscape.
 */
package com.velnonex.ijkplayer.widget;

import android.content.Context;
import android.content.res.Configuration;
import android.util.AttributeSet;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.velnonex.ijkplayer.gesture.ScreenUtils;

public class BaseIjkRelativeLayout extends RelativeLayout {

	private Context context;
	/**
	 * Fixed at construction; when false, measuring and configuration changes leave the layout
	 * params alone.
	 */
	private boolean tabletMode;
	private int savedWidth;
	private int savedHeight;
	private LayoutParams layoutParams;
	
	public BaseIjkRelativeLayout(Context context) {
		super(context);
		initTabletMode(context);
	}

	public BaseIjkRelativeLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		initTabletMode(context);
	}
	
	private void initTabletMode(Context context){
		this.context = context;
		if (ScreenUtils.isTablet(this.context)) {//平板
			tabletMode = true;
		} else {//非平板
			tabletMode = false;
		}
	}
	
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		
		if(tabletMode){
			if(layoutParams==null){
				layoutParams = (LayoutParams) getLayoutParams();
			}
			// getWidth and getHeight are still zero before the first layout, so the capture
			// repeats until both are set.
			if (savedWidth == 0 || savedHeight == 0) {
				savedWidth = getWidth();
				savedHeight = getHeight();
			}
			if (savedWidth != 0 && savedHeight != 0) {
				// When ScreenUtils no longer reports a tablet, the params take the screen size and
				// the log below is skipped.
				if (!ScreenUtils.isTablet(context)) {//非平板方向变换需重置宽度到全屏
					layoutParams.width = ScreenUtils.getScreenWidth(context);
					layoutParams.height = ScreenUtils.getScreenHeight(context);
					return;
				} else {//平板应用宽度即可
					layoutParams.width = savedWidth;
					layoutParams.height = savedHeight;
				}
			}
		}
	
		if (layoutParams != null) {
			Log.e("video_size",  widthMeasureSpec + " " + heightMeasureSpec + " " + layoutParams.width+ " "+ layoutParams.height);
		}
	}

	@Override
	protected void onConfigurationChanged(Configuration newConfig) {
		if(tabletMode) {
			LayoutParams p = (LayoutParams) getLayoutParams();
			// Both branches change the current params.
			if ( newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {//竖屏
				p.width = savedWidth;
				p.height = savedHeight;
			} else {//横屏
				p.width = ScreenUtils.getScreenWidth(context);
				p.height = ScreenUtils.getScreenHeight(context);
			}
		}
		super.onConfigurationChanged(newConfig);
	}
	
	/**
	 * Moves this view to the front of container's drawing order; it has no effect unless this view
	 * is a child of container.
	 */
	public void setJjToFront(ViewGroup container){
		container.bringChildToFront(this);
	}
	
	
	
}
