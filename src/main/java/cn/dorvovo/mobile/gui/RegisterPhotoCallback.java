/*
 * Receives the chosen avatar file, stores it on the registration activity and then calls
 * uploadTokenPresenter.onBalanceRefreshed.
 */
package cn.dorvovo.mobile.gui;

import java.io.File;

import com.velnonex.baselibrary.takephoto.TakePhotoDialog;

class RegisterPhotoCallback implements TakePhotoDialog.OnFileSelectedListener {

    final RegisterAvatarClickListener registerClick;

    RegisterPhotoCallback(RegisterAvatarClickListener registerClick) {
        this.registerClick = registerClick;
    }

    @Override
    public void onFileSelected(File file) {
        // The file is stored first, because RegisterUploadListener later reads avatarFile to show
        // the picture.
        registerClick.activity.avatarFile = file;

        registerClick.activity.uploadTokenPresenter.onBalanceRefreshed();
    }
}
