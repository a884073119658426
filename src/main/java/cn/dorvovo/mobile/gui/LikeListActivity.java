/*
 * Shows the signed-in user's liked videos in a vertical list with pull-to-refresh, paging, an
 * error/empty panel and removal of single entries. onPresenterReady shows the loading indicator
 * and requests the user's videos. showVideos replaces the list, appendVideos adds a page, and
 * hideProgress handles the failure path. refreshPending links reloadVideos to whichever of
 * showVideos or hideProgress answers, so a pull-to-refresh spinner stops only after its own
 * reload. Deletion goes through the delete presenter, and showDeleted uses selectedVideo and
 * selectedIndex to drop the matching row, while login, like and delay events trigger reloads.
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
import cn.dorvovo.mobile.event.BoolPair;
import cn.dorvovo.mobile.gui.dialog.ConfirmDialog;
import cn.dorvovo.mobile.ui.ViewStateManager;
import cn.dorvovo.mobile.ui.ViewStubLoadingIndicator;

import com.dorvovo.presenter.event.VideoDelayEvent;
import com.dorvovo.presenter.event.VideoLikeEvent;
import com.dorvovo.presenter.factory.PresenterFactory;
import com.dorvovo.presenter.presenter.LoginSession;
import com.dorvovo.presenter.presenter.PlaybackView;
import com.dorvovo.presenter.presenter.SelectionView;
import com.dorvovo.presenter.view.CreateDeleteView;
import com.dorvovo.presenter.view.VideoFlowView;
import com.velnonex.baselibrary.widget.DividerDecoration;

import io.swagger.client.model.CreateResponse;
import io.swagger.client.model.DeleteResponse;
import io.swagger.client.model.Video;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.xutils.common.util.DensityUtil;

public class LikeListActivity extends BaseSwipeActivity implements Refreshable,VideoFlowView,CreateDeleteView{
    private TextView titleView;
    private TextView clearView;
    private RecyclerView videoList;

    PlaybackView videoListPresenter;
    SelectionView deletePresenter;

    private VideoListAdapter4 videoAdapter;
    private LinearLayoutManager layoutManager;
    ConfirmDialog removeDialog;

    /**
     * The row the next removal checks first; -1 means none is remembered.
     */
    protected int selectedIndex;
    protected Video selectedVideo;
    protected boolean refreshPending = false;

    @Override
    protected void initViews() {
        titleView = (TextView) findViewById(R.id.title);
        videoList = (RecyclerView) findViewById(R.id.video_list);
        clearView = (TextView) findViewById(R.id.clear);
    }

    @Override
    protected void initData() {
        initToolbarWithHome();
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_back_gray);
        titleView.setText(R.string.title_like);
        clearView.setVisibility(View.GONE);
        if(swipeRefreshLayout!=null){
            // A 100 dp pull, converted to pixels for the screen's density, is needed before a
            // refresh fires.
            swipeRefreshLayout.setDistanceToTriggerSync(DensityUtil.dip2px(100.0f));
        }
        // The first slot has no view; the error and empty layouts are the panels toggled below.
        errorView = new ViewStateManager(null,
                findViewById(R.id.error_layout),
                findViewById(R.id.empty_layout));
        loadingView = new ViewStubLoadingIndicator((ViewStub) findViewById(R.id.loading_layout));
        errorView.setPlaceholderIcon(R.drawable.ic_no_recent);
        videoAdapter = new VideoListAdapter4(this, videoList, true, true);
        layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        videoList.setLayoutManager(layoutManager);
        videoList.addItemDecoration(new DividerDecoration(this, DividerItemDecoration.VERTICAL));
        videoList.setAdapter(videoAdapter);
        removeDialog = new ConfirmDialog(this, getString(R.string.title_remove_video), "");
        deletePresenter = PresenterFactory.getInstance().createPresenter((CreateDeleteView) this);
        // Two factory methods give the delete presenter and the list presenter this screen, each
        // in its own view role.
        videoListPresenter = PresenterFactory.getInstance().createPresenter2(this);
        // For a signed-out user the panel state is refreshed right away rather than after a load.
        if (!LoginSession.getInstance().isLoggedIn()) {
            errorView.refreshState();
        }
    }

    @Override
    public void onPresenterReady() {
        loadingView.show();
        videoListPresenter.onPlaybackStateChanged(LoginSession.getInstance().getUserId());
    }

    @Override
    protected void initListeners() {
        videoAdapter.setOnItemClickListener(new LikeListItemClickListener(this));
        videoList.addOnScrollListener(new LikeListScrollListener(this, layoutManager));
        errorView.setListener(new LikeListRefreshListener(this));
        removeDialog.setCallback(new LikeListItemListener(this));
        EventBus.getDefault().register(this);
    }

    @Override
    public void reloadVideos() {
        // The list is reloaded only once the presenter exists; before that, only the base reload
        // runs and refreshPending stays false.
        super.reloadVideos();
        if (videoListPresenter != null) {
            refreshPending = true;
            videoListPresenter.setPageIndex(0);
            videoListPresenter.onPlaybackStateChanged(LoginSession.getInstance().getUserId());
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_video_list;
    }

    public void onEmptyAction() {
    }

    @Override
    public void finishRefreshing() {
        stopRefreshIfActive();
    }

    @Override
    public void showVideos(List<Video> videos) {
        videoAdapter.setData(videos);
        loadingView.hide();
        // A null or empty reply shows the placeholder: [] shows it and three videos hide it.
        if (videos == null || videos.size() == 0) {
            errorView.showPlaceholder();
        } else {
            errorView.hidePlaceholder();
        }
        // Only a reload started by reloadVideos stops the spinner; the first load from
        // onPresenterReady leaves it alone.
        if (refreshPending) {
            finishRefreshing();
            refreshPending = false;
        }
    }

    @Override
    public void appendVideos(List<Video> videos) {
        videoAdapter.appendData(videos);
    }

    /**
     * Tries selectedIndex first and falls back to a scan for the id, removing at most one row.
     * With ids [5, 8, 9] and selectedIndex 1, id 8 is removed directly, while id 9 misses there
     * and the scan finds it at 2. The whole step runs only when data is non-null and selectedIndex
     * is a valid index, so -1 removes nothing.
     */
    public void removeVideoById(DeleteResponse response, int videoId) {
        if (videoAdapter.getData() != null
                && videoAdapter.getData().size() > selectedIndex
                && selectedIndex >= 0) {
            Video video = videoAdapter.getData().get(selectedIndex);
            if (video != null && videoId == video.getId()) {
                videoAdapter.getData().remove(selectedIndex);
                videoAdapter.notifyItemRemoved(selectedIndex);
                // Cleared so a later response cannot reuse this stale position.
                selectedIndex = -1;
            } else {
                selectedIndex = -1;
                // The scan stops at the first row with a matching id.
                for (int i = 0; i < videoAdapter.getData().size(); i++) {
                    Video v = videoAdapter.getData().get(i);
                    if (v != null && v.getId() == videoId) {
                        selectedIndex = i;
                        break;
                    }
                }

                if (selectedIndex >= 0) {
                    videoAdapter.getData().remove(selectedIndex);
                    videoAdapter.notifyItemRemoved(selectedIndex);
                }
            }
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
        // A failed load ends the loading indicator too, which would cover the error panel.
        loadingView.hide();
        // With data present the error panel is hidden; with none it is shown.
        if (videoAdapter.getData() != null && videoAdapter.getData().size() > 0) {
            errorView.refreshError();
        } else {
            errorView.showError();
        }
        // Failure ends a pending refresh just as success does, so the spinner does not stay up
        // after an error.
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
        EventBus.getDefault().unregister(this);
        // Unregistering first means no event handler can issue a request through a destroyed
        // presenter.
        videoListPresenter.destroy();
        deletePresenter.destroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginEvent(BoolPair p) {
        // A false first value only refreshes the panel state. A true one, as posted after a
        // successful login, hides the error panel and reloads through reloadVideos.
        if (!p.isFirst()) {
            errorView.refreshState();
        } else {
            errorView.hideError();
            reloadVideos();
        }
    }

    @Override
    public void showCreated(CreateResponse response) {

    }

    @Override
    public void showDeleted(DeleteResponse response) {
        // Cleared after use, so a repeated delete reply does not remove a second row.
        if (selectedVideo != null) {
            removeVideoById(response, selectedVideo.getId());
            selectedVideo = null;
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onVideoDelayEvent(VideoDelayEvent event) {
        // Unlike reloadVideos, this skips the base reload and leaves refreshPending unset, so it
        // never stops a pull-to-refresh spinner.
        if (LoginSession.getInstance().isLoggedIn()) {
            // Resets to the first page and reloads it with the usual page size.
            videoListPresenter.setPageIndex(0);
            videoListPresenter.onPlaybackStateChanged(LoginSession.getInstance().getUserId());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onVideoLikeEvent(VideoLikeEvent event) {
        // Any like change reloads the whole list, but only for a signed-in user.
        if (LoginSession.getInstance().isLoggedIn() ) {
            reloadVideos();
        }
    }
}
