package com.dorvovo.presenter.callback;

import com.dorvovo.presenter.common.Callback;

/**
 * Adds page and type forms to the id-only comment load it inherits.
 */
public interface CommonCommentModelApi extends LimitedCommentModelApi

{
    /**
     * Uses the implementation's default page size.
     */
    void load(Integer topicId,
              Integer pageNum,
              Callback callback);

    void load(Integer id,
              Integer pageNum,
              Integer pageSize,
              Callback callback);

    /**
     * The type value picks which kind of comments to load.
     */
    void load(Integer id,
              Integer type,
              Integer pageNum,
              Integer pageSize,
              Callback callback);
}
