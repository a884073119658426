package com.dorvovo.presenter.callback;

import com.dorvovo.presenter.common.Callback;

/**
 * Loads data that needs no arguments.
 */
public interface SimpleSource {
    void load(Callback callback);
}
