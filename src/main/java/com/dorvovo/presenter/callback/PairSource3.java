package com.dorvovo.presenter.callback;

import com.dorvovo.presenter.common.Callback;

/**
 * load pages by index, and refresh reads up to limit entries relative to lastID.
 */
public interface PairSource3 {

    void load(int id,
              int pageIndex,
              Callback
                      callback);

    void refresh(int lastID,
                 int limit,
                 Callback
                         callback);
}
