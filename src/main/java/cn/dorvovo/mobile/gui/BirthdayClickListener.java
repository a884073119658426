/*
 * Shows a date picker for the birthday, starting on today's date, and the registration activity
 * receives the chosen date.
 */
package cn.dorvovo.mobile.gui;

import android.view.View;

import cn.dorvovo.mobile.R;

import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import java.util.Calendar;

class BirthdayClickListener implements View.OnClickListener {

    final RegisterCompleteActivity activity;

    BirthdayClickListener(RegisterCompleteActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Calendar calendar = Calendar.getInstance();
        // The activity is passed as the picker's date-set callback, so it must implement that
        // listener. Calendar.MONTH is zero-based (January is 0) and is passed unchanged.
        DatePickerDialog dialog = DatePickerDialog.newInstance(activity,
                calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH));
        dialog.setTitle(activity.getString(R.string.select_birthday));
        // The dialog goes through the framework fragment manager under a fixed tag.
        dialog.show(activity.getFragmentManager(), "Datepickerdialog");
    }
}
