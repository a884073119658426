/*
 * Pages through topic comments using the cursor, limit and skip inherited from PagingBase. The
 * shorter loadTopicComments and loadComments overloads fill missing filters with null and all end
 * in the five-argument loadComments, which queues a PagedCommentTask.
 */
package com.dorvovo.presenter.api;

import com.dorvovo.presenter.common.Callback;
import com.dorvovo.presenter.callback.TopicCommentPagedRepo;

import io.swagger.client.model.TopicComment;

import org.xutils.x;

import java.util.ArrayList;

public class PagedCommentRepoImpl extends PagingBase implements TopicCommentPagedRepo {

    @Override
    public void loadTopicComments(Integer topicId, Callback callback) {
        loadComments(topicId, null, callback);
    }

    @Override
    public void loadComments(Integer topicId, Integer commentId, Callback callback) {
        loadComments(topicId, commentId, null, callback);
    }

    @Override
    public void loadComments(Integer topicId, Integer commentId, Integer userId, Callback callback) {
        loadComments(topicId, commentId, userId, null, callback);
    }

    @Override
    public void loadComments(Integer topicId, Integer commentId, Integer userId, Integer rawVideoId, Callback callback) {
        // A negative cursor answers with an empty list without a request
        if (cursor < 0) {
            // These callbacks run directly on the calling thread; with PagedCommentPresenter at
            // pageIndex 0 the list is replaced by an empty one, otherwise nothing is appended, and
            // onFinished then shows the empty view.
            callback.onSuccess(new ArrayList<TopicComment>());
            callback.onFinished();
        } else {
            x.task().start(new PagedCommentTask(this, callback, topicId, commentId, userId, rawVideoId));
        }
    }
}
