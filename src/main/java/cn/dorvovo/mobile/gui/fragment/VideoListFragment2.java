/*
 * Fragment that shows a RecyclerView of videos fed by a PlaybackView presenter from
 * PresenterFactory. It sends onPlaybackStateChanged with the current session's user id and gets
 * back showVideos, which replaces the adapter's data, or appendVideos, which adds to it. Both
 * switch the empty placeholder by the resulting item count. Helper listeners in this package call
 * videoPresenter and write scrollPosition. A lazy load or an ActionResult event resets the page
 * index to 0 before asking again.
 */
package cn.dorvovo.mobile.gui.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.dorvovo.mobile.R;
import cn.dorvovo.mobile.adapter.VideoListAdapter;
import cn.dorvovo.mobile.base.BaseFragment;
import cn.dorvovo.mobile.event.ActionResult;
import cn.dorvovo.mobile.listener.Refreshable;
import cn.dorvovo.mobile.ui.ViewStateManager;

import com.dorvovo.presenter.api.FeedsPresenter;
import com.dorvovo.presenter.factory.PresenterFactory;
import com.dorvovo.presenter.presenter.LoginSession;
import com.dorvovo.presenter.presenter.PlaybackView;
import com.dorvovo.presenter.view.VideoFlowView;
import com.velnonex.baselibrary.widget.DividerDecoration;

import io.swagger.client.model.Video;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class VideoListFragment2 extends BaseFragment implements VideoFlowView {
    private VideoListAdapter adapter;
    private Refreshable callback;
    private View emptyView;
    private LinearLayoutManager layoutManager;
    private RecyclerView recyclerView;
    /**
     * Last vertical offset written by VideoListScrollListener; getMenuRes returns it.
     */
    int scrollPosition = 0;
    /**
     * Package-private so that VideoListScrollListener and VideoRefreshCallback can send further
     * requests.
     */
    PlaybackView videoPresenter;

    public static VideoListFragment2 newInstance() {
        return new VideoListFragment2();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_profile_videolist;
    }

    @Override
    protected void initViews() {
        this.recyclerView = (RecyclerView) findView(R.id.video_list);
    }

    @Override
    protected void initData() {
        this.layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        this.recyclerView.setLayoutManager(this.layoutManager);
        // Adds one divider decoration; each further addItemDecoration call would stack another.
        this.recyclerView.addItemDecoration(new DividerDecoration(getActivity(), LinearLayoutManager.VERTICAL));
        this.adapter = new VideoListAdapter(getActivity(), this.recyclerView);
        this.recyclerView.setAdapter(this.adapter);
        this.videoPresenter = PresenterFactory.getInstance().createPresenter(this);
        // The first request goes out as soon as the adapter is attached.
        this.videoPresenter.onPlaybackStateChanged(LoginSession.getInstance().getUserId());
        this.emptyView = findView(R.id.empty_layout);
        // Built from the error and empty layouts so that showVideos, appendVideos and hideProgress
        // can switch them.
        this.stateView = new ViewStateManager(null, findView(R.id.error_layout), this.emptyView);
    }

    @Override
    protected void initListeners() {
        this.recyclerView.addOnScrollListener(new VideoListScrollListener(this, this.layoutManager));
        this.adapter.setOnItemClickListener(new VideoItemListener(this));
        this.stateView.setListener(new VideoRefreshCallback(this));
        this.emptyView.setOnTouchListener(new VideoTouchConsumeListener(this));
        // Undone in onDestroyView; onFollowEvent is the method EventBus delivers to.
        EventBus.getDefault().register(this);
    }

    /**
     * Chainable after newInstance; only showVideos tells the callback to finish refreshing.
     */
    public VideoListFragment2 setCallback(Refreshable refreshable) {
        this.callback = refreshable;
        return this;
    }

    @Override
    public void showVideos(List<Video> list) {
        this.adapter.setData(list);
        if (this.adapter.getItemCount() == 0) {
            this.stateView.showPlaceholder();
        } else {
            this.stateView.hidePlaceholder();
        }
        if (this.callback != null) {
            this.callback.finishRefreshing();
        }
    }

    @Override
    public void appendVideos(List<Video> list) {
        // Checks the total after appending, so an empty extra page leaves the existing rows
        // visible.
        this.adapter.appendData(list);
        if (this.adapter.getItemCount() == 0) {
            this.stateView.showPlaceholder();
        } else {
            this.stateView.hidePlaceholder();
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
        // Shows the error panel only when nothing is listed.
        if (this.adapter.getItemCount() == 0) {
            this.stateView.showError();
        }
    }

    @Override
    public void onDestroyView() {
        // Releases the presenter and the EventBus registration made in initListeners.
        super.onDestroyView();
        this.videoPresenter.destroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onLazyLoad() {
        // Skips a lazy load that fires before initData; the cast expects the factory to have
        // returned a FeedsPresenter.
        if (this.videoPresenter != null) {
            ((FeedsPresenter) this.videoPresenter).setPageIndex(0);
            this.videoPresenter.onPlaybackStateChanged(LoginSession.getInstance().getUserId());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFollowEvent(ActionResult actionResult) {
        // Runs on the main thread for any posted ActionResult, resetting to page index 0 and
        // asking again.
        if (this.videoPresenter != null && actionResult != null) {
            ((FeedsPresenter) this.videoPresenter).setPageIndex(0);
            this.videoPresenter.onPlaybackStateChanged(LoginSession.getInstance().getUserId());
        }
    }

    @Override
    public int getMenuRes() {
        // Returns the stored offset, or 0 while recyclerView has not yet been found.
        return this.recyclerView != null ? this.scrollPosition : 0;
    }
}
