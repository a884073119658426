/*
 * Back handler for InterestKeywordFragment that pops the host activity's support fragment back
 * stack.
 */
package cn.dorvovo.mobile.gui.fragment;

import android.support.v4.app.FragmentActivity;
import android.view.View;

class BackClickListener implements View.OnClickListener {
    final private InterestKeywordFragment fragment;

    BackClickListener(final InterestKeywordFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(final View v) {
        FragmentActivity activity = fragment.getActivity();
        // A detached fragment has no activity, so the tap then does nothing.
        if (activity != null) {
            activity.getSupportFragmentManager().popBackStack();
        }
    }
}
