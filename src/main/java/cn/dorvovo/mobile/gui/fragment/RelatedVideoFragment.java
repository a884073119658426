/*
 * Shows one show's detail list: the show header with its counts and follow state, the videos
 * around a chosen video, and recommended videos. Each part is loaded by its own presenter from
 * showId or the video's id and pushed into VideoDetailAdapter. initData and onLazyLoad start the
 * loads, and the presenters answer through showShow, showCount, showVideos, appendVideos and
 * showVideosByType. A follow or unfollow result updates the show and the adapter, then is posted
 * on the EventBus as an ActionResult with position 4. ActionResult events from elsewhere are
 * applied here without being posted again.
 */
package cn.dorvovo.mobile.gui.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import cn.dorvovo.mobile.R;
import cn.dorvovo.mobile.adapter.VideoDetailAdapter;
import cn.dorvovo.mobile.base.BaseFragment;
import cn.dorvovo.mobile.event.ActionResult;
import cn.dorvovo.mobile.gui.dialog.ConfirmDialog;
import cn.dorvovo.mobile.ui.ViewStateManager;
import cn.dorvovo.mobile.videomenu.VideoMenuPresenter;

import com.dorvovo.presenter.factory.PresenterFactory;
import com.dorvovo.presenter.presenter.CollectView;
import com.dorvovo.presenter.presenter.FollowPresenter;
import com.dorvovo.presenter.presenter.ReportView;
import com.dorvovo.presenter.presenter.ShowVideoListPresenter;
import com.dorvovo.presenter.presenter.TimelineView;
import com.dorvovo.presenter.view.ActionResultView;
import com.dorvovo.presenter.view.CountView;
import com.dorvovo.presenter.view.ShowVideoListView;
import com.dorvovo.presenter.view.ShowView;
import com.dorvovo.presenter.view.VideoFlowView;

import io.swagger.client.model.CountResponse;
import io.swagger.client.model.CreateResponse;
import io.swagger.client.model.DeleteResponse;
import io.swagger.client.model.Show;
import io.swagger.client.model.Video;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 评论关联的视频页
 */

public class RelatedVideoFragment extends BaseFragment implements ShowView, ActionResultView, CountView, ShowVideoListView, VideoFlowView {

    RecyclerView recyclerView;
    private LinearLayoutManager layoutManager;
    private VideoDetailAdapter adapter;
    TimelineView recommendVideosPresenter;
    ShowVideoListPresenter listPresenter;
    FollowPresenter subscribePresenter;
    private CollectView showPresenter;
    private ReportView countPresenter;
    private CountResponse countResponse;
    /**
     * Show id. It is -1 when the argument is missing, and the int default 0 when there are no
     * arguments.
     */
    int showId;
    Show show;
    Video video;
    ConfirmDialog confirmDialog;
    /**
     * Long-press menu on a video of the list: share, like, watch later.
     */
    VideoMenuPresenter videoMenu;

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @return A new instance of fragment RelatedVideoFragment.
     */
    public static RelatedVideoFragment newInstance(int id, Video video) {
        RelatedVideoFragment fragment = new RelatedVideoFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("id", id);
        // putSerializable needs Video to be Serializable; onCreate reads it back under the same
        // key.
        bundle.putSerializable("data", video);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            showId = getArguments().getInt("id", -1);
            video = (Video) getArguments().getSerializable("data");
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_relatvievideo_list;
    }

    @Override
    protected void initViews() {
        recyclerView = (RecyclerView) findView(R.id.video_list);
        layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        // With nested scrolling off, this list does not pass its scroll on to an enclosing
        // scrolling parent.
        recyclerView.setNestedScrollingEnabled(false);

        confirmDialog = new ConfirmDialog(getContext(), getString(R.string.confirm_cancel_subscribe),
                "");
    }

    @Override
    protected void initData() {
        adapter = new VideoDetailAdapter(getActivity(), recyclerView);
        recyclerView.setAdapter(adapter);
        // The casts pick the createPresenter overload for each view interface this fragment
        // implements.
        recommendVideosPresenter = PresenterFactory.getInstance().createPresenter3(this);
        showPresenter = PresenterFactory.getInstance().createPresenter((ShowView) this);
        subscribePresenter = PresenterFactory.getInstance().createPresenter((ActionResultView) this);
        countPresenter = PresenterFactory.getInstance().createPresenter((CountView) this);
        listPresenter = PresenterFactory.getInstance().createPresenter((ShowVideoListView) this);

        // Video-based loads need a video, while the show and its counts use showId and run even
        // when it is -1.
        if (video != null){
            recommendVideosPresenter.onTimelineJumped(video.getId());
            listPresenter.showEmptyState(video.getId());
            adapter.setSelectedIndex(video.getId());
        }

        if (video != null) {
            adapter.updateTitle(video.getName());
        }
        showPresenter.onCollectChanged(showId);
        countPresenter.onReported(showId);
        stateView = new ViewStateManager(null, findView(R.id.error_layout), null);
        videoMenu = new VideoMenuPresenter(getActivity(), recyclerView);
    }

