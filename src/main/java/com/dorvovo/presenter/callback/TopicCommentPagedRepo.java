package com.dorvovo.presenter.callback;

import com.dorvovo.presenter.common.Callback;

/**
 * Adds explicit paging forms to the id-only load it inherits.
 */
public interface TopicCommentPagedRepo extends TopicCommentListRepo {

    /**
     * Uses the implementation's default page size.
     */
    void load(Integer id,
              Integer pageNum,
              Callback onLoadFinish);

    void load(Integer id,
              Integer pageNum,
              Integer pageSize,
              Callback onLoadFinish);

    /**
     * Offset-based form, where start is the offset and sort is passed through.
     */
    void load(Integer id,
              Integer limit,
              Integer start,
              Integer sort,
              Callback callback);
}
