package com.dorvovo.presenter.callback;

import com.dorvovo.presenter.common.Callback;

/**
 * Loads one page of the given size for an id.
 */
public interface PagedTripleSource3 {

    void load(int id,
              int pageIndex,
              int pageSize,
              Callback callback);
}
