/*
 * Fetches one page of topic comments and moves the repository's paging state forward. doBackground
 * sends the repository's cursor and limit with the topic, comment, user and raw video filters
 * fixed at construction, hands the response to repo.applyLinker, then adds the page's size to skip
 * before returning the comments.
 */
package com.dorvovo.presenter.api;

import com.dorvovo.presenter.common.Callback;
import com.dorvovo.presenter.task.CallbackTask;

import io.swagger.client.api.DefaultApi;
import io.swagger.client.model.ResponseWithLinker;
import io.swagger.client.model.TopicComment;

import java.util.List;

class PagedCommentTask extends CallbackTask<List<TopicComment>> {

    final PagedCommentRepoImpl repo;
    final Integer topicId;
    final Integer commentId;
    final Integer userId;
    final Integer rawVideoId;

    PagedCommentTask(PagedCommentRepoImpl repo,
                     Callback callback,
                     Integer topicId,
                     Integer commentId,
                     Integer userId,
                     Integer rawVideoId) {
        super(callback);
        this.repo = repo;
        this.topicId = topicId;
        this.commentId = commentId;
        this.userId = userId;
        this.rawVideoId = rawVideoId;
    }

    @Override
    protected List<TopicComment> doBackground() throws Throwable {
        ResponseWithLinker<List<TopicComment>> response;
        // A cursor of zero or less is sent as null, e.g. 0 becomes null while 25 is sent as 25.
        response = DefaultApi.getInstance().topicCommentsGet(
                repo.cursor <= 0 ? null : repo.cursor,
                null,
                repo.limit,
                null,
                false,
                topicId,
                commentId,
                userId,
                rawVideoId
        );
        repo.applyLinker(response);
        // For example, skip 20 and 10 comments received gives 30.
        repo.skip += response.getResponse().size();
        return response.getResponse();
    }
}
