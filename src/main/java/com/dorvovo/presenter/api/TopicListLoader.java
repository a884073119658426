/*
 * Starts a paged fetch of a topic list. The task it creates reads cursor and limit from this
 * loader and moves cursor forward.
 */
package com.dorvovo.presenter.api;

import org.xutils.x;

import com.dorvovo.presenter.callback.TopicListRepo;
import com.dorvovo.presenter.common.Callback;

public class TopicListLoader extends PagingBase
        implements TopicListRepo {

    @Override
    public void load(int topicListId, Callback callback) {
        // Sent as the topicListId filter of the request.
        x.task().start(new TopicListTask(this, callback, topicListId));
    }
}
