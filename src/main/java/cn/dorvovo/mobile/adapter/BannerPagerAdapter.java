/*
 * Feeds a ViewPager with one banner page per ad, built once and kept in bannerViews at the same
 * index as its ad. Any non-empty ad list gets a huge page count, and instantiateItem folds each
 * page back onto an ad index, so the banner can keep being swiped. Each page's tap goes to an
 * AdsClickListener built for this adapter and that ad.
 */
package cn.dorvovo.mobile.adapter;

import android.content.Context;
import android.net.Uri;
import android.support.v4.view.PagerAdapter;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.dorvovo.mobile.R;
import cn.dorvovo.mobile.image.ImageUrlBuilder;

import com.facebook.drawee.view.SimpleDraweeView;

import io.swagger.client.model.Ads;

import java.util.ArrayList;
import java.util.List;

public class BannerPagerAdapter extends PagerAdapter {

    Context context;
    private List<Ads> ads;
    private List<View> bannerViews;

    public BannerPagerAdapter(Context context, List<Ads> ads) {
        this.ads = ads;
        this.context = context;
        bannerViews = new ArrayList<>();
        // A null list becomes empty, so the loop and getCount see zero ads and the pager shows no
        // pages.
        if (this.ads == null) {
            this.ads = new ArrayList<>();
        }
        initBannerViews();
    }

    /**
     * bannerViews is first filled by this method from the constructor, and rebuilt by setAds.
     */
    private void initBannerViews() {
        if (ads != null) {
            for (Ads ad : ads) {
                bannerViews.add(createBannerView(ad));
            }
        }
    }

    /**
     * Inflated without a parent because the pager attaches it later. An ad with no image file gets
     * an empty URI.
     */
    private View createBannerView(Ads ad) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_discover_banner, null);

        ((SimpleDraweeView) view.findViewById(R.id.image))
                .setImageURI(Uri.parse(ad.getImgFile() == null ?
                        "" :
                        ImageUrlBuilder.getInstance().largeUrl(ad.getImgFile().getUrl())));
        view.setOnClickListener(new AdsClickListener(this, ad));
        return view;
    }

    public void setAds(List<Ads> ads) {
        // Views and ads are rebuilt together so that index i of each refers to the same ad. The
        // list is copied, so a caller that passes the constructor's list back loses nothing.
        this.ads = new ArrayList<>(ads);
        bannerViews.clear();
        initBannerViews();
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // Non-empty ads give Integer.MAX_VALUE pages, which instantiateItem maps back onto the
        // real ads.
        return ads != null && ads.size() != 0 ? Integer.MAX_VALUE : 0;
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        return view == o;
    }

    /**
     * should 1:1
     *
     * @return 1f
     */
    @Override
    public float getPageWidth(int position) {
        return 1f;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Wraps the page onto an ad. With 3 ads, page 7 gives 7 % 3 = 1, the second ad.
        position = position % bannerViews.size();

        View view = bannerViews.get(position);
        Log.e("viewpager_tag_1", view.toString());
        // A View can have only one parent. If the cached view for this ad is already in the pager,
        // a fresh copy is built for this page. With a single ad, for example, neighbouring pages
        // both map to index 0.
        if (view.getParent() == container) {
            view = createBannerView(ads.get(position));
            Log.e("viewpager_tag", view.toString());
        }
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        if (object instanceof View) {
            container.removeView((View) object);
        }
    }

    public int getBasePosition() {
        return 0;
    }
}
