/*
 * Deprecated discover page that fills four sections, each from its own presenter: a banner pager
 * of ads, a horizontal category grid, a two-column album grid and a paged showbox list. initViews
 * finds the views, initData builds layouts, adapters and presenters and starts all four loads, and
 * initListeners then wires the package-private listener classes, which call back into its fields.
 * Every onVisible reruns onLazyLoad. Four successes hide the loading view; four finished loads
 * with fewer successes show the error panel.
 */
package cn.dorvovo.mobile.gui.fragment;

import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.dorvovo.mobile.R;
import cn.dorvovo.mobile.adapter.AlbumAdapter2;
import cn.dorvovo.mobile.adapter.BannerPagerAdapter;
import cn.dorvovo.mobile.adapter.CategoryAdapter;
import cn.dorvovo.mobile.adapter.ShowboxAdapter;
import cn.dorvovo.mobile.base.BaseSwipeFragment;
import cn.dorvovo.mobile.ui.ViewStateManager;

import com.dorvovo.presenter.api.ShowboxesPresenter;
import com.dorvovo.presenter.factory.PresenterFactory;
import com.dorvovo.presenter.presenter.AlbumListPresenter;
import com.dorvovo.presenter.presenter.CommentView;
import com.dorvovo.presenter.presenter.EmptyView;
import com.dorvovo.presenter.presenter.IAdsPresenter;
import com.dorvovo.presenter.view.AdsView;
import com.dorvovo.presenter.view.AlbumListView;
import com.dorvovo.presenter.view.CategoryView;
import com.dorvovo.presenter.view.ShowboxListView;

import com.velnonex.baselibrary.widget.DividerDecoration;

import io.swagger.client.model.Ads;
import io.swagger.client.model.Album;
import io.swagger.client.model.Category;
import io.swagger.client.model.Showbox;

import java.util.List;

import org.xutils.common.util.DensityUtil;

@Deprecated
public class DiscoverTestFragment extends BaseSwipeFragment implements AdsView, ShowboxListView, AlbumListView, CategoryView {
    private ViewPager bannerPages;
    private RecyclerView categoryList;
    private RecyclerView albumList;
    private RecyclerView showboxList;
    private TextView albumTitle;
    private TextView categoryTitle;
    private TextView albumMore;
    private TextView searchTitle;
    /**
     * Kept as a field because the showbox scroll listener needs the same layout manager the list
     * uses.
     */
    private LinearLayoutManager linearLayoutManager;
    /**
     * Package-visible so DiscoverSearchClickListener can scroll the page to the top.
     */
    NestedScrollView scrollView;
    private AlbumAdapter2 albumAdapter;
    private CategoryAdapter categoryAdapter;
    private BannerPagerAdapter bannerAdapter;
    private ShowboxAdapter showAdapter;

    private AlbumListPresenter albumPresenter;
    private EmptyView categoryPresenter;
    private IAdsPresenter adsPresenter;
    /**
     * Package-visible so DiscoverScrollListener2 can request more showboxes.
     */
    CommentView showboxPresenter;
    /**
     * Time of the last search tap in milliseconds, read and reset by DiscoverSearchClickListener;
     * 0 means there has been no recent tap.
     */
    long lastSearchClickTime = 0;

    public static DiscoverTestFragment newInstance() {
        return new DiscoverTestFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_discover_test;
    }

    @Override
    protected void initViews() {
        bannerPages = (ViewPager) findView(R.id.banner_pages);
        categoryList = (RecyclerView) findView(R.id.list_categoy);
        albumList = (RecyclerView) findView(R.id.list_album);
        showboxList = (RecyclerView) findView(R.id.list_showbox);

        RelativeLayout albumTitleLayout = (RelativeLayout) findView(R.id.title_album);
        albumTitle = (TextView) albumTitleLayout.findViewById(R.id.title);
        albumMore = (TextView) albumTitleLayout.findViewById(R.id.more);

        RelativeLayout categoryTitleLayout = (RelativeLayout) findView(R.id.title_category);
        categoryTitle = (TextView) categoryTitleLayout.findViewById(R.id.title);
        categoryTitleLayout.findViewById(R.id.more).setVisibility(View.GONE);
        searchTitle = (TextView) findView(R.id.title);
        scrollView = (NestedScrollView) findView(R.id.scrollview);
        // Only an error layout is passed, so the state manager has no loading view of its own.
        stateView = new ViewStateManager(null, findView(R.id.error_layout));
        swipeRefreshLayout.setHorizontalScroll(true);
    }

