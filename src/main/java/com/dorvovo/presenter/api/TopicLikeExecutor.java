/*
 * Starts a background like or unlike of a topic for a user. like creates a LikeTopicTask and
 * unlike creates an UnlikeTopicTask; each is given the caller's callback.
 */
package com.dorvovo.presenter.api;

import org.xutils.x;

import com.dorvovo.presenter.callback.TopicLikeRepo;
import com.dorvovo.presenter.common.Callback;

public class TopicLikeExecutor
        implements TopicLikeRepo {
    @Override
    public void like(int userId, int topicId, Callback callback) {
        x.task().start(new LikeTopicTask(this,callback,userId,topicId));
    }

    @Override
    public void unlike(int userId, int topicId, Callback callback) {
        x.task().start(new UnlikeTopicTask(this,callback,userId,topicId));
    }

}
