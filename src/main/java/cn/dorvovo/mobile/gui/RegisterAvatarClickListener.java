/*
 * Opens the photo picker for the registration avatar. The picker is built once and reused on later
 * taps.
 */
package cn.dorvovo.mobile.gui;

import android.view.View;

import com.velnonex.baselibrary.takephoto.TakePhotoDialog;

class RegisterAvatarClickListener implements View.OnClickListener {

    final RegisterCompleteActivity activity;

    RegisterAvatarClickListener(RegisterCompleteActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // avatarFile is cleared only when the picker is first built. Later taps keep the last
        // chosen file until a new one arrives.
        if (activity.photoPicker == null) {
            activity.avatarFile = null;
            activity.photoPicker = new TakePhotoDialog(activity, new RegisterPhotoCallback(this));
        }
        activity.photoPicker.show();
    }
}
