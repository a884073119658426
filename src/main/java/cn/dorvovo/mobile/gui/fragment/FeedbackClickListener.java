package cn.dorvovo.mobile.gui.fragment;

import android.view.View;

import cn.dorvovo.mobile.navigation.AccountNavigator;

class FeedbackClickListener implements View.OnClickListener {
    final PersonalFragment fragment;

    FeedbackClickListener(PersonalFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        AccountNavigator.openFeedback(fragment.getContext());
    }
}
