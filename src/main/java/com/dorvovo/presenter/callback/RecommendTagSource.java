package com.dorvovo.presenter.callback;

import com.dorvovo.presenter.common.Callback;

import java.util.List;

/**
 * Loads by a single id or by a list of ids.
 */
public interface RecommendTagSource {

    void load(int id, Callback callback);

    void load(List<Integer> input, Callback callback);
}
