/*
 * Shows the logged-in user's videos under the title_later heading in a vertical, paged
 * RecyclerView with pull-to-refresh, a placeholder, an error panel and a loading indicator.
 * listPresenter loads pages for the current user id: showList replaces the adapter data,
 * appendList adds to it, and reloadVideos restarts at page 0. Removals arrive through
 * onDelayCancelled and onDelayRemoved, which edit the adapter directly and set dataChanged. When
 * dataChanged is set, onDestroy posts a VideoDelayEvent that makes other registered instances
 * reload while logged in. BoolPair events either refresh the error state or trigger a reload.
 */
package cn.dorvovo.mobile.gui;

import android.content.Context;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.ViewStub;
import android.widget.TextView;

import cn.dorvovo.mobile.R;
import cn.dorvovo.mobile.adapter.AlbumListAdapter;
import cn.dorvovo.mobile.base.BaseSwipeActivity;
import cn.dorvovo.mobile.listener.Refreshable;
import cn.dorvovo.mobile.event.BoolPair;
import cn.dorvovo.mobile.gui.dialog.ConfirmDialog;
import cn.dorvovo.mobile.ui.ViewStateManager;
import cn.dorvovo.mobile.ui.ViewStubLoadingIndicator;

import com.dorvovo.presenter.event.VideoDelayEvent;
import com.dorvovo.presenter.factory.PresenterFactory;
import com.dorvovo.presenter.presenter.LoginSession;
import com.dorvovo.presenter.presenter.PlaybackView;
import com.dorvovo.presenter.presenter.SyncView;
import com.dorvovo.presenter.view.DeleteView;
import com.dorvovo.presenter.view.ListItemView;
import com.velnonex.baselibrary.widget.DividerDecoration;

import io.swagger.client.model.CreateResponse;
import io.swagger.client.model.DeleteResponse;
import io.swagger.client.model.ListItem;
import io.swagger.client.model.Video;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.xutils.common.util.DensityUtil;

public class DelayListActivity extends BaseSwipeActivity implements Refreshable, DeleteView, ListItemView {

    private RecyclerView recyclerView;
    private AlbumListAdapter listAdapter;
    private LinearLayoutManager layoutManager;
    private TextView clearView;

    /**
     * Confirmation dialog whose callback is a DelayListDeleteListener set in initListeners.
     */
    ConfirmDialog removeDialog;
    /**
     * True while a user-started reload is in flight. It is cleared by the first showList or
     * hideProgress that stops the spinner.
     */
    protected boolean pendingRefresh = false;

    SyncView delayPresenter;
    PlaybackView listPresenter;
    protected Video currentVideo;
    /**
     * Index of the adapter row that removeVideoItem tries first. It is set to -1 after a removal
     * or a failed search.
     */
    protected int selectedPosition;
    private TextView titleView;
    /**
     * Set by any removal callback and read only in onDestroy to decide whether to post
     * VideoDelayEvent.
     */
    private boolean dataChanged = false;

    @Override
    protected void initViews() {
        titleView = (TextView) findViewById(R.id.title);
        recyclerView = (RecyclerView) findViewById(R.id.video_list);
        clearView = (TextView) findViewById(R.id.clear);
    }

    @Override
    protected void initData() {
        initToolbarWithHome();
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_back_gray);

        titleView.setText(R.string.title_later);

