/*
 * Starts a LimitedCommentTask for the topic, passing itself so the task can add each fetched
 * list's size to the inherited skip field.
 */
package com.dorvovo.presenter.api;

import com.dorvovo.presenter.common.Callback;
import com.dorvovo.presenter.callback.TopicCommentListRepo;

import org.xutils.x;

public class LimitedCommentRepoImpl extends PagingBase implements TopicCommentListRepo {

    @Override
    public void loadTopicComments(Integer topicId, Callback callback) {
        x.task().start(new LimitedCommentTask(this, callback, topicId));
    }
}
