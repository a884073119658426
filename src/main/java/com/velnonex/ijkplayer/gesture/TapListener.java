/*
 * Forwards confirmed single taps and long presses to the controller's callback, and does nothing
 * when no callback is set; a single tap is confirmed only once the detector has ruled out a double
 * tap.
 */
package com.velnonex.ijkplayer.gesture;

import android.view.GestureDetector;
import android.view.MotionEvent;

final class TapListener extends GestureDetector.SimpleOnGestureListener {
	private GestureController controller;
	
	public TapListener(GestureController controller) {
		this.controller = controller;
	}

	@Override
	public final boolean onSingleTapConfirmed(MotionEvent e) {
		if (controller == null || controller.getCallback() == null) {
			return true;
		}
		
		controller.getCallback().onSingleTap();
		
		return true;
	}

	@Override
	public final void onLongPress(MotionEvent e) {
		if (controller == null || controller.getCallback() == null) {
			return;
		}
		
		controller.getCallback().onLongPress();
	}
}
