package com.dorvovo.presenter.callback;

import com.dorvovo.presenter.common.Callback;

/**
 * Loads a page for an id, with a boolean option passed through.
 */
public interface PagedBoolSource {

    void load(int id,
              int pageIndex,
              boolean flag,
              Callback onReLoadFinish);
}
