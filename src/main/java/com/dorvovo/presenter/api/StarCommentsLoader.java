package com.dorvovo.presenter.api;

import org.xutils.x;

import com.dorvovo.presenter.callback.TopicCommentListRepo;
import com.dorvovo.presenter.common.Callback;

/**
 * Star comments loader; the task advances the inherited skip counter after each page.
 */
public class StarCommentsLoader extends PagingBase
        implements TopicCommentListRepo {
    @Override
    public void loadTopicComments(Integer position, Callback callback) {
        // The position is passed as the page number of the request.
        x.task().start(new StarCommentsTask(this, callback, position));
    }

}
