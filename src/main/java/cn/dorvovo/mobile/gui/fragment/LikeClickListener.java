package cn.dorvovo.mobile.gui.fragment;

import android.view.View;

import cn.dorvovo.mobile.navigation.AccountNavigator;

class LikeClickListener implements View.OnClickListener {
    final PersonalFragment fragment;

    LikeClickListener(PersonalFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        AccountNavigator.openLikes(fragment.getContext());
    }
}
