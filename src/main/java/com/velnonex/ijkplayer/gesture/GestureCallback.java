/*
 * Receives the gestures that GestureController's listeners detect; for onScaleChanged, when is 0
 * at start, 1 while scaling and 2 at the end.
 */
package com.velnonex.ijkplayer.gesture;

public interface GestureCallback {
	void onScrollStart();
	
	void seekForward(float distance);
	
	void seekBackward(float distance);
	
	void adjustVolume(float distance);
	
	void adjustBrightness(float distance);
	
	void onTouchUp();
	
	void onSingleTap();
	
	void onDoubleTap();
	
	void onLongPress();
	
	void onScaleChanged(float scaleFactor, int when);
}
