/*
 * Task that fetches the unread message count for the user id it was built with.
 */
package com.dorvovo.presenter.api;

import com.dorvovo.presenter.common.Callback;
import com.dorvovo.presenter.task.CallbackTask;
import io.swagger.client.api.DefaultApi;
import io.swagger.client.model.MessageUnreadCountInfo;

class UnreadCountTask extends CallbackTask<MessageUnreadCountInfo>{
    final UnreadCountRepo repo;
    final int userId;
    UnreadCountTask(UnreadCountRepo repo, Callback callback, int userId){
        super(callback);
        this.repo = repo;
        this.userId = userId;
    }
    @Override
    protected MessageUnreadCountInfo doBackground() throws Throwable {

        // This is a single request with no paging parameters; the result or thrown error is left
        // to CallbackTask to report.
        return DefaultApi.getInstance().usersUserIdMessagesUnreadCountGet(userId);
    }
}
