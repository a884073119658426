/*
 * Positive-button handler for the home page login guide dialog. It opens the login screen using
 * the context of the fragment held by the IndexItemListener that created it.
 */
package cn.dorvovo.mobile.gui.fragment;

import cn.dorvovo.mobile.gui.dialog.ConfirmDialog;
import cn.dorvovo.mobile.navigation.AccountNavigator;

class LoginGuideListener implements ConfirmDialog.OnConfirmListener {
    final IndexItemListener itemListener;

    LoginGuideListener(IndexItemListener itemListener) {
        this.itemListener = itemListener;
    }

    @Override
    public void onConfirm() {
        AccountNavigator.openLogin(itemListener.fragment.getContext());
    }
}
