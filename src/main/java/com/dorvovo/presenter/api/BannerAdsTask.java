/*
 * Background task that fetches the ads list for banner 1 through the generated API client and
 * returns it for the base task to deliver to the callback given in the constructor.
 */
package com.dorvovo.presenter.api;

import com.dorvovo.presenter.common.Callback;
import com.dorvovo.presenter.task.CallbackTask;

import io.swagger.client.api.DefaultApi;
import io.swagger.client.model.Ads;

import java.util.List;

class BannerAdsTask extends CallbackTask<List<Ads>> {
    final ProfileRemoteSource banner;

    BannerAdsTask(ProfileRemoteSource banner, Callback<List<Ads>> callback) {
        super(callback);
        this.banner = banner;
    }

    @Override
    protected List<Ads> doBackground() throws Throwable {
        // The banner id is the literal 1, so every instance requests the same banner's ads.
        return DefaultApi.getInstance().bannersBannerIdAdsGet(1, null, true);
    }
}
