package com.dorvovo.presenter.callback;

import com.dorvovo.presenter.common.Callback;

/**
 * Loads one item for a show.
 */
public interface SingleItemRepo {

    void load(int showId, Callback onCompleteListener);
}
