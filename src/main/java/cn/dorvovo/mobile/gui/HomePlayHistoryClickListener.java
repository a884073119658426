/*
 * Click handler on the home screen that starts PlayHistoryActivity with an explicit intent that
 * carries no extras.
 */
package cn.dorvovo.mobile.gui;

import android.content.Intent;
import android.view.View;

/**
 * 播放历史点击回调。
 */
class HomePlayHistoryClickListener implements View.OnClickListener {

    final HomeActivity activity;

    HomePlayHistoryClickListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, PlayHistoryActivity.class);
        activity.startActivity(intent);
    }
}
