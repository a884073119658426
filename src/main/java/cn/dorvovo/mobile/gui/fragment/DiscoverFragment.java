/*
 * Builds the Discover home list: a vertical RecyclerView backed by HomeAdapter and fed by four
 * presenters from PresenterFactory, for list items, categories, one album and one showbox, which
 * call back into the view methods here. initData creates the presenters and makes one request call
 * on each. showList replaces the rows and the date header, appendList adds the pages that
 * DiscoverScrollListener asks for, and hideProgress shows the error panel when nothing is loaded.
 * The package-visible fields and the loading flag are read and written directly by the listeners
 * in this package. Pull-to-refresh restarts the list, showbox and album presenters from page 0,
 * and onDestroyView destroys all four.
 */
package cn.dorvovo.mobile.gui.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.dorvovo.mobile.R;
import cn.dorvovo.mobile.adapter.HomeAdapter;
import cn.dorvovo.mobile.base.BaseSwipeFragment;
import cn.dorvovo.mobile.media.PrefKeys;
import cn.dorvovo.mobile.ui.FirstRunGuide;
import cn.dorvovo.mobile.ui.GuideOverlay;
import cn.dorvovo.mobile.ui.ViewStateManager;

import com.dorvovo.presenter.api.AlbumsPresenter;
import com.dorvovo.presenter.api.LatestVideosPresenter;
import com.dorvovo.presenter.api.ShowboxesPresenter;
import com.dorvovo.presenter.factory.PresenterFactory;
import com.dorvovo.presenter.presenter.CommentView;
import com.dorvovo.presenter.presenter.EmptyView;
import com.dorvovo.presenter.presenter.ErrorView;
import com.dorvovo.presenter.presenter.AlbumListPresenter;
import com.dorvovo.presenter.view.AlbumListView;
import com.dorvovo.presenter.view.CategoryView;
import com.dorvovo.presenter.view.CreateDeleteView;
import com.dorvovo.presenter.view.DeleteView;
import com.dorvovo.presenter.view.ListItemView;
import com.dorvovo.presenter.view.ShowboxListView;
import com.velnonex.baselibrary.util.DateUtil;

import io.swagger.client.model.Album;
import io.swagger.client.model.Category;
import io.swagger.client.model.CreateResponse;
import io.swagger.client.model.DeleteResponse;
import io.swagger.client.model.ListItem;
import io.swagger.client.model.Showbox;

import java.util.Date;
import java.util.List;

/**
 * 发现
 *
 */

