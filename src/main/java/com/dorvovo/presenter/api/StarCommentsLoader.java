/*
 * Starts a fetch of a topic's star comments. The task it creates adds the number of comments
 * received to this loader's inherited skip.
 */
package com.dorvovo.presenter.api;

import org.xutils.x;

import com.dorvovo.presenter.callback.TopicCommentListRepo;
import com.dorvovo.presenter.common.Callback;

public class StarCommentsLoader extends PagingBase
        implements TopicCommentListRepo {
    @Override
    public void loadTopicComments(Integer topicId, Callback callback) {
        x.task().start(new StarCommentsTask(this, callback, topicId));
    }

}
