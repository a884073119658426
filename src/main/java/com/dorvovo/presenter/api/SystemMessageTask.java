/*
 * Fetches one page of system messages for a user, reading the cursor and limit from CommentsRepo.
 * The next-page data parsed from the response headers is stored back on it before the list is
 * returned.
 */
package com.dorvovo.presenter.api;

import io.swagger.client.api.DefaultApi;
import io.swagger.client.model.ResponseNext;
import io.swagger.client.model.SystemMessage;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;

import com.dorvovo.presenter.common.Callback;
import com.dorvovo.presenter.task.CallbackTask;
import com.dorvovo.presenter.utils.HeaderParser;

class SystemMessageTask extends CallbackTask<List<SystemMessage>>
{
    final CommentsRepo pager;
    final int userId;

    SystemMessageTask(CommentsRepo pager, Callback callback, int userId)
    {
        super(callback);
        this.pager = pager;
        this.userId = userId;
    }

    @Override
    protected List<SystemMessage> doBackground()
            throws Throwable
    {
        List<Header> headers = new ArrayList<Header>();
        // A cursor of 0 or less is sent as null, so cursor 0 requests without one. The headers
        // list is passed into the call and parsed afterwards.
        List<SystemMessage> list = DefaultApi
                .getInstance()
                .usersUserIdMessagesSystemGet(Integer.valueOf(userId),
                        pager.cursor <= 0L ? null : Long.valueOf(pager.cursor),
                    Integer.valueOf(pager.limit), null, headers);
        ResponseNext next = HeaderParser.parseNext(headers);
        pager.applyNext(next);
        return list;
    }
}
