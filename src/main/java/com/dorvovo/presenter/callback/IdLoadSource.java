package com.dorvovo.presenter.callback;

import com.dorvovo.presenter.common.Callback;

/**
 * Loads data for a single show id.
 */
public interface IdLoadSource {

    void load(int showId, Callback onLoadFinish);
}
