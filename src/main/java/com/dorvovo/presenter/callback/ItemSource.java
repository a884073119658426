package com.dorvovo.presenter.callback;

import com.dorvovo.presenter.common.Callback;

/**
 * Loads one item by id.
 */
public interface ItemSource {

    void load(int id, Callback callback);
}
