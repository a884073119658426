/*
 * Loads banner ads by starting a BannerAdsTask; the position and limit arguments are not passed on
 * to it.
 */
package com.dorvovo.presenter.api;

import org.xutils.x;

import com.dorvovo.presenter.callback.AdsSource;
import com.dorvovo.presenter.common.Callback;

public class ProfileRemoteSource implements AdsSource {
    @Override
    public void loadAds(int position, int limit, Callback callback) {
        x.task().start(new BannerAdsTask(this, callback));
    }
}
