package com.dorvovo.presenter.callback;

import com.dorvovo.presenter.common.Callback;

import io.swagger.client.model.RecommendTagForInsert;

import java.util.List;

/**
 * insertTag adds one tag for a user. insertTags sends a list of tag ids in a single call.
 */
public interface RecommendTagCallback {
    void insertTag(int userId, RecommendTagForInsert tag, Callback callback);
    void insertTags(int userId, List<Integer> tagIds, Callback callback);
}
