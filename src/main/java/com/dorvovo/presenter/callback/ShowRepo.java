package com.dorvovo.presenter.callback;

import com.dorvovo.presenter.common.Callback;

/**
 * Loads one page of data for an id, with page number and limit.
 */
public interface ShowRepo {

    void load(int id, int pageNum, int limit, Callback onCompleteListener);
}
