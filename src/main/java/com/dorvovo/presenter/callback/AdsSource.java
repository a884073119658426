package com.dorvovo.presenter.callback;

import com.dorvovo.presenter.common.Callback;

/**
 * Loads ads of a given type and count, with the result given to the callback.
 */
public interface AdsSource {

    void load(int type,
              int size,
              Callback callback);
}
