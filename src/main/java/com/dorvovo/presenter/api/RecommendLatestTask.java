/*
 * Fetches recommended items with true as the second argument of usersUserIdFlowRecommend2Get,
 * reading the cursor and limit from the shared RecommendRemoteSource. A cursor of 0 or less is
 * sent as null.
 */
package com.dorvovo.presenter.api;

import io.swagger.client.api.DefaultApi;
import io.swagger.client.model.RecommendItem;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;

import com.dorvovo.presenter.common.Callback;
import com.dorvovo.presenter.task.CallbackTask;
import com.dorvovo.presenter.utils.HeaderParser;

class RecommendLatestTask extends CallbackTask<List<RecommendItem>> {

    final RecommendRemoteSource source;
    final int userId;

    RecommendLatestTask(RecommendRemoteSource source, Callback callback, int userId) {
        super(callback);
        this.source = source;
        this.userId = userId;
    }

    @Override
    protected List<RecommendItem> doBackground()
            throws Throwable {
        // This empty list is passed into the API call and then read by HeaderParser.parseNext, so
        // both must get the same list.
        List<Header> headers = new ArrayList<>();
        List<RecommendItem> response =
                DefaultApi.getInstance()
                        .usersUserIdFlowRecommend2Get(userId,
                                true,
                                source.cursor <= 0L ?
                                        null : Long.valueOf(source.cursor), source.limit, null, headers);
        // applyNext stores the parsed next-page data on the shared source before the items are
        // returned, so a later request from that source reads the updated cursor.
        source.applyNext(HeaderParser.parseNext(headers));
        return response;
    }
}
