/*
 * Loads one page of a show's videos from a flag cursor, in either direction, and updates the
 * paging state of the VideoListModel that started it. doBackground collects the response headers
 * and parses them into a ResponseNext, then stores the result on the model before returning the
 * videos. onSuccess tags a reverse page left and any other page right, so the presenter can place
 * it.
 */
package com.dorvovo.presenter.api;

import com.dorvovo.presenter.common.Callback;
import com.dorvovo.presenter.common.ResultCallback;
import com.dorvovo.presenter.presenter.ShowVideoListPresenter;
import com.dorvovo.presenter.task.CallbackTask;
import com.dorvovo.presenter.utils.HeaderParser;

import io.swagger.client.api.DefaultApi;
import io.swagger.client.model.ResponseNext;
import io.swagger.client.model.Video;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;

class ShowVideosNextTask extends CallbackTask<List<Video>> {
    final VideoListModel model;
    final int showId;
    final boolean reverse;
    final long cursor;
    final int limit;
    final ResultCallback resultCallback;
    ShowVideosNextTask(VideoListModel videoListModel, Callback callback, int id,boolean isReverse, long cursor, int limit, ResultCallback result){
        super(callback);
        model = videoListModel;
        showId = id;
        reverse = isReverse;
        this.cursor = cursor;
        this.limit = limit;
        resultCallback = result;
    }

    @Override
    protected List<Video> doBackground() throws Throwable {
        DefaultApi api = DefaultApi.getInstance();
        // The API call fills this list with the response headers, which carry the paging data for
        // the next request.
        ArrayList<Header> headers = new ArrayList<>();
        // The direction argument is the negation of reverse. The cursor and limit come from the
        // model's stored flags.
        List<Video> videos = api.showsShowIdVideos2Get(showId, true, null,
                reverse ? false : true, cursor, limit, "isLiked",null, headers);
        ResponseNext next = HeaderParser.parse(headers);
        // A reverse page updates nextFlag and pageLimit. Any other page lets the model apply the
        // parsed header itself.
        if (reverse) {
            // No paging headers mean the last page; -1 stops further loads in this direction.
            model.nextFlag = next == null ? -1 : next.getFlag();
            model.pageLimit = next == null ? model.pageLimit : next.getLimit();
        }else{
            model.applyNext(next);
        }
        return videos;

    }

    @Override
    protected void onSuccess(List<Video> result) {
        resultCallback.onResult(result, reverse ? ShowVideoListPresenter.VideoListType.left
                : ShowVideoListPresenter.VideoListType.right);
    }
}
