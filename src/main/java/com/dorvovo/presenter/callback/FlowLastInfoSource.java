package com.dorvovo.presenter.callback;

import com.dorvovo.presenter.common.Callback;

/**
 * Loads the latest recommendation flow info for a user.
 */
public interface FlowLastInfoSource {
    void fetchFlowInfo(int userId, Callback callback);
}
