package com.dorvovo.presenter.callback;

import com.dorvovo.presenter.common.Callback;

/**
 * All three parameters are passed as strings.
 */
public interface StringTripleSource {

    void load(String limitType,
              String paperNo,
              String type,
              Callback callback);
}
