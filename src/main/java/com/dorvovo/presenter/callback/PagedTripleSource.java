package com.dorvovo.presenter.callback;

import com.dorvovo.presenter.common.Callback;

/**
 * Loads one page of the given size for a show.
 */
public interface PagedTripleSource {

    void load(int pageIndex,
              int pageSize,
              int showId,
              Callback onReLoadFinish);
}
