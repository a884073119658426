/*
 * Loads ads in batches for an AdsView and sends the results back to it. onReload asks the source
 * for a batch, with this presenter as the callback. onSuccess shows the first batch or appends
 * later ones and advances pageIndex, which comes from PageState. onError and onFinished report a
 * failure or an empty state. After destroy the view is null, so every callback and reload does
 * nothing.
 */
package com.dorvovo.presenter.api;

import android.widget.Toast;

import com.dorvovo.presenter.common.Callback;
import com.dorvovo.presenter.common.PageState;
import com.dorvovo.presenter.callback.AdsSource;
import com.dorvovo.presenter.presenter.IAdsPresenter;
import com.dorvovo.presenter.view.AdsView;

import io.swagger.client.model.Ads;
import io.swagger.client.model.ErrorInfo;

import java.util.List;

public class AdsPresenter extends PageState implements Callback<List<Ads>>, IAdsPresenter {
    private AdsView view;
    private AdsSource model;

    public AdsPresenter(AdsView adsView) {
        view = adsView;
        model = new ProfileRemoteSource();
    }

    @Override
    public void onReload() {
        if (view != null) {
            // pageIndex and pageSize are passed to loadAds, which ignores them; the request is skipped
            // when detached.
            model.loadAds(pageIndex, pageSize, this);
        }
    }

    @Override
    public void destroy() {
        view = null;
    }

    @Override
    public void onFinished() {
        if (view != null) {
            view.showEmptyView();
        }
    }

    @Override
    public void onSuccess(List<Ads> ads) {
        if (view != null) {
            // The first batch, at index 0, goes to showAds; later batches go to showMoreAds.
            if (pageIndex == 0) {
                view.showAds(ads);
            } else {
                view.showMoreAds(ads);
            }
            // pageIndex counts items, not pages. After a first batch of 10 ads it becomes 10, so
            // the next batch is appended.
            pageIndex += ads.size();
        }

    }

    @Override
    public void onError(ErrorInfo error) {
        if (view != null) {
            Toast.makeText(view.getContext(), error.getErrorMsg(), Toast.LENGTH_SHORT).show();
            view.hideProgress();
        }
    }
}
