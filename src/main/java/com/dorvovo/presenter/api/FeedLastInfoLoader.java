/*
 * Starts an asynchronous fetch of a user's last feed info by handing a new FeedLastInfoTask to the
 * xUtils task controller.
 */
package com.dorvovo.presenter.api;

import com.dorvovo.presenter.callback.FeedLastInfoModel;
import com.dorvovo.presenter.common.Callback;

import org.xutils.x;

public class FeedLastInfoLoader implements FeedLastInfoModel {
    @Override
    public void loadFeedLastInfo(int userId, Callback callback) {
       x.task().start(new FeedLastInfoTask(this, callback, userId));
    }
}
