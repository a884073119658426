/*
 * Shows the user's history list in a vertical, paged RecyclerView with pull-to-refresh, a
 * placeholder, an error panel and a loading indicator. listPresenter, built with createPresenter3,
 * loads pages for the current user id: showList replaces the data, appendList adds to it, and
 * reloadVideos restarts at page 0. Deletions come back through showDeleted and showCleared, which
 * edit the adapter directly. The presenter built from this screen as a DeleteResultView handles
 * those deletions. Unlike the delay list, this screen posts no change event when it closes.
 * BoolPair events from EventBus either refresh the error state or reload.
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

import com.dorvovo.presenter.factory.PresenterFactory;
import com.dorvovo.presenter.presenter.LoginSession;
import com.dorvovo.presenter.presenter.PlaybackView;
import com.dorvovo.presenter.presenter.RangeView;
import com.dorvovo.presenter.view.DeleteResultView;
import com.dorvovo.presenter.view.ListItemView;
import com.velnonex.baselibrary.widget.DividerDecoration;

import io.swagger.client.model.DeleteResponse;
import io.swagger.client.model.ListItem;
import io.swagger.client.model.Video;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.xutils.common.util.DensityUtil;

public class HistoryActivity extends BaseSwipeActivity implements Refreshable, ListItemView, DeleteResultView {

    private RecyclerView recyclerView;
    private AlbumListAdapter listAdapter;
    private LinearLayoutManager layoutManager;
    private TextView clearView;

    ConfirmDialog removeDialog;
    /**
     * True while a user-started reload is in flight, and cleared by the first showList or
     * hideProgress that stops the spinner.
     */
    protected boolean pendingRefresh = false;

    RangeView historyPresenter;
    PlaybackView listPresenter;
    protected Video currentVideo;
    /**
     * Adapter row that removeVideoItem checks first. It becomes -1 after a removal or a failed
     * search.
     */
    protected int selectedPosition;
    private TextView titleView;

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

        titleView.setText(R.string.history);

        // The base class may provide no swipe layout. When one exists, 100 dp converted to pixels
        // sets the pull distance.
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setDistanceToTriggerSync(DensityUtil.dip2px(100));
        }
        // The loading slot is null here because the ViewStub indicator on the next line handles
        // loading.
        errorView = new ViewStateManager(null, findViewById(R.id.error_layout), findViewById(R.id.empty_layout));
        loadingView = new ViewStubLoadingIndicator((ViewStub) findViewById(R.id.loading_layout));
        errorView.setPlaceholderIcon(R.drawable.ic_no_recent);
        listAdapter = new AlbumListAdapter(this, recyclerView);
        layoutManager = new LinearLayoutManager(this, OrientationHelper.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(new DividerDecoration(this, DividerItemDecoration.VERTICAL));
        recyclerView.setAdapter(listAdapter);

        removeDialog = new ConfirmDialog(this, getString(R.string.title_remove_video), "");

        historyPresenter = PresenterFactory.getInstance().createPresenter((DeleteResultView) this);
        listPresenter = PresenterFactory.getInstance().createPresenter3(this);

        // A logged-out user sees the error state right away. Loading still starts in
        // onPresenterReady.
        if (!LoginSession.getInstance().isLoggedIn()) {
            errorView.refreshState();
        }
    }

    @Override
    public void onPresenterReady() {
        // The first page is requested for the current user, and showList or hideProgress hides the
        // indicator.
        loadingView.show();
        listPresenter.onPlaybackStateChanged(LoginSession.getInstance().getUserId());
    }

    @Override
    protected void initListeners() {
        // initData must have run first, because the adapter, layout manager, errorView and
        // removeDialog used here are created there.
        clearView.setOnClickListener(new HistoryRefreshClickListener(this));
        listAdapter.setOnItemClickListener(new HistoryItemClickListener(this));
        recyclerView.addOnScrollListener(new HistoryScrollListener(this,layoutManager));
        errorView.setListener(new HistoryRetryListener(this));
        removeDialog.setCallback(new HistoryDeleteListener(this));
        // Paired with the unregister in onDestroy, so login events reach this screen only while it
        // is alive.
        EventBus.getDefault().register(this);
    }

    @Override
    public void reloadVideos() {
        super.reloadVideos();
        if (listPresenter != null) {
            // Flags the refresh so the spinner stops on the first of showList or hideProgress;
            // the page index is reset so the reload replaces the list.
            pendingRefresh = true;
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
        // Replaces all rows and hides the loading indicator even when the result is empty.
        listAdapter.setData(items);
        loadingView.hide();

        // An empty or null page shows the placeholder with the ic_no_recent icon, not the error
        // panel.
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
        // Later pages are appended without changing the placeholder or the refresh flag.
        listAdapter.appendData(items);
    }

    public void onClearCompleted() {

    }


    @Override
    public void showDeleted(DeleteResponse response, int id) {
        removeVideoItem(response, id);
    }

    @Override
    public void showCleared(DeleteResponse body) {
        // An empty list shows the placeholder and also stops a pending refresh through showList.
        showList(new ArrayList<ListItem>());
    }

    public void removeVideoItem(DeleteResponse response, int videoId) {
        // A selectedPosition outside the list, such as -1, skips removal even if the video is
        // present.
        if (listAdapter.getData() != null && listAdapter.getData().size() > selectedPosition && selectedPosition >= 0) {//pos有效
            ListItem listItem = listAdapter.getData().get(selectedPosition);
            // For example, with rows [A id 5, B id 7], selectedPosition 1 and videoId 5, the scan
            // finds A at index 0 and removes it there.
            if (listItem == null || listItem.getVideo() == null || videoId != listItem.getVideo().getId()) {//选择位置有变化
                selectedPosition = -1;
                for (int i = 0; i < listAdapter.getData().size(); i++) {//遍历找到item的position
                    ListItem listItem1 = listAdapter.getData().get(i);
                    if (listItem1 != null && listItem1.getVideo() != null && listItem1.getVideo().getId() == videoId) {
                        selectedPosition = i;
                        break;
                    }
                }
                // If no row matches, nothing is removed and selectedPosition stays -1.
                if (selectedPosition >= 0) {
                    listAdapter.getData().remove(selectedPosition);
                    listAdapter.notifyItemRemoved(selectedPosition);
                    updateEmptyState();
                }
            } else {//选择位置没有变化
                // The stored position still matches, so the row is removed without a scan.
                listAdapter.getData().remove(selectedPosition);
                listAdapter.notifyItemRemoved(selectedPosition);
                selectedPosition = -1;
                updateEmptyState();
            }
        }
    }

    private void updateEmptyState() {
        // Needed after single-row removals because they bypass showList.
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
        // Unregistered before the presenters are released, so no event arrives while they are
        // being torn down.
        EventBus.getDefault().unregister(this);
        listPresenter.destroy();
        historyPresenter.destroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginEvent(BoolPair boolPair) {
        // BoolPair(false) only refreshes the error state. A true value hides the error and reloads
        // from page 0 through reloadVideos.
        if (!boolPair.isFirst()) {
            errorView.refreshState();
        } else {
            errorView.hideError();
            reloadVideos();
        }

    }
}
