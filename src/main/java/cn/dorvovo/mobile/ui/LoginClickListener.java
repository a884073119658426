/*
 * Opens LoginActivity from the login link in the error panel, using that link's own context to
 * start the activity.
 */
package cn.dorvovo.mobile.ui;

import android.content.Intent;
import android.view.View;

import cn.dorvovo.mobile.gui.LoginActivity;

class LoginClickListener implements View.OnClickListener {
    final ViewStateManager viewState;

    LoginClickListener(ViewStateManager viewState) {
        this.viewState = viewState;
    }

    @Override
    public void onClick(View view) {
        Intent loginIntent = new Intent(viewState.loginView.getContext(), LoginActivity.class);
        viewState.loginView.getContext().startActivity(loginIntent);
    }
}
