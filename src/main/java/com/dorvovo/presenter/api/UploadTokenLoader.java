/*
 * Starts a background fetch of an image upload token and hands the caller's callback to an
 * UploadTokenTask.
 */
package com.dorvovo.presenter.api;

import org.xutils.x;

import com.dorvovo.presenter.callback.UploadTokenRepo;
import com.dorvovo.presenter.common.Callback;

public class UploadTokenLoader
        implements UploadTokenRepo {
    @Override
    public void load(Callback callback) {
        x.task().start(new UploadTokenTask(this, callback));
    }
}
