/*
 * Wraps a light-themed single-choice list dialog. The constructor builds it once, show() opens it,
 * and the caller's callback handles the chosen item.
 */
package cn.dorvovo.mobile.gui.dialog;

import android.content.Context;

import cn.dorvovo.mobile.R;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.Theme;

/**
 * 通用选择对话框
 */
public class ChoiceDialog {
    private MaterialDialog dialog;

    public ChoiceDialog(final Context context, final String title, final String[] items,
                        final MaterialDialog.ListCallbackSingleChoice callback) {
        // Selected index -1 opens the list with no item checked.
        dialog = new MaterialDialog.Builder(context)
                .theme(Theme.LIGHT)
                .title(title)
                .items(items)
                .positiveText(R.string.confirm)
                .itemsCallbackSingleChoice(-1, callback)
                .build();
    }

    public void show() {
        dialog.show();
    }

    public interface ChoiceDialogCallback {
        void onConfirm();
    }
}
