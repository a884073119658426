/*
 * Shows a vertical list of videos that comes either from a search query or from a show, depending
 * on the intent's action extra. initData reads the intent, builds the views and both presenters,
 * then makes the first request. Results come back through showVideos, appendVideos and
 * hideProgress. A pull refresh sets refreshPending and reloads from page 0, and the next
 * showVideos or hideProgress stops the spinner and clears the flag. searchSize caps loading: once
 * the adapter holds that many items, loadData stops making requests.
 */
package cn.dorvovo.mobile.gui;

import android.content.Context;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewStub;
import android.widget.TextView;

import cn.dorvovo.mobile.R;
import cn.dorvovo.mobile.adapter.VideoListAdapter4;
import cn.dorvovo.mobile.base.BaseSwipeActivity;
import cn.dorvovo.mobile.listener.Refreshable;
import cn.dorvovo.mobile.ui.ViewStateManager;
import cn.dorvovo.mobile.ui.ViewStubLoadingIndicator;

import com.dorvovo.presenter.api.SearchQueryPresenter;
import com.dorvovo.presenter.factory.PresenterFactory;
import com.dorvovo.presenter.presenter.AvatarView;
import com.dorvovo.presenter.presenter.PlayerControlView;
import com.dorvovo.presenter.view.VideoFlowView;
import com.dorvovo.presenter.view.VideoPageView;
import com.velnonex.baselibrary.widget.DividerDecoration;

import io.swagger.client.model.IndexPageSeg;
import io.swagger.client.model.Video;

import java.util.List;

import org.xutils.common.util.DensityUtil;

public class VideoListActivity extends BaseSwipeActivity implements Refreshable, VideoPageView, VideoFlowView {
    // ViewHolder
    private RecyclerView videoList;
    private TextView titleView;
    private TextView clearView;
    private VideoListAdapter4 adapter;
    private LinearLayoutManager layoutManager;

    // Data
    private IndexPageSeg.ActionTypeEnum actionType;
    /**
     * Id of the show whose videos are listed; 0 when the intent has no id extra.
     */
    private int showId;
    private AvatarView searchPresenter;
    private PlayerControlView showPresenter;
    /**
     * Search text taken from the intent's data extra.
     */
    private String searchQuery;
    /**
     * Expected total number of results; -1 means unknown, and then loadData requests every time.
     */
    private int searchSize = -1;
    // set by a pull refresh, cleared once the next result arrives
    protected boolean refreshPending = false;


    @Override
    protected void initViews() {
        titleView = (TextView) findViewById(R.id.title);
        videoList = (RecyclerView) findViewById(R.id.video_list);
        clearView = (TextView) findViewById(R.id.clear);
        clearView.setVisibility(View.GONE);
    }

    @Override
    protected void initData() {
        // toolbar back
        initToolbarWithHome();
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_back_gray);

        titleView.setText(getIntent().getStringExtra("title"));

        searchQuery = getIntent().getStringExtra("data");
        showId = getIntent().getIntExtra("id", 0);
        searchSize = getIntent().getIntExtra("searchsize", -1);
        // Only a value equal to showbox's ordinal selects show mode; every other value selects
        // search, and a missing extra counts as 0.
        actionType = getIntent().getIntExtra("action", 0) ==
                IndexPageSeg.ActionTypeEnum.showbox.ordinal() ? IndexPageSeg.ActionTypeEnum.showbox :
                IndexPageSeg.ActionTypeEnum.search;

        // offset to trigger refresh
        if (swipeRefreshLayout != null) {
            // The distance is given in dp and converted to pixels, so it is the same physical
            // length on any screen density.
            swipeRefreshLayout.setDistanceToTriggerSync(DensityUtil.dip2px(100));
        }

        // view states
        errorView = new ViewStateManager(null, findViewById(R.id.error_layout),
                findViewById(R.id.empty_layout));
        // The loading layout comes from a ViewStub.
        loadingView = new ViewStubLoadingIndicator((ViewStub) findViewById(R.id.loading_layout));
        errorView.setPlaceholderIcon(R.drawable.ic_no_recent);

        // video flow
        adapter = new VideoListAdapter4(this, videoList, false, true);
        // Kept in a field because initListeners passes the same layout manager to the scroll
        // listener.
        layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        videoList.setLayoutManager(layoutManager);
        videoList.addItemDecoration(new DividerDecoration(this, DividerItemDecoration.VERTICAL));
        videoList.setAdapter(adapter);

