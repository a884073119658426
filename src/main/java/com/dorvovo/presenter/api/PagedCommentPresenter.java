/*
 * Shows topic comments page by page in a TopicCommentView tagged CommentTypeEnum.common. Loads
 * start from onPlayToggled with only a topic, or from onFullscreenRectChanged with topic, comment,
 * user and raw video filters, both through a PagedCommentRepoImpl with this presenter as callback.
 * pageIndex counts items already shown: at zero a result replaces the list, otherwise it is
 * appended, and either way pageIndex grows by the result size. The setters push paging state into
 * the repository.
 */
package com.dorvovo.presenter.api;

import android.widget.Toast;

import com.dorvovo.presenter.common.Callback;
import com.dorvovo.presenter.common.PageState;
import com.dorvovo.presenter.presenter.FullscreenView;
import com.dorvovo.presenter.callback.TopicCommentPagedRepo;
import com.dorvovo.presenter.utils.CommentTypeEnum;
import com.dorvovo.presenter.view.TopicCommentView;

import io.swagger.client.model.ErrorInfo;
import io.swagger.client.model.TopicComment;

import java.util.List;

public class PagedCommentPresenter extends PageState implements Callback<List<TopicComment>>, FullscreenView {
private TopicCommentView view;
private TopicCommentPagedRepo repo;

public PagedCommentPresenter(TopicCommentView view) {
        this.view = view;
        this.repo = new PagedCommentRepoImpl();
}

@Override
public void onPlayToggled(int topicId) {
        if (null != view) {
        repo.loadTopicComments(topicId, this);
        }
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

@Override
public void onSuccess(List<TopicComment> topicComments) {
        if (null != view) {
        if (pageIndex == 0) {
        view.showComments(topicComments, CommentTypeEnum.common);
        } else {
        view.showMoreComments(topicComments, CommentTypeEnum.common);
        }
        pageIndex += topicComments.size();
        }
        }

@Override
public void onError(ErrorInfo error) {
        if (null != view) {
        Toast.makeText(view.getContext(), error.getErrorMsg(), Toast.LENGTH_SHORT).show();
        view.hideProgress();
        }
        }

@Override
public void onFullscreenRectChanged(int topicId, int commentId, int userId, int rawVideoId) {
        if (null != view) {
        repo.loadComments(topicId, commentId, userId, rawVideoId, this);
        }
        }

@Override
public void setPageIndex(int value) {
        this.pageIndex = value;
                ((PagedCommentRepoImpl) repo).skip = value;
        }

@Override
public void setPageSize(int value) {
        repo.setCount(value);
        }

@Override
public void onTimeChanged(long timestamp) {
        // A zero timestamp restarts paging so the next result replaces the list, e.g. pageIndex 40
        // becomes 0; other timestamps keep the current offset.
        if (timestamp == 0) pageIndex = 0;
        repo.setTimestamp(timestamp);
        }
}
