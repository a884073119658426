/*
 * Receives the file picked in the take-photo dialog, stores it on the settings activity as
 * pendingAvatarFile, then calls the upload presenter's onBalanceRefreshed.
 */
package cn.dorvovo.mobile.gui;

import com.velnonex.baselibrary.takephoto.TakePhotoDialog;

import java.io.File;

/**
 * 头像文件选择回调。
 */
class AvatarFileCallback implements TakePhotoDialog.OnFileSelectedListener {

    final UserSettingActivity activity;

    AvatarFileCallback(UserSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFileSelected(File file) {
        // The file is stored before the presenter call so it is already in place when that call
        // runs.
        activity.pendingAvatarFile = file;
        activity.uploadPresenter.onBalanceRefreshed();
    }
}
