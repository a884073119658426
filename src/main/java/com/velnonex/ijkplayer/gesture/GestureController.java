/*
 * Routes touch events to a GestureCallback through three detectors, stopping at the first one that
 * consumes the event: taps first, then pinch scaling when more than one finger is down, then
 * scrolling. The listeners read the callback, direction-lock flag and mode from this object and
 * write the in-progress flag and mode back. Until setCallback supplies a callback, every event is
 * refused.
 */
package com.velnonex.ijkplayer.gesture;

import android.app.Activity;
import android.support.v4.view.GestureDetectorCompat;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

public class GestureController {
	
	private static final int MODE_SEEK = 1;
	private static final int MODE_VOLUME = 2;
	private static final float SCROLL_SENSITIVITY_DP = 2F;

	public static final int MODE_NONE = 0;
	public static final int MODE_HORIZONTAL = 1;
	public static final int MODE_VERTICAL = 2;
	
	private Activity activity;
	private GestureDetectorCompat scrollDetector;
	private GestureDetectorCompat tapDetector;
	private ScaleGestureDetector scaleDetector;
	private GestureCallback callback;
	private boolean gestureInProgress = false;
	/**
	 * With MODE_NONE scrolls do nothing, unless direction lock or setMode picks a direction.
	 */
	private int mode = MODE_NONE;
	//是否按滑动方向设置模式
	private boolean directionLock;
	
	public GestureController(Activity activity) {
		this.activity = activity;
		scrollDetector = new GestureDetectorCompat(this.activity, new ScrollGestureListener(this));
		tapDetector = new GestureDetectorCompat(this.activity, new TapListener(this));
		scaleDetector = new ScaleGestureDetector(this.activity, new ScaleListener(this));
	}
	
	public GestureCallback getCallback() {
		return callback;
	}

	public boolean isGestureInProgress() {
		return gestureInProgress;
	}

	public void setGestureInProgress(boolean gestureInProgress) {
		this.gestureInProgress = gestureInProgress;
	}

	public boolean handleTouch(MotionEvent event) {
		if (callback == null) {
			return false;
		}
		if (tapDetector.onTouchEvent(event)) {
			return true;
		}
		
		if(event.getPointerCount() > 1){
			// Failures from the scale detector are printed and swallowed, so the event still
			// reaches the scroll detector.
			try {
				if (scaleDetector != null && scaleDetector.onTouchEvent(event)) {
					return true;
				} 
			} catch (Exception exception) {
				exception.printStackTrace();
			}
		}
		
		if (scrollDetector.onTouchEvent(event)) {
			return true;
		}
		
		// onTouchUp runs only for a lift that no detector consumed.
		switch (event.getAction() & MotionEvent.ACTION_MASK) {
		case MotionEvent.ACTION_UP:
			callback.onTouchUp();
			break;
		}
		
		return false;
	}

	public void setCallback(GestureCallback callback, boolean directionLock) {
		this.callback = callback;
		this.directionLock = directionLock;
	}

	public boolean isDirectionLockEnabled() {
		return directionLock;
	}

	public void setMode(int mode) {
		this.mode = mode;
	}

	public int getMode() {
		return mode;
	}

	public Activity getActivity() {
		return activity;
	}
}
