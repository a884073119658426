package cn.dorvovo.mobile.gui.fragment;

import android.view.View;

import cn.dorvovo.mobile.navigation.AccountNavigator;

class InterestClickListener implements View.OnClickListener {
    final PersonalFragment fragment;

    InterestClickListener(PersonalFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        AccountNavigator.openInterests(fragment.getContext());
    }
}
