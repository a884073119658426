package com.dorvovo.presenter.callback;

import com.dorvovo.presenter.common.Callback;

/**
 * The page size is a long here. reset clears paging state.
 */
public interface TimedSource {

    void load(int pageIndex,
              long pageSize,
              Callback callback);

    void reset();
}
