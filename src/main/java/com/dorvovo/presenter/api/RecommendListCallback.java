/*
 * Handles results of latest-item requests for a RecommendPresenterImpl. It reads the presenter's
 * view on every call, so results are dropped once the presenter clears it, and it adds to the
 * presenter's pageIndex.
 */
package com.dorvovo.presenter.api;

import android.widget.Toast;

import io.swagger.client.model.ErrorInfo;
import io.swagger.client.model.RecommendItem;

import java.util.List;

import com.dorvovo.presenter.common.Callback;

class RecommendListCallback implements Callback<List<RecommendItem>> {
    final RecommendPresenterImpl owner;

    RecommendListCallback(RecommendPresenterImpl presenter){
        this.owner = presenter;
    }

    @Override
    public void onFinished() {
        if (owner.view != null)
            owner.view.showEmptyView();
    }

    @Override
    public void onSuccess(List<RecommendItem> result) {
        if (owner.view != null) {
            owner.view.showLatestItems(result);
            // Because latest items also advance the shared index, a page result that arrives
            // afterwards sees a nonzero index (for example 0 + 10 = 10) and is appended instead of
            // replacing the list.
            owner.pageIndex += result.size();
        }
    }

    @Override
    public void onError(ErrorInfo error) {
        if (owner.view != null) {
            Toast.makeText(owner.view.getContext(), error.getErrorMsg(), Toast.LENGTH_SHORT).show();
            owner.view.hideProgress();
        }
    }
}
