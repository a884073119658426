package com.dorvovo.presenter.callback;

import com.dorvovo.presenter.common.Callback;

/**
 * Runs a bind request for the id.
 */
public interface BindSource {
    void load(int id,
              Callback callback);
}
