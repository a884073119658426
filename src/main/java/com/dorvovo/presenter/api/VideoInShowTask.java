/*
 * Loads the videos around one video within its show and uses them to set up the VideoListModel's
 * two-way flag paging. The first video's flag becomes nextFlag for loading in reverse, and the
 * last video's flag becomes cursor for loading forward. Both page sizes are reset to 10, and the
 * list is delivered tagged init.
 */
package com.dorvovo.presenter.api;

import com.dorvovo.presenter.common.Callback;
import com.dorvovo.presenter.common.ResultCallback;
import com.dorvovo.presenter.presenter.ShowVideoListPresenter;
import com.dorvovo.presenter.task.CallbackTask;
import com.dorvovo.presenter.utils.HeaderParser;

import io.swagger.client.api.DefaultApi;
import io.swagger.client.model.Video;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;

class VideoInShowTask extends CallbackTask<List<Video>> {
    final VideoListModel model;
    final int videoId;
    final ResultCallback resultCallback;
    VideoInShowTask(VideoListModel videoListModel, Callback callback, int videoId, ResultCallback result){
        super(callback);
        model = videoListModel;
        this.videoId = videoId;
        resultCallback = result;
    }

    @Override
    protected List<Video> doBackground() throws Throwable {
        ArrayList<Header> headers = new ArrayList<>();
        DefaultApi api = DefaultApi.getInstance();
        List<Video> videos = api.videosVideoIdVideosInShowGet(videoId, "isLiked", null, headers);
        HeaderParser.parse(headers);
        // the first and last video give the flags for paging in both directions
        if (videos != null && videos.size() > 0) {
            Video v = videos.get(0);
            model.nextFlag = v.getFlag();
            // For example, with three videos whose flags are 7, 8 and 9, a reverse load starts
            // from 7 and a forward load from 9, each asking for 10 videos.
            model.pageLimit = 10;
            v = videos.get(videos.size()-1);
            model.cursor = v.getFlag();
            model.limit = 10;
        }
        return videos;
    }

    @Override
    protected void onSuccess(List<Video> result) {
        resultCallback.onResult(result, ShowVideoListPresenter.VideoListType.init);
    }
}
