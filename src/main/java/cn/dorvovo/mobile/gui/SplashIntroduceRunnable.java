package cn.dorvovo.mobile.gui;

import android.content.Intent;

/**
 * Splash ends by opening the welcome pages on the first run, the intro video on later runs, and
 * closing itself.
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
        Intent intent = new Intent(activity, IntroduceVideoActivity.class);
        if (firstRun) {
            intent.setClass(activity, WelcomeActivity.class);
        }

        activity.startActivity(intent);
        activity.finish();
    }
}