        // The swipe layout comes from the base class and may be absent from the layout, hence the
        // null check. 100 dp is converted to pixels to set the pull distance.
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setDistanceToTriggerSync(DensityUtil.dip2px(100));
        }
        // Manages the error, empty and no-network states; the first argument, the loading view, is
        // null because this screen's loading indicator is handled below.
        errorView = new ViewStateManager(null, findViewById(R.id.error_layout), findViewById(R.id.empty_layout));
        loadingView = new ViewStubLoadingIndicator((ViewStub) findViewById(R.id.loading_layout));
        errorView.setPlaceholderIcon(R.drawable.ic_no_delay);
        // The adapter is built here, so everything that uses it in initListeners depends on
        // initData having run first.
        listAdapter = new AlbumListAdapter(this, recyclerView);
        layoutManager = new LinearLayoutManager(this, OrientationHelper.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(new DividerDecoration(this, DividerItemDecoration.VERTICAL));
        recyclerView.setAdapter(listAdapter);

        removeDialog = new ConfirmDialog(this, getString(R.string.title_remove_video), "");

        delayPresenter = PresenterFactory.getInstance().createPresenter((DeleteView) this);
        listPresenter = PresenterFactory.getInstance().createPresenter2(this);

        // Logged-out users get the error panel state at once. The list still loads in
        // onPresenterReady.
        if (!LoginSession.getInstance().isLoggedIn()) {
            errorView.refreshState();
        }
    }

    @Override
    public void onPresenterReady() {
        loadingView.show();
        // Initial load of the first page for the current user; the loading indicator is hidden in
        // showList.
        listPresenter.onPlaybackStateChanged(LoginSession.getInstance().getUserId());
    }

    @Override
    protected void initListeners() {
        // Every listener here receives this activity. This method reads listAdapter,
        // layoutManager, errorView and removeDialog, which are all created in initData and would
        // still be null if it ran first.
        clearView.setOnClickListener(new DelayListRefreshClickListener(this));
        listAdapter.setOnItemClickListener(new DelayListItemClickListener(this));
        recyclerView.addOnScrollListener(new DelayListScrollListener(this, layoutManager));
        errorView.setListener(new DelayListRetryListener(this));
        removeDialog.setCallback(new DelayListDeleteListener(this));
        // Registered here and unregistered in onDestroy, so BoolPair and VideoDelayEvent reach the
        // screen only while it exists.
        EventBus.getDefault().register(this);
    }

    @Override
    public void reloadVideos() {
        super.reloadVideos();
        if (listPresenter != null) {
            // Marks the refresh as user-started, so whichever comes first, showList or
            // hideProgress, stops the spinner once.
            pendingRefresh = true;
            // Page 0 makes the reply arrive through showList, which replaces the list instead of
            // appending to it.
            listPresenter.setPageIndex(0);
            listPresenter.onPlaybackStateChanged(LoginSession.getInstance().getUserId());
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
    public void showProgress() {

    }

    @Override
    public void showEmptyView() {

    }

    @Override
    public void showList(List<ListItem> items) {
        // The whole list is replaced, and the loading indicator is hidden even for an empty
        // result.
        listAdapter.setData(items);
        loadingView.hide();

        // A null or empty page shows the placeholder icon set in initData, not the error panel.
        if (items == null || items.size() == 0) {
            errorView.showPlaceholder();
        } else {
            errorView.hidePlaceholder();
        }

        if (pendingRefresh) {
            finishRefreshing();
            pendingRefresh = false;
        }
    }

    @Override
    public void appendList(List<ListItem> items) {
        // Appends a later page without touching the placeholder or the refresh flag.
        listAdapter.appendData(items);
    }

    public void onClearCompleted() {

    }

    @Override
    public void onDelayed(CreateResponse response, int id) {

    }

    @Override
    public void onDelayCancelled(DeleteResponse response, int id) {
        removeVideoItem(response, id);
    }

    @Override
    public void onDelayRemoved(DeleteResponse body) {
        // Replacing the list with an empty one shows the placeholder. It also stops a pending
        // refresh spinner, because showList handles that.
        showList(new ArrayList<ListItem>());
        dataChanged = true;
    }

    public void removeVideoItem(DeleteResponse response, int videoId) {
        // Set before any check, so every cancel callback marks the data as changed even if no row
        // is found.
        dataChanged = true;
        // An out-of-range selectedPosition, such as -1, skips the removal entirely, even if the
        // video is in the list.
        if (listAdapter.getData() != null && listAdapter.getData().size() > selectedPosition && selectedPosition >= 0) {//pos有效
            ListItem listItem = listAdapter.getData().get(selectedPosition);
            // For example, with rows [A id 5, B id 7], selectedPosition 1 and videoId 5, row 1
            // does not match. The scan then finds index 0, and A is removed with
            // notifyItemRemoved(0).
            if (listItem == null || listItem.getVideo() == null || videoId != listItem.getVideo().getId()) {//选择位置有变化
                selectedPosition = -1;
                for (int i = 0; i < listAdapter.getData().size(); i++) {//遍历找到item的position
                    ListItem listItem1 = listAdapter.getData().get(i);
                    if (listItem1 != null && listItem1.getVideo() != null && listItem1.getVideo().getId() == videoId) {
                        selectedPosition = i;
                        break;
                    }
                }
                // If no row holds the video, the list is left as it is and selectedPosition stays
                // -1.
                if (selectedPosition >= 0) {
                    listAdapter.getData().remove(selectedPosition);
                    listAdapter.notifyItemRemoved(selectedPosition);
                    updateEmptyState();
                }
            } else {//选择位置没有变化
                // The stored position still holds this video, so it is removed without scanning
                // the list.
                listAdapter.getData().remove(selectedPosition);
                listAdapter.notifyItemRemoved(selectedPosition);
                selectedPosition = -1;
                updateEmptyState();
            }
        }
    }

    private void updateEmptyState() {
        // Recomputes the placeholder after a single-row removal; the adapter data is edited
        // directly, not through showList.
        if (listAdapter.getData() == null || listAdapter.getData().size() == 0) {
            errorView.showPlaceholder();
        } else {
            errorView.hidePlaceholder();
        }
    }

    @Override
    public void hideProgress() {
        // A failed load ends the loading indicator too, which would cover the error panel.
        loadingView.hide();
        // With data present the error panel is hidden; an empty list shows it, with its retry.
        if (listAdapter.getData() != null && listAdapter.getData().size() > 0) {
            errorView.refreshError();
        } else {
            errorView.showError();
        }
        if (pendingRefresh) {
            finishRefreshing();
            pendingRefresh = false;
        }
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistered first, so the change event below reaches the other screens and not this
        // closing one.
        EventBus.getDefault().unregister(this);
        // Posted only after unregistering, so other subscribers reload and this closing screen
        // does not.
        if (dataChanged) {//数据有变化时发布状态改变事件
            EventBus.getDefault().post(new VideoDelayEvent());
        }
        // The presenters are released after the event is posted.
        listPresenter.destroy();
        delayPresenter.destroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginEvent(BoolPair boolPair) {
        // BoolPair(false), as posted after a password change, only refreshes the error state. A
        // true value hides the error and reloads from page 0.
        if (!boolPair.isFirst()) {
            errorView.refreshState();
        } else {
            errorView.hideError();
            reloadVideos();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onVideoDelayEvent(VideoDelayEvent videoDelayEvent) {
        // Reload on any change event while logged in; the event onDestroy posts comes after the
        // unregister, so this screen does not see its own.
        if (LoginSession.getInstance().isLoggedIn()) {
            reloadVideos();
        }
    }

}
