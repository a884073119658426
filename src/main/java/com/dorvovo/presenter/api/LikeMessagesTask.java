/*
 * Task that fetches one page of like messages and then moves the repo's paging state forward from
 * the reply headers.
 */
package com.dorvovo.presenter.api;

import com.dorvovo.presenter.common.Callback;
import com.dorvovo.presenter.task.CallbackTask;
import com.dorvovo.presenter.utils.HeaderParser;
import io.swagger.client.api.DefaultApi;
import io.swagger.client.model.LikeMessage;
import io.swagger.client.model.ResponseNext;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;

class LikeMessagesTask extends CallbackTask<List<LikeMessage>>{
    final LikeMessagesRepo repo;
    final int userId;
    LikeMessagesTask(LikeMessagesRepo repo, Callback callback, int userId){
        super(callback);
        this.repo = repo;
        this.userId = userId;
    }
    @Override
    protected List<LikeMessage> doBackground() throws Throwable {
        ArrayList<Header> headers = new ArrayList<>();
        // A cursor of 0 or less is sent as null, so the first fetch goes out without a cursor; the
        // repo's limit is passed as is.
        List<LikeMessage> msgList =  DefaultApi.getInstance().usersUserIdMessagesLikeGet(userId,
                repo.cursor <= 0? null: repo.cursor,
                repo.limit ,
                null , headers);
        // The call is given the headers list, and HeaderParser reads it afterwards. applyNext
        // copies the result into the repo before the list is returned, so the next fetch uses the
        // new cursor.
        ResponseNext next = HeaderParser.parse(headers);
        repo.applyNext(next);
        return msgList;
    }
}
