package com.dorvovo.presenter.callback;

import com.dorvovo.presenter.common.Callback;

import io.swagger.client.model.RecommendTagForInsert;

import java.util.List;

/**
 * save adds one tag to an id. saveAll sends a list of ids for recommID in a single call.
 */
public interface RecommendTagCallback {

    void save(int id, RecommendTagForInsert tag, Callback callback);

    void saveAll(int recommID,
                 List<Integer> input,
                 Callback callback);
}
