/*
 * Light-themed plain list dialog whose items come from a string-array resource. The items are
 * centred and drawn in the textDeepBlack colour, and a tap on an item goes to the caller's
 * ListCallback.
 */
package cn.dorvovo.mobile.gui.dialog;

import android.content.Context;

import cn.dorvovo.mobile.R;

import com.afollestad.materialdialogs.GravityEnum;
import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.Theme;

public class ListDialog {
    private MaterialDialog dialog;

    /**
     * items is the resource id of a string array, not a count of items.
     */
    public ListDialog(final Context context, final int items, final MaterialDialog.ListCallback callback) {
        dialog = new MaterialDialog.Builder(context)
                .theme(Theme.LIGHT)
                .itemsGravity(GravityEnum.CENTER)
                .itemsColor(context.getResources().getColor(R.color.textDeepBlack))
                .items(context.getResources().getStringArray(items))
                .itemsCallback(callback)
                .build();
    }

    public void show() {
        dialog.show();
    }
}
