package com.dorvovo.presenter.callback;

import com.dorvovo.presenter.common.Callback;

/**
 * Loads video data by id.
 */
public interface VideoModelApi {
    void load(int id, Callback callback);
}
