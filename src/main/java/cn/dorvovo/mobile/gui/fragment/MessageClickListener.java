package cn.dorvovo.mobile.gui.fragment;

import android.view.View;

import cn.dorvovo.mobile.navigation.AccountNavigator;

class MessageClickListener implements View.OnClickListener {
    final PersonalFragment fragment;

    MessageClickListener(PersonalFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        AccountNavigator.openMessages(fragment.getContext());
    }
}
