/*
 * One call that takes an item id and reports through the callback.
 */
package com.dorvovo.presenter.callback;

import com.dorvovo.presenter.common.Callback;

/**
 * Loads one album.
 */
public interface SingleItemRepo {
    void loadItem(int itemId, Callback callback);
}
