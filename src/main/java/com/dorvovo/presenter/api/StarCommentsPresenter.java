/*
 * Loads the star comments of a topic and shows them in a TopicCommentView. onPlayToggled starts
 * StarCommentsLoader with this presenter as the callback, but only while a view is set. Results,
 * errors and the final onFinished come back here and are dropped once destroy has cleared the
 * view.
 */
package com.dorvovo.presenter.api;

import android.widget.Toast;

import com.dorvovo.presenter.common.Callback;
import com.dorvovo.presenter.common.PageState;
import com.dorvovo.presenter.callback.TopicCommentListRepo;
import com.dorvovo.presenter.presenter.PlayToggleView;
import com.dorvovo.presenter.utils.CommentTypeEnum;
import com.dorvovo.presenter.view.TopicCommentView;

import io.swagger.client.model.ErrorInfo;
import io.swagger.client.model.TopicComment;

import java.util.List;

public class StarCommentsPresenter extends PageState implements Callback<List<TopicComment>>,
        PlayToggleView {
    private TopicCommentView view;
    private TopicCommentListRepo loader;

    public StarCommentsPresenter(TopicCommentView view) {
        this.view = view;
        loader = new StarCommentsLoader();
    }

    @Override
    public void destroy() {
        view = null;
    }

    @Override
    public void onFinished() {
        if (null != view) view.showEmptyView();
    }

    /**
     * Both branches pass the list with CommentTypeEnum.star. pageIndex is read here but not
     * changed anywhere in this class.
     */
    @Override
    public void onSuccess(List<TopicComment> obj) {
        if (null != view) {
            if (pageIndex == 0) {
                view.showComments(obj, CommentTypeEnum.star);
            } else {
                view.showComments(obj, CommentTypeEnum.star);
            }
        }

    }

    @Override
    public void onError(ErrorInfo error) {
        if (null != view) {
            Toast.makeText(view.getContext(),
                    error.getErrorMsg(), Toast.LENGTH_SHORT).show();
            view.hideProgress();
        }
    }

    /**
     * Does nothing when the view has been cleared, so no request starts after destroy.
     */
    @Override
    public void onPlayToggled(int topicId) {
        if (null != view) {
            loader.loadTopicComments(topicId, this);
        }
    }

    @Override
    public void setPageSize(int pageSize) {

    }

    @Override
    public void onTimeChanged(long timestamp) {

    }
}
