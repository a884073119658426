package cn.dorvovo.mobile.gui.fragment;

import android.view.View;

import cn.dorvovo.mobile.navigation.AccountNavigator;

class SettingClickListener implements View.OnClickListener {
    final PersonalFragment fragment;

    SettingClickListener(PersonalFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        AccountNavigator.openUserInfo(fragment.getContext(), fragment.user);
    }
}
