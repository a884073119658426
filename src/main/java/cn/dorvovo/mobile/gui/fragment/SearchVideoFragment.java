/*
 * Lists videos found for a keyword handed in through search(), loading them a page at a time
 * through one presenter created in initData. search and retry restart from page 0, while scrolling
 * and onLazyLoad ask for more with the same keyword. The presenter answers through showVideos for
 * a first page and showMoreVideos for later ones. A ViewStateManager over the error and empty
 * layouts switches between rows, the placeholder and the error panel. The retry and scroll
 * listeners read the package-private presenter and keyword fields.
 */
package cn.dorvovo.mobile.gui.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import cn.dorvovo.mobile.R;
import cn.dorvovo.mobile.adapter.VideoListAdapter2;
import cn.dorvovo.mobile.base.BaseFragment;
import cn.dorvovo.mobile.listener.Refreshable;
import cn.dorvovo.mobile.ui.ViewStateManager;

import com.dorvovo.presenter.api.SearchVideosPresenter;
import com.dorvovo.presenter.factory.PresenterFactory;
import com.dorvovo.presenter.presenter.AvatarView;
import com.dorvovo.presenter.view.VideoPageView;
import com.velnonex.baselibrary.widget.DividerDecoration;

import io.swagger.client.model.Video;

import java.util.List;

/**
 * 搜索视频
 */
public class SearchVideoFragment extends BaseFragment implements VideoPageView {

    private View emptyView;
    private RecyclerView videoList;
    private VideoListAdapter2 adapter;
    private LinearLayoutManager layoutManager;
    /**
     * Declared as AvatarView but cast to SearchVideosPresenter wherever the page index is reset.
     */
    AvatarView presenter;

    /**
     * Last keyword passed to search; null or empty blocks every request.
     */
    String keyword;

    public static SearchVideoFragment newInstance() {
        return new SearchVideoFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_search_videolist;
    }

    @Override
    protected void initViews() {
        videoList = (RecyclerView) findView(R.id.video_list);
    }

    @Override
    protected void initData() {
        layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        videoList.setLayoutManager(layoutManager);
        videoList.addItemDecoration(new DividerDecoration(getActivity(), LinearLayoutManager.VERTICAL));
        adapter = new VideoListAdapter2(getActivity(), videoList);
        videoList.setAdapter(adapter);

        presenter = PresenterFactory.getInstance().createPresenter(this);

        emptyView = findView(R.id.empty_layout);
        // stateView is inherited from BaseFragment; its first slot is passed null.
        stateView = new ViewStateManager(null, findView(R.id.error_layout), emptyView);
    }

    @Override
    protected void initListeners() {
        videoList.addOnScrollListener(new SearchScrollListener2(this, layoutManager));
        adapter.setOnItemClickListener(new SearchItemClickListener2(this));
        stateView.setListener(new SearchRetryListener2(this));
        emptyView.setOnTouchListener(new SearchTouchListener(this));
    }

    /**
     * Can be called before initData has made the presenter. The keyword is still stored, so a
     * later onLazyLoad runs the search.
     */
    public void search(String keyword) {
        this.keyword = keyword;
        if (presenter != null && !TextUtils.isEmpty(keyword)) {
            ((SearchVideosPresenter) presenter).setPageIndex(0);
            presenter.onAvatarChanged(keyword);
        }
    }

    @Override
    public void showProgress() {

    }

    /**
     * The error panel is shown only while the list is still empty, so existing rows stay as they
     * are.
     */
    @Override
    public void hideProgress() {
        if (adapter.getItemCount() == 0) {
            stateView.showError();
        }
    }

    @Override
    public void showVideos(List<Video> videos, int searchCount) {
        // The total hit count goes to the adapter before the rows, then the placeholder follows
        // the new item count.
        adapter.setSearchCount(searchCount);
        adapter.setData(videos);

        if (adapter.getItemCount() == 0) {
            stateView.showPlaceholder();
        } else {
            stateView.hidePlaceholder();
        }

        // A hosting activity that implements Refreshable is told to finish refreshing once a first
        // page arrives.
        if (getActivity() instanceof Refreshable) {
            ((Refreshable) getActivity()).finishRefreshing();
        }
    }

    @Override
    public void showMoreVideos(List<Video> videos) {
        // Later pages are appended; the placeholder check is repeated after the append.
        adapter.appendData(videos);

        if (adapter.getItemCount() == 0) {
            stateView.showPlaceholder();
        } else {
            stateView.hidePlaceholder();
        }
    }

    @Override
    public void showEmptyView() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Assumes initData has run, since presenter is not null-checked here.
        presenter.destroy();
    }

    @Override
    public void onLazyLoad() {
        // Repeats the query without resetting the page index.
        if (presenter != null && !TextUtils.isEmpty(keyword))
            presenter.onAvatarChanged(keyword);
    }
}
