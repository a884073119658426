/*
 * Keeps the login button enabled only while the phone field is not empty and the trimmed password
 * has at least six characters, checking both fields again on every text change.
 */
package cn.dorvovo.mobile.gui;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

class LoginTextWatcher implements TextWatcher {
    final LoginActivity activity;

    LoginTextWatcher(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Both fields are read from the activity, not from s, so the result does not depend on
        // which field changed; e.g. a password of " abc12 " trims to 5 characters and keeps the
        // button disabled.
        if (activity.passwordInput.getText().toString().trim().length() >= 6 &&
                !TextUtils.isEmpty(activity.phoneInput.getText())) {
            activity.loginButton.setEnabled(true);
        } else {
            activity.loginButton.setEnabled(false);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