    @Override
    protected void initData() {
        categoryTitle.setText(R.string.title_category);
        albumTitle.setText(R.string.tab_special);

        int width = DensityUtil.getScreenWidth();
        // Pads the banner pager by 5% of screen width on each side, truncated to int, so a 1080 px
        // screen gives 54 px left and right.
        bannerPages.setPadding((int) (width * .05), 0, (int) (width * .05), 0);
        // Categories run in a horizontal grid of two rows, so extra items extend sideways rather
        // than down. Unlike the newer page, their count is not capped.
        categoryList.setLayoutManager(new GridLayoutManager(getContext(), 2, GridLayoutManager.HORIZONTAL, false));
        albumList.setLayoutManager(new GridLayoutManager(getContext(), 2, GridLayoutManager.VERTICAL, false));
        linearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        showboxList.setLayoutManager(linearLayoutManager);
        showboxList.addItemDecoration(new DividerDecoration(getContext(), LinearLayoutManager.VERTICAL));

        albumAdapter = new AlbumAdapter2(getContext());
        categoryAdapter = new CategoryAdapter(getContext());
        showAdapter = new ShowboxAdapter(getContext(), showboxList);
        // showAds and showMoreAds later give this adapter its ads through setAds.
        bannerAdapter = new BannerPagerAdapter(getContext(), null);
        albumList.setAdapter(albumAdapter);
        albumList.setNestedScrollingEnabled(false);
        categoryList.setAdapter(categoryAdapter);
        categoryList.setNestedScrollingEnabled(false);
        showboxList.setAdapter(showAdapter);
        bannerPages.setAdapter(bannerAdapter);

        showboxList.setNestedScrollingEnabled(false);

        categoryPresenter = PresenterFactory.getInstance().createPresenter((CategoryView) this);
        albumPresenter = PresenterFactory.getInstance().createPresenter((AlbumListView) this);
        showboxPresenter = PresenterFactory.getInstance().createPresenter((ShowboxListView) this);
        adsPresenter = PresenterFactory.getInstance().createPresenter((AdsView) this);

        // Starts all four loads; each success raises loadedCount by one.
        categoryPresenter.onEmptyShown();
        albumPresenter.onItemClicked(6);
        adsPresenter.onReload();
        showboxPresenter.onCommentPosted();
        // The loading view hides only once loadedCount reaches 4 in one of the show methods.
        if (loadingView != null) loadingView.show();
    }

    @Override
    protected void initListeners() {
        albumMore.setOnClickListener(new DiscoverAlbumClickListener(this));
        albumAdapter.setOnItemClickListener(new DiscoverAlbumItemClickListener(this));
        categoryAdapter.setOnItemClickListener(new DiscoverCategoryItemClickListener(this));
        showAdapter.setOnItemClickListener(new DiscoverShowItemClickListener(this));
        searchTitle.setOnClickListener(new DiscoverSearchClickListener(this));
        // Near the end of the showbox list, the listener asks the presenter for more showboxes.
        showboxList.addOnScrollListener(new DiscoverScrollListener2(this, linearLayoutManager));

        // An exception while setting the banner touch listener is caught and dropped, leaving the
        // banner without its refresh lock.
        try {
            bannerPages.setOnTouchListener(new DiscoverBannerTouchListener(this));
        } catch (Exception e) {

        }
        // Retry from the error panel reruns onLazyLoad through DiscoverRetryListener2.
        stateView.setListener(new DiscoverRetryListener2(this));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // All four presenters are released with the view; each one is created again only in
        // initData.
        categoryPresenter.destroy();
        albumPresenter.destroy();
        adsPresenter.destroy();
        showboxPresenter.destroy();
    }

    @Override
    public void onLazyLoad() {
        // Both counters reset so each reload is judged against four fresh results.
        loadedCount = 0;
        finishedCount = 0;
        categoryPresenter.onEmptyShown();
        albumPresenter.onItemClicked(6);
        adsPresenter.onReload();
        ((ShowboxesPresenter) showboxPresenter).setPageIndex(0);
        showboxPresenter.onCommentPosted();
    }

    @Override
    public void onVisible() {
        super.onVisible();
        // Each time the page becomes visible, all four sections reload.
        onLazyLoad();
    }

    @Override
    public void showAlbums(List<Album> albums) {
        albumAdapter.setData(albums);
        loadedCount++;
        // Example: ads, categories and showboxes report first (3), then albums make it 4 and the
        // loader hides; any order works.
        if (loadingView != null && loadedCount >= 4) loadingView.hide();
        stopRefresh();
    }

    @Override
    public void appendAlbums(List<Album> albums) {

    }

    @Override
    public void showCategories(List<Category> categories) {
        categoryAdapter.setData(categories);
        loadedCount++;
        if (loadingView != null && loadedCount >= 4) loadingView.hide();
        stopRefresh();
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void showEmptyView() {

    }

    @Override
    public void hideProgress() {
        // Counts a finished load here; once four have come in while fewer than four loaded, the
        // error panel is shown.
        finishedCount++;
        // Example: three sections load and one fails, so finishedCount is 4 and loadedCount is 3,
        // and the error panel shows; loadingView is left to the show methods.
        if (finishedCount >= 4 && loadedCount < 4) stateView.showError();
    }

    @Override
    public void showAds(List<Ads> ads) {
        bannerAdapter.setAds(ads);
        // After new ads arrive, the pager jumps without animation to the adapter's base position.
        bannerPages.setCurrentItem(bannerAdapter.getBasePosition(), false);
        loadedCount++;
        if (loadingView != null && loadedCount >= 4) loadingView.hide();
        stopRefresh();
    }

    @Override
    public void showMoreAds(List<Ads> ads) {
        // Replaces the banner ads without counting a load or stopping the refresh.
        bannerAdapter.setAds(ads);
    }

    @Override
    public void showShowboxes(List<Showbox> showboxes) {
        // Replaces the whole showbox list; further pages come in through showMoreShowboxes
        // instead.
        showAdapter.setData(showboxes);
        loadedCount++;
        if (loadingView != null && loadedCount >= 4) loadingView.hide();
        stopRefresh();
    }

    @Override
    public void showMoreShowboxes(List<Showbox> showboxes) {
        // Appended pages do not touch the counters, so they never affect the loader or the error
        // panel.
        showAdapter.appendData(showboxes);
    }

    // successful and finished loads of the four sections (albums, categories, banners, showboxes)
    private int loadedCount = 0, finishedCount = 0;
}
