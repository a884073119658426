package cn.dorvovo.mobile.gui.fragment;

import android.view.View;

import cn.dorvovo.mobile.navigation.AccountNavigator;

class HistoryClickListener implements View.OnClickListener {
    final PersonalFragment fragment;

    HistoryClickListener(PersonalFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        AccountNavigator.openHistory(fragment.getContext());
    }
}
