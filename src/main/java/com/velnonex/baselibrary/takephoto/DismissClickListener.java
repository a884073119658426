/*
 * Click listener that holds a TakePhotoDialog and, on any click, dismisses that object's dialog
 * field.
 */
package com.velnonex.baselibrary.takephoto;

import android.view.View;

class DismissClickListener implements View.OnClickListener{
    final TakePhotoDialog takePhotoDialog;
    DismissClickListener(TakePhotoDialog takephotodialog){
        takePhotoDialog = takephotodialog;
    }

    @Override
    public void onClick(View view){
        // 执行dialog消失的逻辑
        takePhotoDialog.dialog.dismiss();
    }
}
