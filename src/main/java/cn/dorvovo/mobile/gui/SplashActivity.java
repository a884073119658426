/*
 * Shows a splash image for a short delay and then hands control to a runnable chosen by login
 * state, recording the time of each launch in preferences.
 */
package cn.dorvovo.mobile.gui;

import android.graphics.drawable.AnimationDrawable;
import android.net.Uri;
import android.support.annotation.Nullable;
import android.widget.TextView;

import cn.dorvovo.mobile.R;
import cn.dorvovo.mobile.base.BaseActivity;
import cn.dorvovo.mobile.media.PrefKeys;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dorvovo.presenter.presenter.LoginSession;
import com.velnonex.baselibrary.encoding.PrefsConstants;
import com.velnonex.baselibrary.encoding.PrefsStore;

public class SplashActivity extends BaseActivity {
    private SimpleDraweeView imageView;
    private TextView descView;
    private TextView titleView;
    private PrefsStore preferences;

    @Override
    protected void initViews() {
        imageView = (SimpleDraweeView) findViewById(R.id.image);
        titleView = (TextView) findViewById(R.id.title);
        descView = (TextView) findViewById(R.id.desc);
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initListeners() {
        preferences = new PrefsStore(this, PrefsConstants.PREFS_NAME);
        imageView.setImageURI(Uri.parse("res:///2130837868"));
        if (LoginSession.getInstance().isLoggedIn()) {
            // Logged-in users wait 2500 ms for the home runnable; other users wait 1000 ms for the
            // intro runnable, which is told whether this is a first run.
            imageView.postDelayed(new SplashHomeRunnable(this), 2500);

        } else {
            // No stored launch time means this is the first run
            boolean firstRun = preferences.getLong(PrefKeys.LAST_LAUNCH_TIME, -1) < 0;
            imageView.postDelayed(new SplashIntroduceRunnable(this, firstRun), 1000);
        }
        // Written after the first-run check above, so that check still reads the previous launch's
        // value.
        preferences.putLong(PrefKeys.LAST_LAUNCH_TIME, System.currentTimeMillis());
    }

    @Override
    @Nullable
    public void onWindowFocusChanged(boolean hasFocus) {
        // The animation starts only once the window has focus, and only when the image is an
        // AnimationDrawable; a static image is left alone.
        if (hasFocus && imageView.getDrawable() instanceof AnimationDrawable) {
            ((AnimationDrawable) imageView.getDrawable()).start();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_splash_new;
    }
}
