/*
 * Paged source of reply messages that starts a ReplyMessagesTask for each fetch.
 */
package com.dorvovo.presenter.api;

import com.dorvovo.presenter.callback.ReplyMessagesContract;
import com.dorvovo.presenter.common.Callback;
import io.swagger.client.model.ReplyMessage;

import java.util.ArrayList;

import org.xutils.x;

public class ReplyMessagesRepo extends PagingBase implements ReplyMessagesContract{
    @Override
    public void fetchReplyMessages(int userId, Callback callback) {
        // A negative cursor, which applyNext sets when no paging info came back, short-circuits to
        // an empty list followed by onFinished.
        if(cursor < 0){
            callback.onSuccess(new ArrayList<ReplyMessage>());
            callback.onFinished();
        }else {
            x.task().start(new ReplyMessagesTask(this, callback, userId));
        }
    }
}
