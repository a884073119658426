/*
 * Handles keys in the comment dialog: Enter sends, Delete clears a lone reply prefix, and Back
 * closes the dialog. It reads the reply target that ActionBar.showReplyInput stored. It returns
 * true only when it acted, so other keys keep their default handling.
 */
package cn.dorvovo.mobile.ui;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

class InputKeyListener implements View.OnKeyListener {
    final ActionBar actionBar;

    InputKeyListener(ActionBar actionBar) {
        this.actionBar = actionBar;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {

        boolean consumed = false;
        String inputText = actionBar.inputDialog.getInputText().toString().trim();
        // Sending fires on key-up only, so one press sends once; empty or whitespace-only input is
        // ignored.
        if (actionBar.listener != null && !TextUtils.isEmpty(inputText)
                && keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP) {
            String text = actionBar.inputDialog.getInputText().toString().trim();

            // drop the "@nickname:" reply prefix before sending
            String content = (actionBar.replyUser != null && !TextUtils.isEmpty(actionBar.replyUser.getNickname()) && text.startsWith("@" + actionBar.replyUser.getNickname() + ":")) ? text.replace("@" +
                    actionBar.replyUser.getNickname() + ":", "") : text;
            // Example: with reply user Ann and text "@Ann:nice", the listener gets "nice", Ann's
            // id and the stored comment id; with no reply user, the user id passed is null.
            actionBar.listener.onSendComment(content, actionBar.replyUser != null ? actionBar.replyUser.getId() : null, actionBar.replyId);
            consumed = true;
        } else if (keyCode == KeyEvent.KEYCODE_DEL && event.getAction() == KeyEvent.ACTION_DOWN) {
            // The comparison uses the untrimmed text: only a field holding exactly "@Ann:" is
            // cleared in one press, and any other text falls through to normal deletion.
            if (actionBar.replyUser != null && !TextUtils.isEmpty(actionBar.replyUser.getNickname()) && actionBar.inputDialog.getInputText().toString().equals
                    ("@" + actionBar
                            .replyUser.getNickname() + ":")) {
                actionBar.inputDialog.setInputText("", false);
                consumed = true;
            }
        } else if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
            if (actionBar.inputDialog != null) {
                if (actionBar.inputDialog.isShowing()) {
                    actionBar.inputDialog.dismiss();
                    consumed = true;
                }
            }
        }
        return consumed;
    }
}
