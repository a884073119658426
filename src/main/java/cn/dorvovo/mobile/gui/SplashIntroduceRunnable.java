package cn.dorvovo.mobile.gui;

import android.content.Intent;

/**
 * Splash ends by opening the intro video and closing itself.
 */
class SplashIntroduceRunnable implements Runnable {

    final SplashActivity activity;
    final boolean firstRun;

    SplashIntroduceRunnable(SplashActivity activity, boolean firstRun) {
        this.activity = activity;
        this.firstRun = firstRun;
    }

    @Override
    public void run() {
        // The firstRun flag has no effect here; the intro always opens.
        if (firstRun) {
        }
        Intent intent = new Intent(activity, IntroduceVideoActivity.class);

        activity.startActivity(intent);
        activity.finish();
    }
}
