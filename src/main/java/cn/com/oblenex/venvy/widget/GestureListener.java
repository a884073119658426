/*
 * Maps player touch gestures onto the shared media controller. A scroll start records baseline
 * brightness, volume and playback position, and the adjust callbacks add the drag percent to those
 * baselines. Touch-up seeks to the recorded position when the seek hint is up, then hides both
 * hints. Single tap toggles the controls, double tap pauses or starts playback, and long press
 * toggles speed.
 */
package cn.com.oblenex.venvy.widget;

import android.media.AudioManager;
import android.view.View;

import com.velnonex.ijkplayer.gesture.GestureCallback;

class GestureListener implements GestureCallback {

    final UsetMediaContoller controller;

    GestureListener(UsetMediaContoller controller) {
        this.controller = controller;
    }

    @Override
    public void onScrollStart() {
        controller.startBrightness = controller.activity.getWindow().getAttributes().screenBrightness;
        controller.startVolume = controller.audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        // A window brightness at or below zero (the override-none value is negative) becomes 0.5;
        // a positive value under 0.01 is raised to 0.01.
        if (controller.startBrightness <= 0.00f)
            controller.startBrightness = 0.50f;
        if (controller.startBrightness < 0.01f)
            controller.startBrightness = 0.01f;
        if (controller.startVolume < 0)
            controller.startVolume = 0;

        // This position is what onTouchUp seeks to while the seek hint is visible.
        controller.startPosition = controller.player.getCurrentPosition();
    }

    @Override
    public void onTouchUp() {
        // A recorded position of 0 skips the seek.
        if (controller.seekHint.getVisibility() == View.VISIBLE && controller.startPosition != 0) {
            UsetMediaContoller.seekToPosition(controller, controller.startPosition);
        }
        controller.gestureHint.setVisibility(View.GONE);
        controller.seekHint.setVisibility(View.GONE);
    }

    @Override
    public void adjustBrightness(float percent) {
        // The drag percent is added to the start value, e.g. 0.5 + 0.2 = 0.7, then the value the
        // window holds is read back for the scale display.
        controller.setBrightness(controller.startBrightness + percent);
        controller.setBrightnessScale(controller.activity.getWindow().getAttributes().screenBrightness);
    }

    @Override
    public void adjustVolume(float percent) {
        // The change is maxVolume times percent, truncated, plus the start volume: max 15, percent
        // 0.3, start 5 gives 4 + 5 = 9.
        controller.setVolume((int) (controller.maxVolume * percent) + controller.startVolume);
    }

    @Override
    public void seekForward(float percent) {
        // Live streams ignore seek gestures; percent is not used, and each call steps by one
        // fastForward or rewind.
        if (!controller.isLive) {
            controller.fastForward();
        }
    }

    @Override
    public void seekBackward(float percent) {
        if (!controller.isLive) {
            controller.rewind();
        }
    }

    @Override
    public void onSingleTap() {
        if (controller.isShowing) {
            controller.hide();
        } else {
            controller.show();
        }
    }

    @Override
    public void onDoubleTap() {
        if (controller.player.isPlaying()) {
            // Pausing also shows the controls, with 0 passed to show.
            controller.show(0);
            controller.player.pause();
        } else {
            controller.player.start();
        }
    }

    @Override
    public void onScaleChanged(float scale, int state) {
        switch (state) {
            default:
        }
    }

    @Override
    public void onLongPress() {
        controller.toggleSpeed();
    }
}
