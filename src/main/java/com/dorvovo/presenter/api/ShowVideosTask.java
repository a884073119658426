/*
 * Loads one page of a show's videos by numeric offset and delivers it tagged none.
 * VideoListPresenter treats a none page as a plain list to show or append, not as a page in a
 * direction. Unlike the flag-based task, it reads no headers and leaves the model's paging state
 * as it was.
 */
package com.dorvovo.presenter.api;

import com.dorvovo.presenter.common.Callback;
import com.dorvovo.presenter.common.ResultCallback;
import com.dorvovo.presenter.presenter.ShowVideoListPresenter;
import com.dorvovo.presenter.task.CallbackTask;

import io.swagger.client.api.DefaultApi;
import io.swagger.client.model.Video;

import java.util.List;

class ShowVideosTask extends CallbackTask<List<Video>> {
    final VideoListModel model;
    final int showId;
    final boolean reverse;
    final int offset;
    final int limit;
    final ResultCallback resultCallback;
    ShowVideosTask(VideoListModel videoListModel, Callback callback, int id,boolean isReverse, int offset, int limit, ResultCallback result){
        super(callback);
        model = videoListModel;
        showId = id;
        reverse = isReverse;
        this.offset = offset;
        this.limit = limit;
        resultCallback = result;
    }

    @Override
    protected List<Video> doBackground() throws Throwable {
        DefaultApi api = DefaultApi.getInstance();
        // The direction argument is the negation of reverse. For example, offset 20 with limit 10
        // asks for the third page of ten.
        return api.showsShowIdVideosGet(showId, true, reverse ? false:true, offset,limit,"isLiked", null);
    }

    @Override
    protected void onSuccess(List<Video> result) {
        resultCallback.onResult(result, ShowVideoListPresenter.VideoListType.none);
    }
}
