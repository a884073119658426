package com.dorvovo.presenter.callback;

import com.dorvovo.presenter.common.Callback;

/**
 * reset clears whatever paging state the implementation holds before a fresh load.
 */
public interface ReloadSource {

    void load(int pageIndex, int category, Callback callback);

    void reset();
}
