/*
 * Task that fetches one page of reply messages and advances the repo's cursor from the reply
 * headers.
 */
package com.dorvovo.presenter.api;

import com.dorvovo.presenter.common.Callback;
import com.dorvovo.presenter.task.CallbackTask;
import com.dorvovo.presenter.utils.HeaderParser;
import io.swagger.client.api.DefaultApi;
import io.swagger.client.model.ReplyMessage;
import io.swagger.client.model.ResponseNext;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;

class ReplyMessagesTask extends CallbackTask<List<ReplyMessage>>{
    final ReplyMessagesRepo repo;
    final int userId;
    ReplyMessagesTask(ReplyMessagesRepo repo, Callback callback, int userId){
        super(callback);
        this.repo = repo;
        this.userId = userId;
    }
    @Override
    protected List<ReplyMessage> doBackground() throws Throwable {
        ArrayList<Header> headers = new ArrayList<>();
        // A cursor of 0 or less goes out as null, so the first fetch sends no cursor; the repo's
        // limit is passed unchanged.
        List<ReplyMessage> msgList = DefaultApi.getInstance().usersUserIdMessagesReplyGet(userId,
                repo.cursor <= 0? null: repo.cursor,
                repo.limit , null , headers);
        // HeaderParser reads the list given to the call. applyNext stores its values in the repo
        // before the list is returned, and a null result marks the end, so the next fetch returns
        // an empty list.
        ResponseNext next = HeaderParser.parse(headers);
        repo.applyNext(next);
        return msgList;
    }
}
