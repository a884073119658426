/*
 * Starts the guide activity for FirstRunGuide and passes the guide's iconRes as the int extra
 * "data". FirstRunGuide posts it from a view after a delay, so it runs on the UI thread.
 */
package cn.dorvovo.mobile.ui;

import android.app.Activity;
import android.content.Intent;

import cn.dorvovo.mobile.gui.UserGuideActivity;

class OpenGuideRunnable implements Runnable {
    final FirstRunGuide guide;
    final Activity activity;

    OpenGuideRunnable(FirstRunGuide guide, Activity activity) {
        this.guide = guide;
        this.activity = activity;
    }

    @Override
    public void run() {
        Intent openGuideActivity = new Intent(activity, UserGuideActivity.class);
        openGuideActivity.putExtra("data", guide.iconRes);
        activity.startActivity(openGuideActivity);
    }
}
