package com.dorvovo.presenter.callback;

import com.dorvovo.presenter.common.Callback;

/**
 * The refresh form takes a message id and type in place of an item id.
 */
public interface VideoDelayModelApi {

    void load(int id, int haveIntel, Callback onLoadFinish);

    void load(int id, Callback onLoadFinish);

    void refresh(int msgId, int msgType, Callback callback);
}
