/*
 * Starts a FlowLastInfoTask for the given user on the xUtils task controller and passes the
 * caller's callback through unchanged.
 */
package com.dorvovo.presenter.api;

import org.xutils.x;

import com.dorvovo.presenter.callback.FlowLastInfoSource;
import com.dorvovo.presenter.common.Callback;

public class FlowLastInfoRemoteSource implements FlowLastInfoSource{
    @Override
    public void fetchFlowInfo(int userId, Callback callback) {
        x.task().start(new FlowLastInfoTask(this, callback, userId));
    }
}
