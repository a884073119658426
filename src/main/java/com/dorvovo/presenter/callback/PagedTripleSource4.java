package com.dorvovo.presenter.callback;

import com.dorvovo.presenter.common.Callback;

/**
 * Offset-based page load, with a sort value passed through.
 */
public interface PagedTripleSource4 {
    void load(int limit,
              int offset,
              int sort,
              Callback callback);
}
