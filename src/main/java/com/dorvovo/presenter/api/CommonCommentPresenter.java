/*
 * Presenter for the common comment list that asks CommonCommentModel for comments and, as the
 * request callback, shows the first batch or appends later ones. pageIndex, inherited from
 * PageState, counts comments already loaded: it grows by each result's size and decides between
 * replacing and appending. setPageIndex also copies that count into the model's skip, and
 * onTimeChanged(0) resets it so the next result replaces the list.
 */
package com.dorvovo.presenter.api;

import android.widget.Toast;

import com.dorvovo.presenter.callback.CommonCommentModelApi;
import com.dorvovo.presenter.common.Callback;
import com.dorvovo.presenter.common.PageState;
import com.dorvovo.presenter.presenter.FullscreenView;
import com.dorvovo.presenter.utils.CommentTypeEnum;
import com.dorvovo.presenter.view.VideoCommentView;

import io.swagger.client.model.ErrorInfo;
import io.swagger.client.model.VideoComment;

import java.util.List;

public class CommonCommentPresenter extends PageState implements Callback<List<VideoComment>>, FullscreenView {

    private VideoCommentView view;
    private CommonCommentModelApi model;

    public CommonCommentPresenter(VideoCommentView view) {
        this.view = view;
        model = new CommonCommentModel();
    }

    @Override
    public void onPlayToggled(int videoId) {
        if (view != null) {
            model.loadLimited(videoId, this);
        }
    }

    @Override
    public void destroy() {
        view = null;
    }

    @Override
    public void onFinished() {
        if (view != null) {
            view.showEmptyView();
        }
    }

    /**
     * 第一页替换列表，之后追加到列表末尾
     * @param result response
     */
    @Override
    public void onSuccess(List<VideoComment> result) {
        if (view != null) {
            // Example: a first result of 20 is shown with pageIndex 0 and raises it to 20; a next
            // result of 20 is appended and raises it to 40.
            if (pageIndex == 0) {
                view.showComments(result, CommentTypeEnum.common);
            } else {
                view.appendComments(result, CommentTypeEnum.common);
            }
            //累计已加载条数
            pageIndex += result.size();
        }
    }

    @Override
    public void onError(ErrorInfo error) {
        if (view != null) {
            Toast.makeText(view.getContext(), error.getErrorMsg(), Toast.LENGTH_SHORT).show();
            view.hideProgress();
        }
    }

    @Override
    public void onFullscreenRectChanged(int videoId, int startSecond, int endSecond, int userId) {
        if (view != null) {
            model.loadCommonFiltered(videoId, startSecond, endSecond, userId, this);
        }
    }

    @Override
    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
        ((CommonCommentModel) model).skip = pageIndex;
    }

    @Override
    public void setPageSize(int pageSize) {
        model.setCount(pageSize);
    }

    @Override
    public void onTimeChanged(long milliseconds) {
        // Only a time of zero resets the count; every value is still passed to the model.
        if (milliseconds == 0) {
            pageIndex = 0;
        }
        model.setTimestamp(milliseconds);
    }
}
