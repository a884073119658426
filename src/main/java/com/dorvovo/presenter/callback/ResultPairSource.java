package com.dorvovo.presenter.callback;

import com.dorvovo.presenter.common.ResultCallback;

/**
 * Pages forward with load, or asks for entries relative to lastID with refresh.
 */
public interface ResultPairSource {

    void load(int id,
              int pageIndex,
              ResultCallback callback);

    void refresh(int id,
                 int lastID,
                 ResultCallback callback);
}
