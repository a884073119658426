package com.dorvovo.presenter.callback;

import com.dorvovo.presenter.common.Callback;

/**
 * Loads one page of banner ads.
 */
public interface AdsSource {
    void loadAds(int page, int pageSize, Callback callback);
}
