package com.dorvovo.presenter.api;

import io.swagger.client.api.DefaultApi;
import io.swagger.client.model.TopicComment;

import java.util.List;

import com.dorvovo.presenter.common.Callback;
import com.dorvovo.presenter.task.CallbackTask;

/**
 * Fetches one page of starred comments and advances the loader's skip by the count received.
 */
class StarCommentsTask extends CallbackTask<List<TopicComment>> {
    final StarCommentsLoader loader;
    final Integer page;
    StarCommentsTask(StarCommentsLoader loader, Callback callback, Integer page) {
        super(callback);
        this.loader = loader;
        this.page = page;
    }

    @Override
    protected List<TopicComment> doBackground() throws Throwable {
       List<TopicComment> userList = DefaultApi.getInstance()
                .topicCommentsStarGet(page, null, false);
       // Updated on the background thread; e.g. skip 20 plus a page of 10 gives 30.
       loader.skip += userList.size();
       return userList;
    }
}
