package com.dorvovo.presenter.callback;

import com.dorvovo.presenter.common.Callback;

/**
 * Type, id and page are all passed as strings.
 */
public interface StringTripleSource2 {

    void load(String type,
              String id,
              String page,
              Callback onLoadFinish);
}
