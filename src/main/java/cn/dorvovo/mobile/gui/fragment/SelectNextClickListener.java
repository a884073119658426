package cn.dorvovo.mobile.gui.fragment;

import android.view.View;

import cn.dorvovo.mobile.navigation.AccountNavigator;

/**
 * Holds the fragment because the navigator opens the keyword page from it.
 */
class SelectNextClickListener implements View.OnClickListener {
    final private InterestSelectFragment fragment;

    SelectNextClickListener(final InterestSelectFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Goes on to the keyword page, which loads the user and the tags itself.
     */
    @Override
    public void onClick(final View v) {
        AccountNavigator.openInterestKeywords(fragment);
    }
}
