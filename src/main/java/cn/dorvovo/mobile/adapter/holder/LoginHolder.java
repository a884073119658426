/*
 * Finds the backdrop image and login button in a prompt layout and wires the button, when present,
 * to start the login flow; loadBackdrop must be called separately to show the backdrop.
 */
package cn.dorvovo.mobile.adapter.holder;

import android.content.Context;
import android.view.View;
import android.widget.Button;

import cn.dorvovo.mobile.R;

import com.facebook.drawee.view.SimpleDraweeView;

public class LoginHolder {
    private SimpleDraweeView backdrop;
    public Button loginButton;

    public LoginHolder(Context context, View contentView) {

        backdrop = (SimpleDraweeView) contentView.findViewById(R.id.backdrop);
        loginButton = (Button) contentView.findViewById(R.id.login);
        if (loginButton != null) {
            loginButton.setOnClickListener(new LoginClickListener(this, context));
        }
    }

    public void loadBackdrop() {
        backdrop.setImageURI("res:///2130837595");
    }

}
