/*
 * Light-themed text input dialog. The message is shown as the input hint with no prefilled text,
 * sentences start capitalised, and the callback receives the entered text on confirm.
 */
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
     * inputRange(1, 16) limits the entry to between 1 and 16 characters. The library keeps confirm
     * disabled outside that range, so an empty entry cannot be submitted.
     */
    public MessageDialog(final Context context, final String title,
                         final String message, final MaterialDialog.InputCallback callback) {
        // The dialog is built once here and shown by show().
        dialog = new MaterialDialog
                .Builder(context)
                .theme(Theme.LIGHT)
                .title(title)
                .inputType(InputType.TYPE_TEXT_FLAG_CAP_SENTENCES)
                .inputRange(1, 16)
                .positiveText(R.string.confirm)
                .input(message, null, callback)
                .build();
    }

    public void show() {
        dialog.show();
    }

    public interface MessageDialogCallback {
        void onConfirm();
    }
}
