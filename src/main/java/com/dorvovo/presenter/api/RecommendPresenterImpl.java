/*
 * Drives a recommended-item list from two RecommendRemoteSource instances: one pages forward and
 * the other, set to a count of 10, fetches the latest items. Page results come back to this
 * presenter. Latest results go to a RecommendListCallback, which updates the same view and
 * pageIndex. The cursor setters seed each source separately, and destroy clears the view so that
 * later results are dropped.
 */
package com.dorvovo.presenter.api;

import android.widget.Toast;

import io.swagger.client.model.ErrorInfo;
import io.swagger.client.model.RecommendItem;

import java.util.List;

import com.dorvovo.presenter.callback.RecommendSource;
import com.dorvovo.presenter.common.Callback;
import com.dorvovo.presenter.common.PageState;
import com.dorvovo.presenter.presenter.RecommendItemListPresenter;
import com.dorvovo.presenter.view.RecommendItemListView;

public class RecommendPresenterImpl extends PageState implements Callback<List<RecommendItem>>,
        RecommendItemListPresenter {

    /**
     * Package-private so that RecommendListCallback can read it and check it for null.
     */
    RecommendItemListView view;
    private RecommendSource pageSource;
    private RecommendSource latestSource;

    public RecommendPresenterImpl(RecommendItemListView view) {
        this.view = view;
        this.pageSource = new RecommendRemoteSource();
        this.latestSource = new RecommendRemoteSource();
        this.latestSource.setCount(10);
    }

    @Override
    public void destroy() {
        view = null;
    }

    @Override
    public void onFinished() {
        if (view != null)
            view.showEmptyView();
    }

    @Override
    public void onSuccess(List<RecommendItem> result) {
        if (view != null) {
            // pageIndex counts items received, not pages. At 0 the list is replaced; after a first
            // result of 20 items the index is 20, and the next result is appended.
            if (pageIndex == 0)
                view.showItems(result);
            else
                view.appendItems(result);

            pageIndex += result.size();
        }
    }

    @Override
    public void onError(ErrorInfo error) {
        if (view != null) {
            Toast.makeText(view.getContext(), error.getErrorMsg(), Toast.LENGTH_SHORT).show();
            view.hideProgress();
        }
    }

    @Override
    @Deprecated
    public void onCountReset(int count) {
        if (view != null)
            pageSource.fetchRecommend(count, this);
    }

    @Override
    public void onCountIncremented(int count) {
        if (view != null)
            pageSource.fetchRecommendPage(count, this);
    }

    @Override
    public void onCountDecremented(int count) {
        if (view != null)
            latestSource.fetchRecommendLatest(count, new RecommendListCallback(this));
    }

    public void setLatestCursor(long latestCursor) {
        this.latestSource.setTimestamp(latestCursor);
    }

    public void setPageCursor(long pageCursor) {
        this.pageSource.setTimestamp(pageCursor);
    }
}
