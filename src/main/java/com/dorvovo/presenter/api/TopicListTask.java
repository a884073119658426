/*
 * Fetches one page of topics through DefaultApi using the loader's cursor and limit. It then moves
 * the cursor past the topics that arrived and copies the new value into skip.
 */
package com.dorvovo.presenter.api;

import io.swagger.client.api.DefaultApi;
import io.swagger.client.model.Topic;

import java.util.List;

import com.dorvovo.presenter.common.Callback;
import com.dorvovo.presenter.task.CallbackTask;

class TopicListTask extends CallbackTask<List<Topic>> {
    final TopicListLoader loader;
    final int topicListId;

    TopicListTask(TopicListLoader loader, Callback callback, int topicListId) {
        super(callback);
        this.loader = loader;
        this.topicListId = topicListId;
    }

    @Override
    protected List<Topic> doBackground() throws Throwable {
        List<Topic> topics = DefaultApi.getInstance()
                .topicsGet((int) loader.cursor, loader.limit, null, null,
                        topicListId, true);

        // Example: a cursor of 20 with 10 topics returned becomes 30, and skip becomes 30. A null
        // list leaves the cursor at 20 and sets skip to 20.
        loader.cursor += null != topics ? topics.size() : 0;
        loader.skip = (int) loader.cursor;
        return topics;

    }
}
