/*
 * Starts count requests: loadCount queues a TopicCountTask for the topic alone, loadFilteredCount
 * a FilteredTopicCountTask that also carries user, page number and page size; both pass the
 * caller's callback into the task.
 */
package com.dorvovo.presenter.api;

import com.dorvovo.presenter.common.Callback;
import com.dorvovo.presenter.callback.CommentCountRepo;

import org.xutils.x;

public class CommentCountRepoImpl implements CommentCountRepo {

    @Override
    public void loadCount(int topicId, Callback callback) {
        x.task().start(new TopicCountTask(this, callback, topicId));
    }

    @Override
    public void loadFilteredCount(int topicId, int userId, int pageNum, int pageSize, Callback callback) {
        x.task().start(new FilteredTopicCountTask(this, callback, topicId, userId, pageNum, pageSize));
    }
}
