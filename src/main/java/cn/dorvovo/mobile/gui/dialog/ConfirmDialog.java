/*
 * Two-button confirmation dialog built on the support AlertDialog, with this class as the listener
 * for both buttons. The caller builds it, may register an OnConfirmListener with setCallback, and
 * then calls show(). A positive press runs the listener and then dismisses; a negative press only
 * dismisses.
 */
package cn.dorvovo.mobile.gui.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;

import cn.dorvovo.mobile.R;

/**
 * 确定对话框
 */
public class ConfirmDialog implements DialogInterface.OnClickListener {
    private AlertDialog dialog;
    /**
     * Null until setCallback is called; it may be set before or after show().
     */
    private OnConfirmListener callback;

    /**
     * Labels the buttons with the app's confirm and cancel string resources.
     */
    public ConfirmDialog(final Context context, final String title, final String content) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setMessage(content)
                .setTitle(title)
                .setPositiveButton(R.string.confirm, this)
                .setNegativeButton(R.string.cancel, this);
        dialog = builder.create();
    }

    /**
     * Same as the other constructor, but the caller supplies both button labels.
     */
    public ConfirmDialog(final Context context, final String title, final String content,
                         final String positive, final String negative) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setMessage(content)
                .setTitle(title)
                .setPositiveButton(positive, this)
                .setNegativeButton(negative, this);
        dialog = builder.create();
    }

    public void setCallback(final OnConfirmListener callback) {
        this.callback = callback;
    }

    public void show() {
        dialog.show();
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // When no callback was registered, a positive press just dismisses the dialog. Any other
        // button code is ignored.
        if (which == AlertDialog.BUTTON_POSITIVE) {
            if (callback != null) {
                callback.onConfirm();
            }
            dialog.dismiss();
        }
        if (which == AlertDialog.BUTTON_NEGATIVE) {
            dialog.dismiss();
        }
    }

    public interface OnConfirmListener {
        void onConfirm();
    }
}
