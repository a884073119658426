/*
 * Lists the shows of one sub-category, passed in as a Serializable argument, and lets the user
 * subscribe to or unsubscribe from each row. showPresenter loads the first page on create, refresh
 * and retry, and the next page on scroll; it answers through showShows and showMoreShows.
 * subscribePresenter sends subscription changes and answers through showFollowResult and
 * onDeleted. Each answer updates the matching rows and is then posted on EventBus as an
 * ActionResult tagged with position 1. onShowFollowEvent applies only results with another tag, so
 * it ignores its own posts and those of other instances of this class.
 */
package cn.dorvovo.mobile.gui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import cn.dorvovo.mobile.R;
import cn.dorvovo.mobile.adapter.ShowAdapter2;
import cn.dorvovo.mobile.base.BaseSwipeFragment;
import cn.dorvovo.mobile.event.ActionResult;
import cn.dorvovo.mobile.event.BoolPair;
import cn.dorvovo.mobile.gui.dialog.ConfirmDialog;
import cn.dorvovo.mobile.ui.ViewStateManager;

import com.dorvovo.presenter.api.ShowPresenter2;
import com.dorvovo.presenter.factory.PresenterFactory;
import com.dorvovo.presenter.presenter.FollowPresenter;
import com.dorvovo.presenter.presenter.IShowListPresenter;
import com.dorvovo.presenter.view.ActionResultView;
import com.dorvovo.presenter.view.ShowListPageView;

import io.swagger.client.model.CreateResponse;
import io.swagger.client.model.DeleteResponse;
import io.swagger.client.model.Show;
import io.swagger.client.model.SubCategory;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 视频列表
 * 二级分类
 */

public class VideoListFragment3 extends BaseSwipeFragment implements ActionResultView, ShowListPageView {

    private RecyclerView videoList;
    private ShowAdapter2 adapter;
    private LinearLayoutManager layoutManager;

    /**
     * Null when the arguments are missing; every load checks it and does nothing while it is null.
     */
    SubCategory subCategory;
    IShowListPresenter showPresenter;
    /**
     * onDownloadStarted subscribes and onDownloadProgress unsubscribes, as called from
     * VideoItemListener2 and SubscribeConfirmListener2.
     */
    FollowPresenter subscribePresenter; // to subscribe
    ConfirmDialog subscribeDialog;
    /**
     * Set just before the unsubscribe dialog opens and read when it is confirmed.
     */
    int pendingShowId; // 正在操作的show的id

    public static VideoListFragment3 newInstance(SubCategory subCategory) {
        VideoListFragment3 fragment = new VideoListFragment3();
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", subCategory);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            subCategory = (SubCategory) getArguments().getSerializable("data");
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_video_list;
    }

    @Override
    protected void initViews() {
        videoList = (RecyclerView) findView(R.id.video_list);
        // Only the error layout is given to the state manager here, unlike the search screen,
        // which also passes an empty layout.
        stateView = new ViewStateManager(null, findView(R.id.error_layout));
    }

    @Override
    protected void initData() {
        layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        videoList.setLayoutManager(layoutManager);
        adapter = new ShowAdapter2(getActivity(), videoList);
        videoList.setAdapter(adapter);

        // The casts pick the factory overload for each view type.
        showPresenter = PresenterFactory.getInstance().createPresenter((ShowListPageView) this);
        subscribePresenter = PresenterFactory.getInstance().createPresenter((ActionResultView)this);
        if (subCategory != null)
            showPresenter.onCategorySelected(subCategory.getId());

        // Built once and reused for every unsubscribe, with an empty title.
        subscribeDialog = new ConfirmDialog(getContext(), "", getString(R.string.confirm_cancel_subscribe));
    }

