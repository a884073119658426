/*
 * Click handler that empties the owning CommentDialog's input, when that view exists, and then
 * dismisses the dialog.
 */
package cn.dorvovo.mobile.gui.dialog;

import android.view.View;

/**
 * 评论内容清空监听
 */
class ClearTextListener implements View.OnClickListener {
    final private CommentDialog owner;

    ClearTextListener(final CommentDialog dialog) {
        this.owner = dialog;
    }

    @Override
    public void onClick(final View v) {
        // input stays null until the dialog's onCreate has inflated the layout.
        if (this.owner.input != null)
            this.owner.input.setText("");
        this.owner.dismiss();
    }
}
