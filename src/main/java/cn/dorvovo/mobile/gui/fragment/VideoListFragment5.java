/*
 * Base list of a user's videos: an AlbumListAdapter in a vertical RecyclerView, filled by a
 * PlaybackView presenter that subclasses create in initData. Loads start from onPresenterReady,
 * onLazyLoad, RetryListener and VideoScrollListener, and come back through showList and
 * appendList. Long-pressing a row stores selectedVideo and selectedPosition for the action dialog,
 * and removeVideo later uses them to drop the row. A BoolPair event from EventBus, registered in
 * initListeners and unregistered in onDestroyView, either refreshes the state view or reloads the
 * list.
 */
package cn.dorvovo.mobile.gui.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import cn.dorvovo.mobile.R;
import cn.dorvovo.mobile.adapter.AlbumListAdapter;
import cn.dorvovo.mobile.base.BaseFragment;
import cn.dorvovo.mobile.listener.Refreshable;
import cn.dorvovo.mobile.event.BoolPair;
import cn.dorvovo.mobile.gui.dialog.ConfirmDialog;

import com.dorvovo.presenter.presenter.LoginSession;
import com.dorvovo.presenter.presenter.PlaybackView;
import com.dorvovo.presenter.view.ListItemView;
import com.velnonex.baselibrary.widget.DividerDecoration;

import io.swagger.client.model.DeleteResponse;
import io.swagger.client.model.ListItem;
import io.swagger.client.model.Video;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The fragment to show video list.
 */
public class VideoListFragment5 extends BaseFragment implements ListItemView {

    private RecyclerView recyclerView;
    protected AlbumListAdapter adapter;
    private LinearLayoutManager layoutManager;
    /**
     * Stays null in this class until a subclass assigns it. onLazyLoad and RetryListener check for
     * null; onPresenterReady does not.
     */
    protected PlaybackView presenter;

    /**
     * The base sets no confirm callback on this dialog; subclasses such as RecentVideoFragment do.
     */
    protected ConfirmDialog actionMenu;
    protected Video selectedVideo;
    /**
     * Data index of the long-pressed row. It becomes -1 after a direct removal, or when a search
     * finds no row.
     */
    protected int selectedPosition;

    /**
     * Set by onLazyLoad so that hideProgress knows to end the host's refresh; hideProgress clears
     * it.
     */
    protected boolean loading = false;
    /**
     * Scroll offset of the list, set by VideoScrollListener; 0 at the top.
     */
    int scrollPosition = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_common_videolist;
    }

    @Override
    protected void initViews() {
        recyclerView = (RecyclerView) findView(R.id.video_list);
    }

    @Override
    protected void initData() {
        adapter = new AlbumListAdapter(getContext(), recyclerView);
        layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(new DividerDecoration(getContext(), LinearLayoutManager.VERTICAL));
        recyclerView.setAdapter(adapter);
        // The dialog has the remove title and an empty message.
        actionMenu = new ConfirmDialog(getContext(), getContext().getString(R.string.title_remove_video), "");
        // When nobody is logged in, only the state view is refreshed here; onLoginEvent later
        // hides the error and loads.
        if (!LoginSession.getInstance().isLoggedIn()) {
            stateView.refreshState();
        }
    }

    @Override
    public void onPresenterReady() {
        // Uses getUserId, whereas onLazyLoad uses getSafeUserId. The presenter must already exist
        // when the base calls this.
        presenter.onPlaybackStateChanged(LoginSession.getInstance().getUserId());
    }

    @Override
    protected void initListeners() {
        adapter.setOnItemClickListener(new VideoItemClickListener2(this));
        recyclerView.addOnScrollListener(new VideoScrollListener(this, layoutManager));
        stateView.setListener(new RetryListener(this));
        // Pairs with the unregister call in onDestroyView; the @Subscribe method below is what
        // EventBus delivers to.
        EventBus.getDefault().register(this);
    }

    @Override
    public void showList(List<ListItem> videos) {
        // Replaces the rows. A null or empty list shows the placeholder and anything else hides
        // it, and a Refreshable host is told to finish refreshing in both cases.
        adapter.setData(videos);
        if (videos != null && videos.size() != 0) {
            stateView.hidePlaceholder();
        } else {
            stateView.showPlaceholder();
        }
        if (getActivity() instanceof Refreshable) {
            ((Refreshable) getActivity()).finishRefreshing();
        }
    }

    @Override
    public void appendList(List<ListItem> videos) {
        adapter.appendData(videos);
    }

    /**
     * Drops the deleted video's row. If selectedPosition is in range and its item holds videoId,
     * that row goes and the index resets to -1. Otherwise the first row with videoId is removed
     * and selectedPosition is left at that index, or -1 if none is found. For example, selected 3
     * holds another video and the id sits at 5, so row 5 goes. An out-of-range index removes
     * nothing. getData must be the adapter's own mutable list.
     */
    public void removeVideo(DeleteResponse response, int videoId) {
        if (adapter.getData() != null && adapter.getData().size() > selectedPosition && selectedPosition >= 0) {
            ListItem item = adapter.getData().get(selectedPosition);
            if (item == null || item.getVideo() == null || videoId != item.getVideo().getId()) {
                selectedPosition = -1;
                for (int i = 0; i < adapter.getData().size(); i++) {
                    ListItem listItem = adapter.getData().get(i);
                    if (listItem != null && listItem.getVideo() != null &&
                            listItem.getVideo().getId() == videoId) {
                        selectedPosition = i;
                        break;
                    }
                }
                if (selectedPosition >= 0) {
                    adapter.getData().remove(selectedPosition);
                    adapter.notifyItemRemoved(selectedPosition);
                }
                return;
            }
            adapter.getData().remove(selectedPosition);
            adapter.notifyItemRemoved(selectedPosition);
            selectedPosition = -1;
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
        // Existing rows get refreshError and an empty list gets the full showError.
        if (adapter.getData() != null && adapter.getData().size() > 0) {
            stateView.refreshError();
        } else {
            stateView.showError();
        }
        // Only a load started by onLazyLoad ends the host's refresh here.
        if (loading && getActivity() instanceof Refreshable) {
            ((Refreshable) getActivity()).finishRefreshing();
            loading = false;
        }
    }

    @Override
    public void onLazyLoad() {
        // Reloads from page 0 for the safe user id, and does nothing until a subclass has created
        // the presenter.
        if (presenter != null) {
            loading = true;
            presenter.setPageIndex(0);
            presenter.onPlaybackStateChanged(LoginSession.getInstance().getSafeUserId());
        }
    }

    @Override
    public int getMenuRes() {
        // Hands the host the scroll offset tracked by VideoScrollListener.
        return scrollPosition;
    }

    /**
     * called to clear the whole list, implemented by sub class
     */
    public void clearAll() {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginEvent(BoolPair event) {
        // Runs on the main thread, so views are touched directly. A false first value only
        // refreshes the state view; a true one hides the error and reloads from page 0 through
        // onLazyLoad.
        if (!event.isFirst()) {
            stateView.refreshState();
        } else {
            stateView.hideError();
            onLazyLoad();
        }
    }
}
