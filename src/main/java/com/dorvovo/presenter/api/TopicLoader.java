/*
 * Starts a background fetch of one topic by id and hands the caller's callback to a TopicTask.
 */
package com.dorvovo.presenter.api;

import org.xutils.x;

import com.dorvovo.presenter.callback.TopicRepo;
import com.dorvovo.presenter.common.Callback;

public class TopicLoader
        implements TopicRepo {
    @Override
    public void load(int topicId, Callback callback) {
        x.task().start(new TopicTask(this, callback, topicId));
    }
}
