/*
 * Starts the recommend tasks, each given this source so that it reads and updates the cursor and
 * limit inherited from PagingBase.
 */
package com.dorvovo.presenter.api;

import io.swagger.client.model.RecommendItem;

import java.util.ArrayList;

import org.xutils.x;

import com.dorvovo.presenter.callback.RecommendSource;
import com.dorvovo.presenter.common.Callback;

public class RecommendRemoteSource extends PagingBase implements RecommendSource {

    @Override
    @Deprecated
    public void fetchRecommend(int userId, Callback callback) {
        x.task().start(new RecommendFlowTask(this, callback, userId));
    }

    @Override
    public void fetchRecommendPage(int userId, Callback callback) {
        // Past the last page the callback gets an empty list at once, without a request.
        if (cursor < 0) {
            callback.onSuccess(new ArrayList<RecommendItem>());
            callback.onFinished();
        } else {
            x.task().start(new RecommendPageTask(this, callback, userId));
        }
    }

    @Override
    public void fetchRecommendLatest(int userId, Callback callback) {
        // Unlike fetchRecommendPage, this method has no negative-cursor check, so a request still
        // starts and the task sends that cursor as null.
        x.task().start(new RecommendLatestTask(this, callback, userId));
    }
}
