/*
 * Applies a pick from the single-choice gender dialog: it stores the label on the activity as
 * pendingGender and sends the matching numeric code to the profile presenter.
 */
package cn.dorvovo.mobile.gui;

import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;

import io.swagger.client.model.UserUpdate;

/**
 * 性别选择回调。
 */
class GenderSelectCallback implements MaterialDialog.ListCallbackSingleChoice {

    final UserSettingActivity activity;

    GenderSelectCallback(UserSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onSelection(MaterialDialog dialog, View itemView, int which, CharSequence text) {
        // Only gender is set on this update.
        UserUpdate update = new UserUpdate();
        // 选项 0 为男（1），其余为女（0）
        activity.pendingGender = which == 0 ? "男" : (which == 1 ? "女" : "女");
        update.setGender(which == 0 ? 1 : (which == 1 ? 0 : 0));
        activity.profilePresenter.onProfileUpdated(update);
        // Returning true lets the dialog accept the selection.
        return true;
    }
}
