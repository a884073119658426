/*
 * Loads a topic's hot comments and shows them in a TopicCommentView tagged CommentTypeEnum.hot.
 * onPlayToggled starts the load through a HotCommentRepoImpl with this presenter as callback, and
 * the repository answers through onSuccess, onError and onFinished. Paging state comes from
 * PageState, but setPageSize and onTimeChanged here do nothing, so every load for a topic sends
 * the same request. After destroy clears the view, no load starts and callbacks leave the screen
 * alone.
 */
package com.dorvovo.presenter.api;

import android.widget.Toast;

import com.dorvovo.presenter.common.Callback;
import com.dorvovo.presenter.common.PageState;
import com.dorvovo.presenter.presenter.PlayToggleView;
import com.dorvovo.presenter.callback.TopicCommentListRepo;
import com.dorvovo.presenter.utils.CommentTypeEnum;
import com.dorvovo.presenter.view.TopicCommentView;

import io.swagger.client.model.ErrorInfo;
import io.swagger.client.model.TopicComment;

import java.util.List;

public class HotCommentPresenter extends PageState implements Callback<List<TopicComment>>, PlayToggleView {
    private TopicCommentView view;
    private TopicCommentListRepo repo;

    public HotCommentPresenter(TopicCommentView view) {
        this.view = view;
        this.repo = new HotCommentRepoImpl();
    }

    @Override
    public void onPlayToggled(int topicId) {
        if (null != view) {
            repo.loadTopicComments(topicId, this);
        }
    }

    @Override
    public void setPageSize(int value) {

    }

    @Override
    public void onTimeChanged(long timestamp) {

    }

    @Override
    public void destroy() {
        view = null;
    }

    @Override
    public void onFinished() {
        if (null != view) {
            view.showEmptyView();
        }
    }

    /**
     * Both branches call showComments, so every result replaces the list and pageIndex never
     * advances.
     */
    @Override
    public void onSuccess(List<TopicComment> topicComments) {
        if (null != view) {
            if (pageIndex == 0){
                view.showComments(topicComments, CommentTypeEnum.hot);
            }else {
                view.showComments(topicComments, CommentTypeEnum.hot);
            }
        }
    }

    @Override
    public void onError(ErrorInfo error) {
        if (null != view) {
            // On error the server message is toasted and progress hidden; the shown list stays as
            // it was.
            Toast.makeText(view.getContext(), error.getErrorMsg(), Toast.LENGTH_SHORT).show();
            view.hideProgress();
        }
    }
}
