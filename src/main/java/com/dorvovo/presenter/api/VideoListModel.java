/*
 * Holds the paging state that the video list tasks share, and starts those tasks. Offset loads
 * pass their position straight through. Flag loads keep two positions: nextFlag with pageLimit for
 * the reverse direction, and the inherited cursor with limit for the forward one. VideoInShowTask
 * sets these first, ShowVideosNextTask moves them on after each page, and setFlags can overwrite
 * them.
 */
package com.dorvovo.presenter.api;

import com.dorvovo.presenter.common.ResultCallback;
import com.dorvovo.presenter.callback.VideoListSource;
import com.dorvovo.presenter.presenter.ShowVideoListPresenter;

import io.swagger.client.model.Video;

import java.util.ArrayList;

import org.xutils.x;

public class VideoListModel extends PagingBase implements VideoListSource {
    /**
     * This is the page size for reverse flag loads. It is set from the paging header after a
     * reverse load and reset to 10 by VideoInShowTask.
     */
    int pageLimit = 10;
    long nextFlag;

    @Override
    public void loadVideosByOffset(boolean reverse, final int showId, final int pageSize, final int offset, final ResultCallback callback) {
        x.task().start(new ShowVideosTask(this, callback, showId, reverse, offset, pageSize, callback));
    }

    public void setFlags(long flag, long cur) {
        nextFlag = flag;
        cursor = cur;
    }

    @Override
    public void loadVideosByFlag(boolean reverse, final int showId, ResultCallback callback) {
        // For example, a reverse load with nextFlag 42 and pageLimit 10 asks for 10 videos from
        // 42; a forward load uses cursor and limit instead.
        long flag = reverse ? nextFlag : cursor;
        int  pageSize = reverse ? pageLimit : limit;
        // a negative flag means there is nothing more to load in that direction
        if (flag < 0) {
            // Delivered as an empty page tagged like ShowVideosNextTask's results.
            callback.onResult(new ArrayList<Video>(),
                    reverse ? ShowVideoListPresenter.VideoListType.left
                            : ShowVideoListPresenter.VideoListType.right);
            callback.onFinished();
        } else {
            x.task().start(new ShowVideosNextTask(this, callback, showId, reverse, flag,  pageSize, callback));
        }
    }

    @Override
    public void loadVideosInShow(final int videoId, final ResultCallback callback) {
        x.task().start(new VideoInShowTask(this, callback, videoId, callback));
    }

}
