/*
 * Shows the newest videos of one top-level category in a paged list with pull-to-refresh. The
 * Category comes from the arguments. initData creates a VideoFeedView presenter and requests
 * videos by the category's id. The presenter answers with showVideos for a fresh list or
 * appendVideos for further pages, which PagedScrollListener requests while scrolling. A pull to
 * refresh resets the presenter's page index to 0 and loads again. The host can switch
 * pull-to-refresh on or off through setRefreshEnabled.
 */
package cn.dorvovo.mobile.gui.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import cn.dorvovo.mobile.R;
import cn.dorvovo.mobile.adapter.VideoListAdapter;
import cn.dorvovo.mobile.base.BaseSwipeFragment;
import cn.dorvovo.mobile.ui.ViewStateManager;

import com.dorvovo.presenter.api.CategoryVideosPresenter;
import com.dorvovo.presenter.factory.PresenterFactory;
import com.dorvovo.presenter.presenter.DetailView;
import com.dorvovo.presenter.view.VideoFeedView;

import io.swagger.client.model.Category;
import io.swagger.client.model.Video;

import java.util.List;

/**
 * 视频列表
 * 一级分类的最新更新
 */

public class VideoListFragment extends BaseSwipeFragment implements VideoFeedView {

    private RecyclerView videoList;
    private VideoListAdapter adapter;
    private LinearLayoutManager layoutManager;

    Category category;
    DetailView presenter;

    /**
     * The category goes through the arguments Bundle under the key "data", so it is restored when
     * the fragment is recreated.
     */
    public static VideoListFragment newInstance(Category category) {
        VideoListFragment fragment = new VideoListFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", category);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When there are no arguments, category stays null and every load, refresh and retry does
        // nothing.
        if (getArguments() != null) {
            category = (Category) getArguments().getSerializable("data");
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_video_list;
    }

    @Override
    protected void initViews() {
        videoList = (RecyclerView) findView(R.id.video_list);
        // Only the error layout is given, with no empty placeholder, so an empty result is shown
        // as an error through hideProgress.
        stateView = new ViewStateManager(null, findView(R.id.error_layout));
    }

    @Override
    protected void initData() {
        layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        videoList.setLayoutManager(layoutManager);
        adapter = new VideoListAdapter(getActivity(), videoList);
        videoList.setAdapter(adapter);

        // The cast picks the VideoFeedView overload of createPresenter. The result is kept as a
        // DetailView but is cast to CategoryVideosPresenter in onRefresh.
        presenter = PresenterFactory.getInstance().createPresenter((VideoFeedView) this);
        // Without a category no request is made, and the list stays empty.
        if (category != null)
            presenter.onDetailLoaded(category.getId());
    }

    @Override
    protected void initListeners() {
        videoList.addOnScrollListener(new PagedScrollListener(this, layoutManager));
        adapter.setOnItemClickListener(new VideoClickListener(this));
        stateView.setListener(new DetailRefreshListener(this));
    }

    @Override
    public void showProgress() {

    }

    /**
     * The error layout shows only when the list is empty, so existing rows stay as they are.
     */
    @Override
    public void hideProgress() {
        if (adapter.getItemCount() <= 0) {
            stateView.showError();
        }
    }

    @Override
    public void showEmptyView() {

    }

    @Override
    public void showVideos(List<Video> videos) {
        adapter.setData(videos);
        // Only a fresh list ends the refresh indicator; appendVideos leaves it alone.
        stopRefresh();
    }

    @Override
    public void appendVideos(List<Video> videos) {
        // Appends the next page to the rows already shown, without touching the refresh indicator.
        adapter.appendData(videos);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        presenter.destroy();
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        if (category != null) {
            ((CategoryVideosPresenter) presenter).setPageIndex(0);
            presenter.onDetailLoaded(category.getId());
        }
    }

    public void setRefreshEnabled(boolean enable) {
        // Does nothing when the fragment has no activity or the activity is finishing. It also
        // does nothing while swipeRefreshLayout does not exist yet.
        if (getActivity() == null || getActivity().isFinishing())
            return;
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setEnabled(enable);
        }
    }
}
