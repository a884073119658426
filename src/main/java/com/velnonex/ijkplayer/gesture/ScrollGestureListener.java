/*
 * Turns one-finger drags into seek, volume and brightness calls, and forwards double taps. onDown
 * arms a flag so that onScrollStart fires once per gesture. Each onScroll then picks its action
 * from the controller's mode, which it may first set from the direction of the step when direction
 * lock is on.
 */
package com.velnonex.ijkplayer.gesture;

import android.view.GestureDetector;
import android.view.MotionEvent;

final class ScrollGestureListener extends GestureDetector.SimpleOnGestureListener {
	private GestureController controller;
	private boolean firstScrollPending;
	
	public ScrollGestureListener(GestureController controller) {
		this.controller = controller;
		this.firstScrollPending = false;
	}

	@Override
	public final boolean onDown(MotionEvent e) {
		controller.setGestureInProgress(true);
		firstScrollPending = true;
		return super.onDown(e);
	}
	
	@Override
	public final boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
		if (controller == null || controller.getCallback() == null || e1 == null || e2 == null) {
			controller.setGestureInProgress(false);
			return false;
		}
		
		if (firstScrollPending) {
			controller.getCallback().onScrollStart();
			
			firstScrollPending = false;
		}
		
		float x = e1.getX();
		float y = e1.getY();
		int width = ScreenUtils.getScreenWidth(controller.getActivity());
		int height = ScreenUtils.getScreenHeight(controller.getActivity());
		
		// Mode is recomputed on every step, so a drag that turns can switch between seeking and
		// adjusting partway through.
		if(controller.isDirectionLockEnabled()){
			if(Math.abs(distanceX) >= Math.abs(distanceY)){//手指滑动 x 位移比y位移大
				controller.setMode(GestureController.MODE_HORIZONTAL);
			}else{
				controller.setMode(GestureController.MODE_VERTICAL);
			}
		}
		
		if(controller.getMode() == GestureController.MODE_HORIZONTAL){
			if(Math.abs(distanceX) > Math.abs(distanceY)) {
				// Steps smaller than 2 dp either way are ignored to filter jitter. distanceX is the
				// last position minus the new one, so a drag to the right is negative.
				if (distanceX >= ScreenUtils.dpToPx(controller.getActivity(), 2.0F)) {
					// A fixed amount is sent for each qualifying step, whatever the distance
					// moved.
					controller.getCallback().seekBackward(111.0F);
				} else if (distanceX <= -ScreenUtils.dpToPx(controller.getActivity(), 2.0F)) {
					controller.getCallback().seekForward(111.0F);
				}
			}
			
		}else if(controller.getMode() == GestureController.MODE_VERTICAL){
			// The zone comes from where the finger went down, and the amount is the total rise
			// since then as a fraction of screen height: height 1000, start 800 and now 600 give
			// 0.2. A start in the middle three fifths does nothing.
			if(x > width * 4.0 / 5.0){//屏幕右边 20 % rang;
				controller.getCallback().adjustVolume((y - e2.getY(0))/ height); //手指向上滑动 增大音量，向下滑动减小音量
			} else if (x < width / 5.0) {//屏幕左边 20 % rang
				controller.getCallback().adjustBrightness((y - e2.getY(0))/ height);
			}
		}
		
		controller.setGestureInProgress(false);
		return false;
	}
	
	@Override
	public final boolean onDoubleTap(MotionEvent e) {
		if (controller == null || controller.getCallback() == null) {
			return super.onDoubleTap(e);
		}
		
		controller.getCallback().onDoubleTap();
		
		return super.onDoubleTap(e);
	}
}
