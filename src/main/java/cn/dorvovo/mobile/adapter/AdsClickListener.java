/*
 * Click handler tied to one ad and the banner adapter that owns it; a click hands the ad and the
 * adapter's context to PushNavigator.openAds with false.
 */
package cn.dorvovo.mobile.adapter;

import android.view.View;

import cn.dorvovo.mobile.push.PushNavigator;

import io.swagger.client.model.Ads;

class AdsClickListener implements View.OnClickListener {
    final BannerPagerAdapter owner;
    final Ads ads;

    AdsClickListener(BannerPagerAdapter owner, Ads ads) {
        this.owner=owner;
        this.ads=ads;
    }

    @Override
    public void onClick(View view) {
        PushNavigator.openAds(owner.context, ads, false);
    }
}
