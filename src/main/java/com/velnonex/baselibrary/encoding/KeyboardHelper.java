/*
 * Shows or hides the soft keyboard for a single view through the activity's InputMethodManager.
 */
package com.velnonex.baselibrary.encoding;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * Shows or hides the soft keyboard for an input view.
 */
public class KeyboardHelper {

    public static void setKeyboardShown(Activity activity, boolean shown, View view) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (shown) {
            // Focus comes first, because showSoftInput acts on the focused view; SHOW_IMPLICIT
            // lets the system decline to show the keyboard.
            view.requestFocus();
            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        } else {
            // Uses the view's window token, so hiding works only while the view is attached to a
            // window.
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