public class DiscoverFragment extends BaseSwipeFragment implements
        ShowboxListView, DeleteView, CreateDeleteView,
        ListItemView, AlbumListView, CategoryView {

    /**
     * Left package-private because the scroll and click listeners in this package read these views
     * and the layout manager directly.
     */
    RecyclerView recyclerView;
    LinearLayoutManager layoutManager;
    TextView weekView;
    TextView dateView;
    LinearLayout recommendLayout;

    private TextView titleView;
    private ImageView searchIcon;

    /**
     * Date shown in the header. It starts as today, then follows the timedrop of the first item of
     * each new list and of the row scrolled to.
     */
    Date currentDate;

    private GuideOverlay headerHelper;
    HomeAdapter adapter;
    /**
     * Typed as ErrorView but created from the ListItemView overload and cast to
     * LatestVideosPresenter whenever paging is reset, so the factory must return that class here.
     */
    ErrorView listPresenter;
    private EmptyView categoryPresenter;
    private CommentView showboxPresenter;
    private AlbumListPresenter albumPresenter;

    private ListItem selectedItem;

    /**
     * Raised when a list request is sent and cleared by showList, appendList or hideProgress.
     * DiscoverScrollListener checks it so that scrolling sends no further page request while one
     * is pending.
     */
    boolean loading = false;

    /**
     * Time in milliseconds of the last tap on the date header, kept for ScrollToTopClickListener's
     * double-tap check. 0 means no first tap is pending.
     */
    long lastTapTime = 0;
    /**
     * Mirrors setUserVisibleHint, so showList shows the guide only while this page is on screen.
     */
    private boolean visibleToUser = false;

    public static DiscoverFragment newInstance() {
        return new DiscoverFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_discover;
    }

    @Override
    protected void initViews() {
        recyclerView = (RecyclerView) findView(R.id.recommend_list);
        dateView = (TextView) findView(R.id.date);
        weekView = (TextView) findView(R.id.week);
        recommendLayout = (LinearLayout) findView(R.id.recommend);
        stateView = new ViewStateManager(null, findView(R.id.error_layout));
        titleView = (TextView) findView(R.id.title);
        searchIcon = (ImageView) findView(R.id.search);
        swipeRefreshLayout.setHorizontalScroll(true);
    }

    @Override
    protected void initData() {
        // The layout manager is kept in a field because both scroll listeners read its first
        // visible position.
        layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        // The header shows today's date until the first list arrives and replaces it.
        currentDate = new Date();
        dateView.setText(DateUtil.formatDate(currentDate));
        weekView.setText(DateUtil.formatWeek(currentDate));
        listPresenter = PresenterFactory.getInstance().createPresenter((ListItemView) this);
        adapter = new HomeAdapter(getContext(), recyclerView);
        recyclerView.setAdapter(adapter);
        listPresenter.onRetry();
        // Raised right after the first request so that DiscoverScrollListener does not ask for
        // another page before a result comes back.
        loading = true;
        categoryPresenter = PresenterFactory.getInstance().createPresenter((CategoryView) this);
        categoryPresenter.onEmptyShown();
        albumPresenter = PresenterFactory.getInstance().createPresenter((AlbumListView) this);
        ((AlbumsPresenter) albumPresenter).setPageSize(1);//latest album
        showboxPresenter = PresenterFactory.getInstance().createPresenter((ShowboxListView) this);
        ((ShowboxesPresenter) showboxPresenter).setPageSize(1);//latest showbox
        // With page size 1, showAlbums and showShowboxes each receive at most one item, and they
        // pass only the first element on to the adapter.
        albumPresenter.onItemClicked(1);
        showboxPresenter.onCommentPosted();
        // Created here but shown later, from showList or setUserVisibleHint, once there is data
        // and the page is visible.
        headerHelper = new FirstRunGuide(PrefKeys.GUIDE_DISCOVER, R.drawable.guide_page10038);
        // loadingView is checked for null at every use in this class.
        if (loadingView != null) {
            loadingView.show();
        }
    }

    @Override
    protected void initListeners() {
        searchIcon.setOnClickListener(new SearchClickListener2(this));
        adapter.setOnItemClickListener(new PlayItemClickListener(this));
        // Two scroll listeners run on every scroll: one asks for more pages, the other updates the
        // date header and swipe refresh.
        recyclerView.addOnScrollListener(new DiscoverScrollListener(this, layoutManager));
        recyclerView.addOnScrollListener(new DateHeaderScrollListener(this));
        recommendLayout.setOnClickListener(new ScrollToTopClickListener(this));
        stateView.setListener(new DiscoverRetryListener(this));
    }

    @Override
    public void showList(List<ListItem> videos) {
        // videos is assumed non-null. The header date comes from the first item's timedrop, and an
        // empty list keeps the previous date.
        if (videos.size() > 0) {
            currentDate = videos.get(0).getTimedrop();
            weekView.setText(DateUtil.formatWeek(currentDate));
            dateView.setText(DateUtil.formatDate(currentDate));
        }
        adapter.setData(videos);
        // The guide needs both visibility and an attached activity; setUserVisibleHint covers data
        // that arrives before the page is shown.
        if (visibleToUser && getActivity() != null) {
            headerHelper.show(getActivity(), recyclerView);
        }
        if (loadingView != null) {
            loadingView.hide();
        }
        // Ending the refresh and clearing loading lets a later scroll request the next page.
        stopRefresh();
        loading = false;
    }

    @Override
    public void appendList(List<ListItem> videos) {
        // Later pages only add rows and clear the flag; the header date and the guide are left
        // alone.
        adapter.appendData(videos);
        loading = false;
    }

    @Override
    public void showProgress() {
    }

    @Override
    public void showEmptyView() {
    }

    @Override
    public void hideProgress() {
        // Stops the spinner and clears loading so a later scroll can request again, whether or not
        // rows exist.
        swipeRefreshLayout.setRefreshing(false);
        // The error panel is shown only when nothing is loaded.
        if (adapter.getItemCount() <= 0) {
            stateView.showError();
        }
        loading = false;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // All four presenters are created in initData, so this teardown assumes initData has run.
        listPresenter.destroy();
        categoryPresenter.destroy();
        showboxPresenter.destroy();
        albumPresenter.destroy();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        visibleToUser = isVisibleToUser;
        // This hint can arrive before initData, while adapter is still null, hence the check.
        // headerHelper is reached only when the adapter already has items, which means initData
        // has run.
        if ((isVisibleToUser && adapter != null && adapter.getItemCount() > 0)
                && getActivity() != null) {
            headerHelper.show(getActivity(), recyclerView);
        }
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        ((LatestVideosPresenter)listPresenter).setPageIndex(0);
        // Each presenter is set back to page 0 before its reload, so it starts again from its
        // first page. Categories are not requested again on refresh.
        listPresenter.onRetry();
        ((ShowboxesPresenter)showboxPresenter).setPageIndex(0);
        ((ShowboxesPresenter)showboxPresenter).setPageSize(1);
        ((AlbumsPresenter)albumPresenter).setPageIndex(0);
        ((AlbumsPresenter)albumPresenter).setPageSize(1);// 顶部showbox和album各加载一条
        showboxPresenter.onCommentPosted();
        albumPresenter.onItemClicked(1);
    }

    @Override
    public void showCategories(List<Category> categories) {
        // This callback also hides the loading view and ends the refresh, so whichever of the list
        // and the categories arrives first clears the spinner.
        adapter.setCategories(categories);
        if (loadingView != null) {
            loadingView.hide();
        }
        stopRefresh();
    }

    @Override
    public void showAlbums(List<Album> albums) {
        // A null or empty result leaves the adapter's current album in place; otherwise only the
        // first album is used.
        if (albums != null && albums.size() >= 1) {
            adapter.setAlbum(albums.get(0));
        }
    }

    /**
     * Album pages beyond the first are ignored; only the single header album is shown.
     */
    @Override
    public void appendAlbums(List<Album> albums) {
    }

    @Override
    public void showShowboxes(List<Showbox> showboxes) {
        // As with albums, a null or empty result keeps the current showbox.
        if (showboxes != null && showboxes.size() >= 1) {
            adapter.setShowbox(showboxes.get(0));
        }
    }

    @Override
    public void showMoreShowboxes(List<Showbox> showboxes) {
    }

    /**
     * The create and delete callbacks from here down are required by the implemented view
     * interfaces and do nothing in this fragment.
     */
    @Override
    public void onDelayed(CreateResponse response, int videoId) {
    }

    @Override
    public void onDelayCancelled(DeleteResponse response, int videoId) {
    }

    @Override
    public void onDelayRemoved(DeleteResponse response) {
    }

    @Override
    public void showCreated(CreateResponse mResult) {
    }

    @Override
    public void showDeleted(DeleteResponse mResult) {
    }
}
