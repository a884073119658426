/*
 * Shows a one-time guide when the stored flag for prefKey is still false, then sets that flag.
 * With a ViewStub, it inflates an overlay in place that hides on tap. Without one, it launches a
 * guide activity after a short delay and passes iconRes to it.
 */
package cn.dorvovo.mobile.ui;

import android.app.Activity;
import android.graphics.drawable.AnimationDrawable;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;

import cn.dorvovo.mobile.R;

import com.velnonex.baselibrary.encoding.PrefsConstants;
import com.velnonex.baselibrary.encoding.PrefsStore;

public class FirstRunGuide implements GuideOverlay {

    private ViewStub stub;
    private String prefKey;
    int iconRes;

    public FirstRunGuide(String prefKey, ViewStub viewStub, int res) {
        this(prefKey, res);
        this.stub = viewStub;
    }

    /**
     * Leaves stub null, which selects the activity path in show.
     */
    public FirstRunGuide(String prefKey, int res) {
        this.prefKey = prefKey;
        this.iconRes = res;
    }

    @Override
    public void show(Activity activity, View view) {
        PrefsStore prefsStore = new PrefsStore(activity, PrefsConstants.PREFS_NAME);
        if (!prefsStore.getBoolean(prefKey, false)) {
            if (stub == null) {
                //show user guide activity
                if (view != null && !activity.isFinishing()) {
                    // Posting through the view runs the launch on the UI thread after 100 ms;
                    // nothing is posted when there is no view or the activity is already
                    // finishing.
                    view.postDelayed(new OpenGuideRunnable(this, activity), 100);
                }
            } else {
                View guideView = stub.inflate();
                View guideImage = guideView.findViewById(R.id.iv);
                // The icon goes into R.id.iv as its image if that view is an ImageView, otherwise
                // into its background; in either case, an animation-list drawable is started.
                if (guideImage instanceof ImageView) {
                    ((ImageView) guideImage).setImageResource(iconRes);
                    if (((ImageView) guideImage).getDrawable() instanceof AnimationDrawable) {
                        ((AnimationDrawable) ((ImageView) guideImage).getDrawable()).start();
                    }
                } else {
                    guideImage.setBackgroundResource(iconRes);
                    if (guideImage.getBackground() instanceof AnimationDrawable) {
                        ((AnimationDrawable) guideImage.getBackground()).start();
                    }
                }
                guideView.setOnClickListener(new HideOnClickListener(this, guideView));
            }
            // The flag is written in both branches, including when no launch was posted, so each
            // key gets at most one attempt.
            prefsStore.putBoolean(prefKey, true);
        }
    }
}
