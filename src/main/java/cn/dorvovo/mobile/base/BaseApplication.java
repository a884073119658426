package cn.dorvovo.mobile.base;

import android.app.Application;
import android.content.Context;

import com.dorvovo.presenter.config.ModelConfig;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.velnonex.baselibrary.share.ShareConfig;

/**
 * The application: sets up image loading, xUtils and the REST client before any screen starts.
 */
public class BaseApplication extends Application {

    private static Context appContext;

    public static Context getAppContext() {
        return appContext;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Application context for static callers, so no activity is held; it is null before this
        // line runs.
        appContext = getApplicationContext();
        // Fresco must be initialized before any layout with a Fresco drawee view is inflated.
        Fresco.initialize(this);
        ModelConfig.initInApplication(this);
        ShareConfig.configureAll();
    }
}
