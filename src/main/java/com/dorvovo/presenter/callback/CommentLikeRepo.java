/*
 * Likes or unlikes a comment by id, passing its list position through.
 */
package com.dorvovo.presenter.callback;

import com.dorvovo.presenter.common.Callback;

public interface CommentLikeRepo {
    void likeComment(int id, int position, Callback onLoadFinish);

    void unlikeComment(int id, int position, Callback onLoadFinish);
}
