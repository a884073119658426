/*
 * Starts a HotCommentTask for the topic with the caller's callback; the task receives this
 * repository but reads only the topic id.
 */
package com.dorvovo.presenter.api;

import com.dorvovo.presenter.common.Callback;
import com.dorvovo.presenter.callback.TopicCommentListRepo;

import org.xutils.x;

public class HotCommentRepoImpl extends PagingBase implements TopicCommentListRepo {

    @Override
    public void loadTopicComments(Integer topicId, Callback callback) {
        x.task().start(new HotCommentTask(this, callback, topicId));
    }
}
