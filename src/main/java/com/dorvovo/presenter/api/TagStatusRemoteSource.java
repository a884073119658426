/*
 * Starts a TagStatusTask for the given user on the xUtils task controller and passes the caller's
 * callback through.
 */
package com.dorvovo.presenter.api;

import org.xutils.x;

import com.dorvovo.presenter.callback.TagStatusSource;
import com.dorvovo.presenter.common.Callback;

public class TagStatusRemoteSource implements TagStatusSource {

    @Override
    public void fetchTagStatus(int userId, Callback callback) {
        x.task().start(new TagStatusTask(this, callback, userId));
    }
}
