/*
 * Ends the splash screen by opening the home screen and finishing the splash.
 */
package cn.dorvovo.mobile.gui;

import android.content.Intent;

class SplashHomeRunnable implements Runnable {

    final SplashActivity activity;

    SplashHomeRunnable(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        Intent intent = new Intent(activity, HomeActivity.class);

        activity.startActivity(intent);
        // Finishing after startActivity takes the splash off the back stack, so Back from home
        // does not return to it.
        activity.finish();
    }
}
