package com.dorvovo.presenter.callback;

import com.dorvovo.presenter.common.Callback;

/**
 * load takes an offset, refresh reads relative to lastId, and loadMore takes a count.
 */
public interface RecommendSource extends PagingContract {

    void load(int offSet, Callback callback);

    void refresh(int lastId, Callback callback);

    void loadMore(int MODEL_COUNT_IN_ROOM, Callback callback);
}
