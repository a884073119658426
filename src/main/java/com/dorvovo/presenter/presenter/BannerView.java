/*
 * Presenter interface notified with the ad id when a banner is clicked.
 */
package com.dorvovo.presenter.presenter;

public interface BannerView extends BasePresenter{

    void onBannerClicked(int adId);
}
