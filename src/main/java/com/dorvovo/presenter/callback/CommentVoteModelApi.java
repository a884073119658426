package com.dorvovo.presenter.callback;

import com.dorvovo.presenter.common.Callback;

/**
 * Up- and down-votes a comment identified by id.
 */
public interface CommentVoteModelApi {

    void up(int id, int code, Callback callback);

    void down(int id, int msgType, Callback callback);
}
