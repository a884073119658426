/*
 * Any gender change decides the complete button's enabled state from the whole form via
 * isFormValid, not from the checked id alone.
 */
package cn.dorvovo.mobile.gui;

import android.widget.RadioGroup;

class RegisterGenderListener implements RadioGroup.OnCheckedChangeListener {

    final RegisterCompleteActivity activity;

    RegisterGenderListener(RegisterCompleteActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        activity.completeButton.setEnabled(activity.isFormValid());
    }
}
