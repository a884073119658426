package com.dorvovo.presenter.callback;

import com.dorvovo.presenter.common.Callback;

/**
 * Loads item detail data for one page index.
 */
public interface ItemDetailSource {
    void load(int pageIndex, Callback callback);
}
