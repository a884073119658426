/*
 * Initializes xUtils with the application in debug mode and adds the app key as an X-Appkey header
 * on DefaultApi.
 */
package com.dorvovo.presenter.config;

import android.app.Application;

import io.swagger.client.api.ApiToolkit;
import io.swagger.client.api.DefaultApi;

import org.xutils.x;

public class ModelConfig {

    public static void initInApplication(Application application) {
        x.Ext.init(application);
        x.Ext.setDebug(true);
        DefaultApi.getInstance().addHeader("X-Appkey", ApiToolkit.getAppKey());
    }
}
