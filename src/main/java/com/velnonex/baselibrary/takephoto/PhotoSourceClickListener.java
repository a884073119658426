package com.velnonex.baselibrary.takephoto;

import android.view.View;

/**
 * Starts the camera or the gallery from the photo dialog.
 */
class PhotoSourceClickListener implements View.OnClickListener {
    final TakePhotoDialog takePhotoDialog;
    final boolean camera;

    PhotoSourceClickListener(TakePhotoDialog takePhotoDialog, boolean camera) {
        this.takePhotoDialog = takePhotoDialog;
        this.camera = camera;
    }

    @Override
    public void onClick(View view) {
        if (camera) {
            takePhotoDialog.takePhoto();
        } else {
            takePhotoDialog.pickPhoto();
        }
    }
}
