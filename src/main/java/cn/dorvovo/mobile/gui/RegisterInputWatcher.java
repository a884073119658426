/*
 * Keeps the complete button of RegisterCompleteActivity in step with the form. Each text change
 * asks the activity whether the whole form is valid, and enables or disables the button to match.
 */
package cn.dorvovo.mobile.gui;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Any edit of the form's text fields rechecks the whole form.
 */
class RegisterInputWatcher implements TextWatcher {

    final RegisterCompleteActivity activity;

    RegisterInputWatcher(RegisterCompleteActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // onTextChanged runs after the new characters are already in the text, so isFormValid sees
        // the edited value.
        activity.completeButton.setEnabled(activity.isFormValid());
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
