package com.dorvovo.presenter.api;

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
        x.task().start(new RecommendPageTask(this, callback, userId));
    }

    @Override
    public void fetchRecommendLatest(int userId, Callback callback) {
        x.task().start(new RecommendLatestTask(this, callback, userId));
    }
}
