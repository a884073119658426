package cn.dorvovo.mobile.gui;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import cn.dorvovo.mobile.R;
import cn.dorvovo.mobile.adapter.FragmentsPagerAdapter;
import cn.dorvovo.mobile.base.BaseFragment;
import cn.dorvovo.mobile.base.BaseSwipeActivity;
import cn.dorvovo.mobile.gui.fragment.RecentVideoFragment;
import cn.dorvovo.mobile.gui.fragment.SubscribeFragment;
import cn.dorvovo.mobile.listener.Refreshable;

import java.util.ArrayList;
import java.util.List;

import org.xutils.common.util.DensityUtil;

/**
 * Play history: the recent plays and the watch-later list on two pages. A pull reloads the current
 * page; the clear button empties the current page's list.
 */
public class PlayHistoryActivity extends BaseSwipeActivity implements Refreshable, ViewPager.OnPageChangeListener {

    private TextView titleView;
    private TextView clearView;
    private TabLayout tabLayout;
    /**
     * Read by PlayHistoryClickListener, together with fragments, to find the current page.
     */
    ViewPager pages;
    /**
     * Page 0 recent plays, page 1 watch later; read by PlayHistoryClickListener.
     */
    List<BaseFragment> fragments;
    private FragmentsPagerAdapter pagerAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_play_history;
    }

    @Override
    protected void initViews() {
        titleView = (TextView) findViewById(R.id.title);
        clearView = (TextView) findViewById(R.id.clear);
        tabLayout = (TabLayout) findViewById(R.id.tabs);
        pages = (ViewPager) findViewById(R.id.pages);
    }

    @Override
    protected void initData() {
        initToolbarWithHome();
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_back_gray);
        titleView.setText(R.string.title_play_history);

        if (swipeRefreshLayout != null) {
            // A pull has to travel 100dp before it triggers. DensityUtil turns that into pixels
            // for the screen density.
            swipeRefreshLayout.setDistanceToTriggerSync(DensityUtil.dip2px(100));
            // Sideways drags turn the pages instead of pulling.
            swipeRefreshLayout.setHorizontalScroll(true);
        }
        fragments = new ArrayList<>();
        fragments.add(RecentVideoFragment.newInstance());
        fragments.add(SubscribeFragment.newInstance());
        pagerAdapter = new FragmentsPagerAdapter(getSupportFragmentManager(), fragments);
        // Titles are matched by index, so they follow the fragment order: recent play, then watch
        // later.
        pagerAdapter.setTitles(new String[]{getString(R.string.title_recent_play), getString(R.string.title_later)});
        pages.setAdapter(pagerAdapter);
        // setupWithViewPager takes the tab titles from the adapter, so the adapter has to be set
        // first.
        tabLayout.setupWithViewPager(pages);
    }

    @Override
    protected void initListeners() {
        clearView.setOnClickListener(new PlayHistoryClickListener(this));
        pages.addOnPageChangeListener(this);
    }

    /**
     * A pull reloads the current page from its first page.
     */
    @Override
    public void reloadVideos() {
        super.reloadVideos();
        int pos = pages.getCurrentItem();
        // The range check keeps an out-of-range current item from throwing.
        if (pos >= 0 && pos < fragments.size()) {
            // Only the page shown reloads; the other page keeps its list.
            fragments.get(pos).onLazyLoad();
        }
    }

    /**
     * A page finished loading.
     */
    @Override
    public void finishRefreshing() {
        // Both pages share the one indicator of this screen.
        stopRefreshIfActive();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    /**
     * Pull-to-refresh follows the list of the page now shown: allowed only at its top.
     */
    @Override
    public void onPageSelected(int position) {
        if (position >= 0 && position < fragments.size()) {
            setSwipeEnabled(fragments.get(position).getMenuRes());
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
