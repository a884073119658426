package com.dorvovo.presenter.api;

import com.dorvovo.presenter.callback.CommonCommentModelApi;
import com.dorvovo.presenter.common.Callback;

import io.swagger.client.model.VideoComment;

import org.xutils.x;

import java.util.ArrayList;

/**
 * Loads ordinary comments for a video, paged by the cursor from PagingBase.
 */
public class CommonCommentModel extends PagingBase implements CommonCommentModelApi {

    @Override
    public void loadLimited(Integer videoId, Callback callback) {
        // Passes no range, which asks for comments over the whole video.
        loadCommonByRange(videoId, null, null, callback);
    }

    @Override
    public void loadCommonByPage(Integer videoId, Integer page, Callback callback) {
        // The page goes into the paging state (page 0 starts again from the first page).
        setPages(page);
        loadCommonByRange(videoId, null, null, callback);
    }

    @Override
    public void loadCommonByRange(Integer videoId, Integer startSecond, Integer endSecond, Callback callback) {
        // Always calls with no user filter.
        loadCommonFiltered(videoId, startSecond, endSecond, null, callback);
    }

    @Override
    public void loadCommonFiltered(Integer videoId, Integer startSecond, Integer endSecond,  Integer userId, Callback callback) {
        // 游标小于0时直接返回空列表
        if (cursor < 0) {
            // Answers at once with an empty list and starts no task.
            callback.onSuccess(new ArrayList<VideoComment>());
            callback.onFinished();
        } else {
            // Passes userId as the task's final argument.
            x.task().start(new CommonCommentTask(this, callback, videoId, startSecond, endSecond, userId));
        }
    }

}
