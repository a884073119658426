/*
 * Loads recommend tags into a RecommendTagListView. onItemDeleted fetches a user's tags and
 * onItemsDeleted fetches tags for a list of ids. Both results arrive at the same raw onSuccess and
 * are shown with 0 as the second argument. Once destroy clears the view, new requests stop and
 * later results are dropped.
 */
package com.dorvovo.presenter.api;

import android.widget.Toast;

import io.swagger.client.model.ErrorInfo;
import io.swagger.client.model.RecommendTag;

import java.util.List;

import com.dorvovo.presenter.callback.RecommendTagSource;
import com.dorvovo.presenter.common.Callback;
import com.dorvovo.presenter.presenter.VideoIdListView;
import com.dorvovo.presenter.view.RecommendTagListView;

public class RecommendTagPresenterImpl implements Callback, VideoIdListView {

    private RecommendTagListView view;
    private RecommendTagSource source;

    @Override
    public void onSuccess(Object result) {
        // The callback is raw, so the result is cast here; a non-List result throws
        // ClassCastException, and element types are not checked.
        showTags((List) result);
    }

    public RecommendTagPresenterImpl(RecommendTagListView view) {
        this.view = view;
        this.source = new RecommendTagRemoteSource();
    }

    @Override
    public void onItemDeleted(int userId) {
        if (view != null)
            source.fetchRecommendTags(userId, this);
    }

    @Override
    public void onItemsDeleted(List<Integer> ids) {
        if (view != null)
            source.fetchSelectedTags(ids, this);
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

    public void showTags(List<RecommendTag> result) {
        if (view != null)
            view.showTags(result, 0);
    }

    @Override
    public void onError(ErrorInfo error) {
        if (view != null) {
            Toast.makeText(view.getContext(), error.getErrorMsg(), Toast.LENGTH_SHORT).show();
            view.hideProgress();
        }
    }
}
