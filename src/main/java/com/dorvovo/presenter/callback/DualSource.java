package com.dorvovo.presenter.callback;

import com.dorvovo.presenter.common.Callback;

/**
 * The single-argument form takes only the code.
 */
public interface DualSource {

    void load(int id, int code, Callback callback);

    void load(int code, Callback onLoadFinish);
}
