/*
 * Requests an image upload token from DefaultApi with no arguments and returns it.
 * UploadTokenLoader starts it, and the loader field is not read here.
 */
package com.dorvovo.presenter.api;

import io.swagger.client.api.DefaultApi;
import io.swagger.client.model.UploadToken;

import com.dorvovo.presenter.common.Callback;
import com.dorvovo.presenter.task.CallbackTask;

class UploadTokenTask extends CallbackTask<UploadToken> {
    final UploadTokenLoader loader;
    UploadTokenTask(UploadTokenLoader loader, Callback callback) {
        super(callback);
        this.loader = loader;
    }

    @Override
    protected UploadToken doBackground() throws Throwable {
        return DefaultApi.getInstance().filesImageUploadTokenGet();
    }
}
