package com.dorvovo.presenter.callback;

import com.dorvovo.presenter.common.Callback;

/**
 * Loads data for an id.
 */
public interface IdSource3 {
    void load(int id,
              Callback callback);
}
