/*
 * Turns pinch gestures into onScaleChanged calls with codes 0, 1 and 2 for start, scaling and end.
 * Only the middle phase carries a factor, which ScaleGestureDetector gives relative to the
 * previous event.
 */
package com.velnonex.ijkplayer.gesture;

import android.annotation.SuppressLint;
import android.view.ScaleGestureDetector;

@SuppressLint("NewApi")
final class ScaleListener implements ScaleGestureDetector.OnScaleGestureListener {
	private GestureController controller;
	
	public ScaleListener(GestureController controller) {
		this.controller = controller;
	}

	@Override
	public final boolean onScale(ScaleGestureDetector detector) {
		if (controller == null || controller.getCallback() == null) {
			return true;
		}
		
		// 1: 缩放中
		controller.getCallback().onScaleChanged(detector.getScaleFactor(), 1);
		
		return true;
	}

	@Override
	public final void onScaleEnd(ScaleGestureDetector detector) {
		if (controller == null || controller.getCallback() == null) {
			return;
		}
		
		// 2: 缩放结束
		controller.getCallback().onScaleChanged(0, 2);
	}

	/**
	 * Returning true makes the detector go on with the gesture, even when there is no callback.
	 */
	@Override
	public final boolean onScaleBegin(ScaleGestureDetector detector) {
		if (controller == null || controller.getCallback() == null) {
			return true;
		}
		
		// 0: 缩放开始
		controller.getCallback().onScaleChanged(0, 0);
		
		return true;
	}
}
