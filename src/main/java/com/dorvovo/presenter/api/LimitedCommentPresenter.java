/*
 * Loads a topic's limited comments and shows them in a TopicCommentView tagged
 * CommentTypeEnum.limited. onPlayToggled starts the load through a LimitedCommentRepoImpl with
 * this presenter as callback, and results come back through onSuccess, onError and onFinished.
 * setPageSize and onTimeChanged are empty, and pageIndex is only read here, never changed. Once
 * destroy clears the view, no new load starts and late callbacks do nothing.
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

public class LimitedCommentPresenter extends PageState implements Callback<List<TopicComment>>, PlayToggleView {
    private TopicCommentView view;
    private TopicCommentListRepo repo;

    public LimitedCommentPresenter(TopicCommentView view) {
        this.view = view;
        this.repo = new LimitedCommentRepoImpl();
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
     * Both branches call showComments with the limited tag, so results always replace the list.
     */
    @Override
    public void onSuccess(List<TopicComment> topicComments) {
        if (null != view) {
            if (pageIndex == 0){
                view.showComments(topicComments, CommentTypeEnum.limited);
            }else {
                view.showComments(topicComments, CommentTypeEnum.limited);
            }
        }
    }

    @Override
    public void onError(ErrorInfo error) {
        if (null != view) {
            // An error toasts the server message and hides progress, leaving the shown list
            // unchanged.
            Toast.makeText(view.getContext(), error.getErrorMsg(), Toast.LENGTH_SHORT).show();
            view.hideProgress();
        }
    }
}
