package com.dorvovo.presenter.callback;

import com.dorvovo.presenter.common.Callback;

/**
 * The long form pages by limit and start offset.
 */
public interface CommentCountRepo {

    void load(int id,
              int type,
              int limit,
              int start,
              Callback onCompleteListener);

    void load(int id, Callback onLoadFinish);
}
