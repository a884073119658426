package cn.dorvovo.mobile.gui.fragment;

import android.view.View;

import cn.dorvovo.mobile.navigation.AccountNavigator;

class OpenClickListener implements View.OnClickListener {
    final private InterestOpenFragment fragment;

    OpenClickListener(final InterestOpenFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Navigation follows the flag given to newInstance: the main screen, which replaces the
     * interest screen, or the category selection page.
     */
    @Override
    public void onClick(final View v) {
        if (this.fragment.openFlag) {
            AccountNavigator.openMain(this.fragment.getContext(), false);
            if (this.fragment.getActivity() != null) {
                this.fragment.getActivity().finish();
            }
        } else {
            AccountNavigator.showInterestSelectFragment(this.fragment);
        }
    }
}
