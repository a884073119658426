package com.dorvovo.presenter.callback;

import com.dorvovo.presenter.common.Callback;

/**
 * Loads one page of the given size for a type.
 */
public interface PagedTripleSource2 {

    void load(int howType,
              int pageIndex,
              int pageSize,
              Callback callback);
}
