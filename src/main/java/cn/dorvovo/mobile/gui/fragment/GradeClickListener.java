package cn.dorvovo.mobile.gui.fragment;

import android.view.View;

import com.velnonex.baselibrary.helper.IntentHelper;

class GradeClickListener implements View.OnClickListener {
    final PersonalFragment fragment;

    GradeClickListener(PersonalFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        IntentHelper.rateApp(fragment.getContext());
    }
}
