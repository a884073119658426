package com.dorvovo.presenter.callback;

import com.dorvovo.presenter.common.Callback;

/**
 * Loads the latest feed info for an id.
 */
public interface FeedLastInfoModel {
    void load(int id, Callback callback);
}
