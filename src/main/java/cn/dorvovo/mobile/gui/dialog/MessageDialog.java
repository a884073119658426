package cn.dorvovo.mobile.gui.dialog;

import android.content.Context;
import android.text.InputType;

import cn.dorvovo.mobile.R;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.Theme;

/**
 * 通用消息对话框
 */
public class MessageDialog {
    private MaterialDialog dialog;

    /**
     * The callback is handed straight to the builder.
     */
    public MessageDialog(final Context context, final String title,
                         final String message, final MaterialDialog.c callback) {
        // The library builder methods are called by their short names; the dialog is built once
        // here and shown by show().
        dialog = new MaterialDialog
                .Builder(context)
                .theme(Theme.LIGHT)
                .a(title)
                .Y(InputType.TYPE_TEXT_FLAG_CAP_SENTENCES)
                .c(1, 16)
                .v(R.string.confirm)
                .a(message, null, callback)
                .i();
    }

    public void show() {
        dialog.show();
    }

    public interface MessageDialogCallback {
        void onConfirm();
    }
}
