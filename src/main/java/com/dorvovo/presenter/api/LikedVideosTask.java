/*
 * Fetches a page of videos the user has liked, passing true and "show,isLiked" among the
 * arguments, and returns the list as received. Paging info parsed from the response headers is
 * applied to the model before the list is returned.
 */
package com.dorvovo.presenter.api;

import io.swagger.client.api.DefaultApi;
import io.swagger.client.model.ResponseNext;
import io.swagger.client.model.Video;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;

import com.dorvovo.presenter.common.Callback;
import com.dorvovo.presenter.task.CallbackTask;
import com.dorvovo.presenter.utils.HeaderParser;

class LikedVideosTask extends CallbackTask<List<Video>> {

    final LikedVideosModel model;
    final int userId;
    final int limit;

    LikedVideosTask(LikedVideosModel model, Callback callback, int userId, int limit) {
        super(callback);
        this.model = model;
        this.userId = userId;
        this.limit = limit;
    }

    @Override
    protected List<Video> doBackground() throws Throwable {
        ArrayList<Header> headers = new ArrayList<>();
        List<Video> data = DefaultApi.getInstance().usersUserIdLikeVideosGet(
                userId, true, model.skip <= 0 ? null:model.skip, limit, "show,isLiked", null, headers);
        ResponseNext nextInfo = HeaderParser.parse(headers);
        model.applyNext(nextInfo);
        return data;
    }
}
