/*
 * Contract for a guide that shows itself over an activity, given an anchor view.
 */
package cn.dorvovo.mobile.ui;

import android.app.Activity;
import android.view.View;

public interface GuideOverlay {

    void show(Activity activity, View view);

}