        // The cast selects the view interface the presenter receives, since this activity
        // implements both VideoPageView and VideoFlowView.
        searchPresenter = PresenterFactory.getInstance().createPresenter2((VideoPageView) this);
        showPresenter = PresenterFactory.getInstance().createPresenter4(this);

        // The indicator is shown before the first request and hidden once showVideos receives a
        // result.
        loadingView.show();
        loadData();
    }

    @Override
    protected void initListeners() {
        // listeners
        adapter.setOnItemClickListener(new VideoListItemClickListener(this));
        videoList.addOnScrollListener(new VideoListScrollListener(this, layoutManager));
        errorView.setListener(new VideoListRetryListener(this));
    }


    @Override
    public void reloadVideos() {
        super.reloadVideos();
        // The flag is set before reloading, so whichever callback ends the request, showVideos or
        // hideProgress, stops the swipe spinner.
        refreshPending = true;
        reloadData();
    }

    /**
     * Requests data only while the list may be incomplete. With searchSize 20 and 20 items held,
     * no request is made. With 15 items, with no data yet, or with searchSize -1, the active
     * presenter is asked again.
     */
    final void loadData() {
        if (actionType == IndexPageSeg.ActionTypeEnum.search) {    // 视频搜索
            if (searchSize < 0 || adapter.getData() == null ||
                    searchSize > adapter.getData().size()) {
                searchPresenter.onAvatarChanged(searchQuery);
            }
        } else if (actionType == IndexPageSeg.ActionTypeEnum.showbox) {
            if (searchSize < 0 || adapter.getData() == null ||
                    searchSize > adapter.getData().size()) {
                showPresenter.onPlayStateChanged(showId);
            }
        }
    }

    /**
     * Resets the active presenter to page 0 and requests again, ignoring searchSize so a refresh
     * always fetches. The search presenter is held as AvatarView and must be cast to
     * SearchQueryPresenter to reset its page, while the show presenter has setPageIndex directly.
     */
    final void reloadData() {
        if (actionType == IndexPageSeg.ActionTypeEnum.search) {    // 视频搜索
            ((SearchQueryPresenter) searchPresenter).setPageIndex(0);
            searchPresenter.onAvatarChanged(searchQuery);
        } else if (actionType == IndexPageSeg.ActionTypeEnum.showbox) {
            showPresenter.setPageIndex(0);
            showPresenter.onPlayStateChanged(showId);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_video_list;
    }

    @Override
    public void finishRefreshing() {
        stopRefreshIfActive();
    }

    @Override
    public void showVideos(List<Video> videos) {
        // Replaces the whole list. A null or empty list shows the empty placeholder.
        adapter.setData(videos);
        loadingView.hide();
        if (videos == null || videos.size() == 0) {
            errorView.showPlaceholder();
        } else {
            errorView.hidePlaceholder();
        }
        // finishRefreshing is called before the flag is cleared, so the swipe spinner stops for
        // this result only.
        if (refreshPending) {
            finishRefreshing();
            refreshPending = false;
        }
    }

    @Override
    public void showVideos(List<Video> videos, int page) {
        // The page number is not used; the list is replaced as on a first load.
        showVideos(videos);
    }

    @Override
    public void appendVideos(List<Video> videos) {
        // Appends without changing the placeholders or the refresh flag.
        adapter.appendData(videos);
    }

    @Override
    public void showMoreVideos(List<Video> videos) {
        appendVideos(videos);
    }

    private void updateEmptyState() {
        if (adapter.getData() == null || adapter.getData().size() == 0) {
            // show empty view
            errorView.showPlaceholder();
        } else {
            errorView.hidePlaceholder();
        }
    }

    @Override
    public void showProgress() {
    }

    @Override
    public void showEmptyView() {
    }

    @Override
    public void hideProgress() {
        // With items present the error panel is hidden; otherwise it is shown.
        if (adapter.getData() != null && adapter.getData().size() > 0) {
            errorView.refreshError();
        } else {
            errorView.showError();
        }
        // The flag is also cleared here, so a refresh that ends in hideProgress instead of
        // showVideos still stops the spinner.
        if (refreshPending) {
            finishRefreshing();
            refreshPending = false;
        }
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Both presenters are destroyed because initData creates both, whichever mode is active.
        searchPresenter.destroy();
        showPresenter.destroy();
    }

}