    @Override
    protected void initListeners() {
        videoList.addOnScrollListener(new VideoListScrollListener2(this, layoutManager));
        adapter.setOnItemClickListener(new VideoItemListener2(this));
        subscribeDialog.setCallback(new SubscribeConfirmListener2(this));
        stateView.setListener(new VideoListRetryListener(this));
        // Paired with the unregister in onDestroyView.
        EventBus.getDefault().register(this);
    }

    @Override
    public void showProgress() {

    }

    /**
     * The error panel is shown only when the list is empty, so existing rows stay as they are.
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
    public void showShows(List<Show> shows) {
        adapter.setData(shows);
        // stopRefresh is called only for a first page, not for appended pages.
        stopRefresh();
    }

    @Override
    public void showMoreShows(List<Show> shows) {
        adapter.appendData(shows);
    }

    public Context getViewContext() {
        return getContext();
    }

    /**
     * Only showPresenter is destroyed here; subscribePresenter is left alone.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        showPresenter.destroy();
    }

    @Override
    public void showFollowResult(CreateResponse response, int targetId) {
        markSubscribed(response, targetId, false);
    }

    @Override
    public void onDeleted(DeleteResponse response, int targetId) {
        markUnsubscribed(response, targetId, false);
    }

    /**
     * Updates every row whose show id equals targetId, not just the first. It then broadcasts the
     * change only when it came from this fragment's own presenter.
     */
    private void markSubscribed(CreateResponse response, int targetId, boolean fromEvent) {
        // 通知订阅成功
        if (adapter.getData() != null) {
            for (int i = 0; i < adapter.getData().size(); i++) {
                Show show = adapter.getData().get(i);
                if (show.getId() == targetId) {
                    show.setIsSubscribe(true);
                    // Only subscribing moves the adapter's selected position to the row;
                    // unsubscribing leaves it as it is.
                    adapter.setSelectedPosition(i);
                    adapter.notifyItemChanged(i);
                }
            }
        }
        // fromEvent is true when a received broadcast is being applied, so that event is never
        // posted again.
        if (!fromEvent) {
            ActionResult result = new ActionResult(response, targetId);
            // Tag 1 marks results from this screen, and onShowFollowEvent skips that tag.
            result.setPosition(1);
            EventBus.getDefault().post(result);
        }
    }

    private void markUnsubscribed(DeleteResponse response, int targetId, boolean fromEvent) {
        // 取消订阅
        if (adapter.getData() != null) {
            for (int i = 0; i < adapter.getData().size(); i++) {
                Show show = adapter.getData().get(i);
                if (show.getId() == targetId) {
                    show.setIsSubscribe(false);
                    adapter.notifyItemChanged(i);
                }
            }
        }
        if (!fromEvent) {
            ActionResult result = new ActionResult(response, targetId);
            result.setPosition(1);
            EventBus.getDefault().post(result);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShowFollowEvent(ActionResult actionResult) {
        // For example, a result posted here with tag 1 is ignored, while one with any other tag
        // updates the rows and is not re-posted.
        if (actionResult.getPosition() != 1) {
            if (actionResult.isCreated()) {
                markSubscribed(actionResult.getCreateResponse(), actionResult.getTargetId(), true);
            } else {
                markUnsubscribed(actionResult.getDeleteResponse(), actionResult.getTargetId(), true);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginEvent(BoolPair boolPair) {
        // A login event runs the same reload as a pull to refresh.
        onRefresh();
    }

    @Override
    public void onRefresh() {
        // super.onRefresh runs first, then the list restarts from page 0 for the sub-category.
        super.onRefresh();
        if (subCategory != null) {
            ((ShowPresenter2) showPresenter).setPageIndex(0);
            showPresenter.onCategorySelected(subCategory.getId());
        }
    }

    public void setRefreshEnabled(boolean enable) {
        // Returns early when the fragment has no activity or its activity is finishing;
        // swipeRefreshLayout comes from BaseSwipeFragment and is null-checked.
        if (getActivity() == null || getActivity().isFinishing())
            return;
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setEnabled(enable);
        }
    }
}
