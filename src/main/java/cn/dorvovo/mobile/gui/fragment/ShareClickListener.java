package cn.dorvovo.mobile.gui.fragment;

import android.view.View;

class ShareClickListener implements View.OnClickListener {
    final PersonalFragment fragment;

    ShareClickListener(PersonalFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.showShareDialog();
    }
}
