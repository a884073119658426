package com.dorvovo.presenter.callback;

import com.dorvovo.presenter.common.Callback;

/**
 * Loads the latest flow info for an id.
 */
public interface FlowLastInfoSource {

    void load(int id, Callback onLoadFinish);
}
