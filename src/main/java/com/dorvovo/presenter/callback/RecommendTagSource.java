package com.dorvovo.presenter.callback;

import com.dorvovo.presenter.common.Callback;

import java.util.List;

/**
 * Loads the recommend tags of a user, or the tags with the given ids.
 */
public interface RecommendTagSource {
    void fetchRecommendTags(int userId, Callback callback);
    void fetchSelectedTags(List<Integer> tagIds, Callback callback);
}