    @Override
    protected void initListeners() {
        adapter.setOnItemClickListener(new VideoActionListener(this));
        confirmDialog.setCallback(new DeleteConfirmListener(this));
        recyclerView.addOnScrollListener(new ShowScrollListener(this, layoutManager));
        EventBus.getDefault().register(this);
    }

    /**
     * Pushes the current show into the adapter and asks for fresh counts, so every showShow also
     * triggers a count request.
     */
    private void refreshShow() {
            adapter.updateShow(show);
        countPresenter.onReported(showId);
    }

    @Override
    public void showVideos(List<Video> data) {
        // setData replaces the list, while appendVideos adds a page after it.
        adapter.setData(data);
    }

    @Override
    public void appendVideos(List<Video> data) {
        adapter.appendData(data);
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void showEmptyView() {
    }

    @Override
    public void hideProgress() {

    }

    /**
     * Overloads Fragment.setArguments(Bundle) but leaves the Bundle alone; the new values only
     * reach the screen at the next onLazyLoad.
     */
    public void setArguments(int showId, Video video) {
        this.showId = showId;
        this.video = video;
    }

    @Override
    public void onLazyLoad() {
        // The title and video list need only the video. Recommendations, the show and its counts
        // are reloaded only for showId >= 0, unlike in initData. The presenter null checks let
        // this run before initData, and listPresenter's check also guards setSelectedIndex.
        if (video != null) {
            adapter.updateTitle(video.getName());
            if (listPresenter != null){
                adapter.setSelectedIndex(video.getId());
                listPresenter.showEmptyState(video.getId());
            }
        }
        if (showId >= 0) {
            if (recommendVideosPresenter != null) {
                // The page index is reset before the request, so the reload starts from the first
                // page.
                recommendVideosPresenter.setPageIndex(0);
                if (video != null) {
                    recommendVideosPresenter.onTimelineJumped(video.getId());
                }
            }
            if (showPresenter != null){
                showPresenter.onCollectChanged(showId);
            }

            if (countPresenter != null) {
                countPresenter.onReported(showId);
            }
        }
    }

    @Override
    public void showShow(Show feed) {
        show = feed;
        // loadingView may not exist; when it does, it is hidden once the show has arrived.
        if (loadingView != null)
            loadingView.hide();
        refreshShow();
    }

    @Override
    public void showFollowResult(CreateResponse response, int targetId) {
        applyFollow(response, targetId, false);
    }

    /**
     * Applies a follow only when targetId is the current show's id; otherwise nothing happens and
     * no event is posted. fromEvent is true when the result came from the EventBus, which keeps it
     * from being posted again.
     */
    private void applyFollow(CreateResponse response, int targetId, boolean fromEvent){
        if (show != null && show.getId() == targetId) {
            adapter.updateCreate(response, targetId);
            show.setIsSubscribe(true);
            if (!fromEvent) {
                ActionResult actionResult = new ActionResult(response, targetId);
                // Position 4 tags results from this page. onShowFollowEvent skips position 4, so
                // this fragment, which is itself subscribed, does not handle its own post a second
                // time.
                actionResult.setPosition(4);
                EventBus.getDefault().post(actionResult);
            }
        }
    }

    @Override
    public void onDeleted(DeleteResponse response, int targetId) {
        applyUnfollow(response, targetId, false);
    }

    /**
     * Mirror of applyFollow for an unfollow: the same id check and repost rule, with isSubscribe
     * set to false.
     */
    private void applyUnfollow(DeleteResponse response, int targetId, boolean fromEvent) {
        if (show != null && show.getId() == targetId) {
            adapter.updateDelete(response, targetId);
            show.setIsSubscribe(false);
            if (!fromEvent) {
                ActionResult actionResult = new ActionResult(response, targetId);
                actionResult.setPosition(4);
                EventBus.getDefault().post(actionResult);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShowFollowEvent(ActionResult actionResult) {
        // Events tagged 4 come from a RelatedVideoFragment, this one included, and are ignored.
        // Other events choose follow or unfollow by isCreated and pass fromEvent as true.
        if (actionResult.getPosition() != 4) {
            if (actionResult.isCreated()) {
                applyFollow(actionResult.getCreateResponse(), actionResult.getTargetId(), true);
            } else {
                applyUnfollow(actionResult.getDeleteResponse(), actionResult.getTargetId(), true);
            }
        }
    }

    @Override
    public void showCount(CountResponse countResponse) {
        this.countResponse = countResponse;
        adapter.updateCount(countResponse);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        EventBus.getDefault().unregister(this);
        // Every presenter created in initData is destroyed here and videoMenu is released, so
        // these calls assume initData has run.
        subscribePresenter.destroy();
        showPresenter.destroy();
        recommendVideosPresenter.destroy();
        countPresenter.destroy();
        listPresenter.destroy();
        videoMenu.release();
    }

    /**
     * Scroll offset of the list, set by ShowScrollListener; 0 at the top.
     */
    int scrollOffset = 0;
    @Override
    public int getMenuRes() {
        // Reports the list's scroll offset, or 0 before the views exist.
        return recyclerView != null ? scrollOffset : 0;
    }

    @Override
    public void showVideosByType(List<Video> result, ShowVideoListPresenter.VideoListType type) {
        // The adapter places each result list according to its VideoListType.
        adapter.updateVideoList(result, type);
    }
}
