/*
 * Receives lists of Ads: showAds for a first list, showMoreAds for further data.
 */
package com.dorvovo.presenter.view;

import io.swagger.client.model.Ads;

import java.util.List;

public interface AdsView extends BaseView{
    void showAds(List<Ads> data);
    void showMoreAds(List<Ads> data);
}
