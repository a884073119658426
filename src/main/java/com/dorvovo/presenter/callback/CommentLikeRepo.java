package com.dorvovo.presenter.callback;

import com.dorvovo.presenter.common.Callback;

/**
 * The position is passed through so the callback can update the matching list row.
 */
public interface CommentLikeRepo {
    void like(int id, int position, Callback onLoadFinish);

    void unlike(int id, int position, Callback onLoadFinish);
}
