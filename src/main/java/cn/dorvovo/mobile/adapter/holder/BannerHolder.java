/*
 * Drives the home-page banner: a ViewPager of ads with a page indicator, an auto-advance timer,
 * and a header with the unread-recommendation count and login-dependent icons. The constructor
 * wires pager, adapter and indicator and starts a BannerTimer that moves one page every five
 * seconds. bindRecommend pauses that timer, refreshes header and ads, jumps to the adapter's base
 * position and restarts it. The timerRunning flag, shared with BannerTouchListener, makes cancel
 * and start happen only when they change the timer's state.
 */
package cn.dorvovo.mobile.adapter.holder;

import android.content.Context;
import android.net.Uri;
import android.os.CountDownTimer;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.dorvovo.mobile.R;
import cn.dorvovo.mobile.adapter.BannerPagerAdapter;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dorvovo.presenter.presenter.LoginSession;
import com.velnonex.view.CustomBottomPageIndicator;

import io.swagger.client.model.Ads;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class BannerHolder {
    private ViewPager viewPager;
    private BannerPagerAdapter adapter;
    private CustomBottomPageIndicator indicator;
    private Context context;
    private TextView lastInfoView;
    private FrameLayout lastInfoLayout;
    private ImageView recommendBanner;
    private SimpleDraweeView bannerIcon;
    private RelativeLayout recommendEnterLayout;
    private ImageView recommendIconView;

    public BannerHolder(View contentView, Context context) {
        Log.e("create_ad", this.toString());
        this.context = context;
        viewPager = (ViewPager) contentView.findViewById(R.id.banner_pages);
        // Starts with an empty list so the pager has an adapter before any ads arrive;
        // bindRecommend later swaps the ads in with setAds.
        adapter = new BannerPagerAdapter(context, new ArrayList<>());
        indicator = (CustomBottomPageIndicator) contentView.findViewById(R.id.indicator);
        lastInfoView = (TextView) contentView.findViewById(R.id.last_info);
        lastInfoLayout = (FrameLayout) contentView.findViewById(R.id.last_info_layout);
        recommendBanner = (ImageView) contentView.findViewById(R.id.recommend_banner);
        bannerIcon = (SimpleDraweeView) contentView.findViewById(R.id.icon);
        recommendEnterLayout = (RelativeLayout) contentView.findViewById(R.id.recommend_enter_layout);
        recommendIconView = (ImageView) contentView.findViewById(R.id.recommend_icon);
        viewPager.setAdapter(adapter);
        indicator.setViewPager(viewPager);
        timerRunning = true;
        // Runs for as long as the current epoch time, i.e. practically forever, advancing every 5 seconds
        timer = new BannerTimer(this, System.currentTimeMillis(), 5000).start();
        try {
            viewPager.setOnTouchListener(new BannerTouchListener(this));
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    public RelativeLayout getRecommendEnterLayout() {
        return recommendEnterLayout;
    }

    public TextView getLastInfoView() {
        return lastInfoView;
    }

    public FrameLayout getLastInfoLayout() {
        return lastInfoLayout;
    }

    /**
     * True while the timer is counting; BannerTouchListener and bindRecommend both read and write
     * it so cancel and start stay paired.
     */
    boolean timerRunning;

    CountDownTimer timer;


    public void bindRecommend(List<Ads> recommendList, int layoutVisibility, int unreadCount) {
        if (lastInfoLayout != null) {
            lastInfoLayout.setVisibility(layoutVisibility);
        }

        // Zero shows the no-new-recommendations text; other counts are capped as text, so 150
        // becomes "99+" while 42 stays "42".
        if (0 == unreadCount) {
            if (lastInfoView != null) {
                lastInfoView.setText(R.string.title_no_new_recommend);
            }
        } else if (lastInfoView != null) {
            String output = "" + unreadCount;
            if (unreadCount > 99) {
                output = "99+";
            }
            lastInfoView.setText(String.format(context.getString(R.string.title_recommend_info), output));
        }
        // Pauses auto-advance while the ads and pager position are replaced, so a tick cannot move
        // the pager mid-update.
        if (null != timer && timerRunning) {
            timer.cancel();
            timerRunning = false;
        }

        // A null list is treated as empty, so the indicator gets 0 and the adapter an empty list
        // rather than null.
        if(recommendList == null){
            recommendList = new ArrayList<>();
        }
        if (viewPager.getAdapter() == null) {
            adapter = new BannerPagerAdapter(context, recommendList);
            viewPager.setAdapter(adapter);
        }
        if (recommendBanner != null) {
            recommendBanner.setImageResource(R.drawable.ic_for_you);
        }

        if (bannerIcon != null) {
            bannerIcon.setImageURI(Uri.parse("res:///2130837752"));
        }
        if (recommendIconView != null) {
            if (LoginSession.getInstance().isLoggedIn()) {
                recommendIconView.setImageResource(R.drawable.ic_homepage_recommend_login);
            } else {
                recommendIconView.setImageResource(R.drawable.ic_homepage_recommend_unlogin);
            }
        }

        // Both branches set the read count to the list size; the else branch is the empty list,
        // giving 0.
        if (recommendList.size() > 0) {
            indicator.setReadCount(recommendList.size());
            indicator.refresh();
        }else{
            indicator.setReadCount(0);
            indicator.refresh();
        }
        adapter.setAds(recommendList);

        // Jumps without animation to the position the adapter reports as its base, so each new
        // list starts from the same page.
        viewPager.setCurrentItem(adapter.getBasePosition(), false);
        // CountDownTimer.start counts again from the full length, resuming the five-second
        // advance.
        if (null != timer && !timerRunning) {
            timer.start();
            timerRunning = true;
        }


    }

    /**
     * Ticks once per interval and holds the holder only through a WeakReference, so a pending
     * timer does not keep the holder and its views reachable after they are discarded.
     */
    static class BannerTimer extends CountDownTimer {

        private WeakReference<BannerHolder> holder;

        public BannerTimer(BannerHolder holder, long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
            this.holder = new WeakReference<BannerHolder>(holder);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // If the holder has been collected, the tick does nothing.
            if (holder.get() != null) {
                BannerHolder realHolder = holder.get();
                if (realHolder.viewPager != null && realHolder.adapter != null) {
                    // Advances one page with a smooth scroll; with zero pages the pager is left
                    // alone.
                    if (realHolder.adapter.getCount() > 0) {
                        realHolder.viewPager.setCurrentItem(realHolder.viewPager.getCurrentItem() + 1, true);
                    }
                }
            }
        }

        @Override
        public void onFinish() {


        }
    }

}
