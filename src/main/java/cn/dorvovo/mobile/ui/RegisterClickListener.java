/*
 * Opens RegisterActivity from the register link that the four-argument ViewStateManager
 * constructor wires into the error panel, using that link's context.
 */
package cn.dorvovo.mobile.ui;

import android.content.Intent;
import android.view.View;

import cn.dorvovo.mobile.gui.RegisterActivity;

class RegisterClickListener implements View.OnClickListener {
    final ViewStateManager viewState;

    RegisterClickListener(ViewStateManager viewState) {
        this.viewState = viewState;
    }

    @Override
    public void onClick(View view) {
        Intent registerIntent = new Intent(viewState.registerView.getContext(), RegisterActivity.class);
        viewState.registerView.getContext().startActivity(registerIntent);
    }
}
