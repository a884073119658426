package cn.dorvovo.mobile.gui.fragment;

import android.view.View;

import cn.dorvovo.mobile.navigation.AccountNavigator;

class LaterClickListener implements View.OnClickListener {
    final PersonalFragment fragment;

    LaterClickListener(PersonalFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        AccountNavigator.openLater(fragment.getContext());
    }
}
