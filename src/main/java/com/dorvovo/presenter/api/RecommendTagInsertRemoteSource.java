/*
 * Starts insert tasks for a user's recommend tags. insertTag sends one tag through
 * RecommendTagInsertTask and insertTags sends a list of ids through RecommendTagUserInsertTask;
 * both pass the caller's callback on.
 */
package com.dorvovo.presenter.api;

import io.swagger.client.model.RecommendTagForInsert;

import java.util.List;

import org.xutils.x;

import com.dorvovo.presenter.callback.RecommendTagCallback;
import com.dorvovo.presenter.common.Callback;

public class RecommendTagInsertRemoteSource implements RecommendTagCallback {

    @Override
    public void insertTag(int userId, RecommendTagForInsert insert, Callback callback) {
        x.task().start(new RecommendTagInsertTask(this, callback, insert, userId));
    }

    @Override
    public void insertTags(int userId, List<Integer> insert, Callback callback) {
        x.task().start(new RecommendTagUserInsertTask(this, callback, insert, userId));
    }
}
