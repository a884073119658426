package com.dorvovo.presenter.callback;

import com.dorvovo.presenter.common.Callback;

/**
 * Loads a token for uploading an image.
 */
public interface UploadTokenRepo {
    /**
     * Takes no arguments; the callback receives the upload token.
     */
    void load(Callback callback);
}
