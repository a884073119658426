/*
 * Fetches a topic's star comments through DefaultApi and advances the loader's skip by the number
 * that arrived.
 */
package com.dorvovo.presenter.api;

import io.swagger.client.api.DefaultApi;
import io.swagger.client.model.TopicComment;

import java.util.List;

import com.dorvovo.presenter.common.Callback;
import com.dorvovo.presenter.task.CallbackTask;

class StarCommentsTask extends CallbackTask<List<TopicComment>> {
    final StarCommentsLoader loader;
    final Integer topicId;
    StarCommentsTask(StarCommentsLoader loader, Callback callback, Integer topicId) {
        super(callback);
        this.loader = loader;
        this.topicId = topicId;
    }

    @Override
    protected List<TopicComment> doBackground() throws Throwable {
       List<TopicComment> comments = DefaultApi.getInstance()
                .topicCommentsStarGet(topicId, null, false);
       // Adds the count to skip, e.g. 0 becomes 12 after 12 comments. comments.size() is called
       // without a null check, so the API result must not be null.
       loader.skip += comments.size();
       return comments;
    }
}
