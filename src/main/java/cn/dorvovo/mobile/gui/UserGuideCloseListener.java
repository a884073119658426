/*
 * Closes the user guide when its close view is clicked, by finishing UserGuideActivity.
 */
package cn.dorvovo.mobile.gui;

import android.view.View;

class UserGuideCloseListener implements View.OnClickListener {

    final UserGuideActivity activity;

    UserGuideCloseListener(UserGuideActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
