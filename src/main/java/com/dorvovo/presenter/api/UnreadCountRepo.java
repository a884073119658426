/*
 * Starts one UnreadCountTask on xUtils' task controller per fetch; unlike the message repos, it
 * keeps no paging state.
 */
package com.dorvovo.presenter.api;

import com.dorvovo.presenter.callback.UnreadCountContract;
import com.dorvovo.presenter.common.Callback;

import org.xutils.x;

public class UnreadCountRepo implements UnreadCountContract{
    @Override
    public void fetchUnreadCount(int userId, Callback callback) {
        x.task().start(new UnreadCountTask(this, callback, userId));
    }


}
