/*
 * Pauses the banner's auto-advance timer while a finger is on the pager and resumes it on release
 * or cancel, checking the holder's timerRunning flag so each cancel or start happens only on a
 * state change.
 */
package cn.dorvovo.mobile.adapter.holder;

import android.view.MotionEvent;
import android.view.View;

class BannerTouchListener implements View.OnTouchListener {
    final BannerHolder owner;

    BannerTouchListener(BannerHolder owner) {
        this.owner = owner;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN://手指按下
                //结束计时
                if (owner.timer != null && owner.timerRunning) {
                    owner.timer.cancel();
                    owner.timerRunning = false;
                }
                break;
            // A gesture taken over by the list ends in ACTION_CANCEL, which resumes like a release.
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                //手指抬起
                if (owner.timer != null && !owner.timerRunning) {
                    owner.timer.start();
                    owner.timerRunning = true;
                }
                break;
            default:
                break;
        }

        // Returning false leaves the event unconsumed, so the ViewPager still handles the swipe
        // itself.
        return false;
    }
}
