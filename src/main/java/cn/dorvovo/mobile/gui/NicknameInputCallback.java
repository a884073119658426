/*
 * Takes the text entered in the nickname dialog, trims it, records it as pendingNickname and sends
 * it as the nickname in a UserUpdate to the profile presenter.
 */
package cn.dorvovo.mobile.gui;

import android.support.annotation.NonNull;

import com.afollestad.materialdialogs.MaterialDialog;

import io.swagger.client.model.UserUpdate;

/**
 * 昵称输入回调。
 */
class NicknameInputCallback implements MaterialDialog.InputCallback {

    final UserSettingActivity activity;

    NicknameInputCallback(UserSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onInput(@NonNull MaterialDialog dialog, CharSequence input) {
        // Input made only of whitespace trims to an empty string, which is still stored and sent.
        String nickname = input.toString().trim();
        UserUpdate update = new UserUpdate();
        activity.pendingNickname = nickname;
        update.setNickname(nickname);
        activity.profilePresenter.onProfileUpdated(update);
    }
}
