/*
 * Full-screen comment entry dialog. onCreate inflates the layout and finds the text field, show()
 * attaches the key listener stored by setKeyListener, and the getters and setters read and write
 * the field's text. Tapping the comment_layout view clears the text and dismisses the dialog. The
 * field is null until onCreate runs, so every accessor checks it first.
 */
package cn.dorvovo.mobile.gui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;

import cn.dorvovo.mobile.R;

/**
 * Comment Dialog.
 */
public class CommentDialog extends Dialog {
    /**
     * Package-private so ClearTextListener can clear it; it is null until onCreate.
     */
    EditText input;
    private View.OnKeyListener keyListener;

    public CommentDialog(Context context) {
        super(context, R.style.FullScreenDialog);
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_comment);
        input = (EditText) findViewById(R.id.input);
        findViewById(R.id.comment_layout).setOnClickListener(new ClearTextListener(this));

        // Opens the soft keyboard when the dialog appears and resizes the window so the input
        // stays above it.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE
                | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }

    public void setKeyListener(final View.OnKeyListener keyListener) {
        this.keyListener = keyListener;
    }

    @Override
    public void show() {
        // Dialog.show() runs onCreate on first display, so input exists only after this call, and
        // a listener set earlier is applied here.
        super.show();
        if (input != null)
            input.setOnKeyListener(keyListener);
    }

    public String getInputText() {
        return input != null ? input.getText().toString() : "";
    }

    public void setInputText(String text, boolean cursorEnd) {
        if (input != null) {
            input.setText(text);
            if (cursorEnd) {
                // The cursor goes to the length of the trimmed text, so trailing spaces come after
                // it: for "hi  " the cursor lands at 2.
                input.setSelection(input.getText().toString().trim().length());
            }
        }
    }
}
