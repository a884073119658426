/*
 * Click listener that opens UserSettingActivity with PersonalFragment's user attached as the
 * user_data extra.
 */
package cn.dorvovo.mobile.gui.fragment;

import android.content.Intent;
import android.view.View;

import cn.dorvovo.mobile.gui.UserSettingActivity;

class UserSettingClickListener implements View.OnClickListener {
    final PersonalFragment fragment;

    UserSettingClickListener(PersonalFragment profileFragment) {
        this.fragment = profileFragment;
    }

    @Override
    public void onClick(View view) {
        // Until PersonalFragment holds a user the click does nothing, so the settings screen is
        // never opened without that extra.
        if (this.fragment.user != null) {
            Intent intent = new Intent(this.fragment.getActivity(), UserSettingActivity.class);
            intent.putExtra("user_data", this.fragment.user);
            this.fragment.startActivity(intent);
        }
    }
}
