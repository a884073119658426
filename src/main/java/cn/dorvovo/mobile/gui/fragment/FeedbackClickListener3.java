/*
 * Click listener that opens FeedbackActivity from PersonalFragment's host activity, starting it
 * through the fragment's own startActivity so the launch goes through the fragment.
 */
package cn.dorvovo.mobile.gui.fragment;

import android.content.Intent;
import android.view.View;

import cn.dorvovo.mobile.gui.FeedbackActivity;

class FeedbackClickListener3 implements View.OnClickListener {
    final PersonalFragment fragment;

    FeedbackClickListener3(PersonalFragment profileFragment) {
        this.fragment = profileFragment;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(this.fragment.getActivity(), FeedbackActivity.class);
        this.fragment.startActivity(intent);
    }
}
