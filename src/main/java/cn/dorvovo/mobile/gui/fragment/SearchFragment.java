/*
 * Lists the shows matching a keyword, with paging, an empty placeholder, an error panel and
 * subscribe toggles. search stores the keyword and starts at page 0, and the scroll and retry
 * listeners reuse that keyword. Subscribe results update the matching rows and are broadcast as
 * ActionResult events tagged 5. Events from other screens are applied without being broadcast
 * again, and tag 5 is ignored.
 */
package cn.dorvovo.mobile.gui.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import cn.dorvovo.mobile.R;
import cn.dorvovo.mobile.adapter.ShowListAdapter;
import cn.dorvovo.mobile.base.BaseFragment;
import cn.dorvovo.mobile.event.ActionResult;
import cn.dorvovo.mobile.gui.dialog.ConfirmDialog;
import cn.dorvovo.mobile.listener.Refreshable;
import cn.dorvovo.mobile.ui.ViewStateManager;

import com.dorvovo.presenter.api.SearchShowsPresenter;
import com.dorvovo.presenter.factory.PresenterFactory;
import com.dorvovo.presenter.presenter.FollowPresenter;
import com.dorvovo.presenter.presenter.ShowListPresenter;
import com.dorvovo.presenter.view.ActionResultView;
import com.dorvovo.presenter.view.ShowListView;

import io.swagger.client.model.CreateResponse;
import io.swagger.client.model.DeleteResponse;
import io.swagger.client.model.Show;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SearchFragment extends BaseFragment implements ShowListView, ActionResultView{
    private RecyclerView recyclerView;

    /**
     * Package-private so the retry and scroll listeners can rerun or page the search.
     */
    ShowListPresenter searchPresenter;
    private ShowListAdapter adapter;
    private LinearLayoutManager layoutManager;
    private View emptyView;
    /**
     * The last keyword passed to search, even an empty one; the listeners do nothing while it is
     * empty.
     */
    String keyword;
    ConfirmDialog subscribeDialog;
    FollowPresenter followPresenter;
    /**
     * Id of the show awaiting confirmation, read by SearchCancelSubscribeListener.
     */
    int pendingShowId;

    public static SearchFragment newInstance() {
        return new SearchFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_search_showlist;
    }

    @Override
    protected void initViews() {
        recyclerView = (RecyclerView) findView(R.id.show_list);
    }

    /**
     * The keyword is kept before the guard, so a search before initData only records it; nothing
     * is requested for an empty keyword or a missing presenter.
     */
    public void search(String keyword) {
        this.keyword = keyword;
        if(searchPresenter != null && !TextUtils.isEmpty(keyword)) {
            ((SearchShowsPresenter) searchPresenter).setPageIndex(0);
            searchPresenter.onNicknameChanged(keyword);
        }
    }

    @Override
    protected void initData() {
        searchPresenter = PresenterFactory.getInstance().createPresenter((ShowListView)this);
        adapter = new ShowListAdapter(getActivity(), recyclerView);
        layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        emptyView = findView(R.id.empty_layout);

        stateView = new ViewStateManager(null, findView(R.id.error_layout), emptyView);
        followPresenter = PresenterFactory.getInstance().createPresenter((ActionResultView)this);
        subscribeDialog = new ConfirmDialog(getContext(), "", getString(R.string.confirm_cancel_subscribe));
    }

    @Override
    protected void initListeners() {
        adapter.setOnItemClickListener(new SearchItemClickListener(this));
        stateView.setListener(new SearchRetryListener(this));
        recyclerView.addOnScrollListener(new SearchScrollListener(this, layoutManager));
        subscribeDialog.setCallback(new SearchCancelSubscribeListener(this));
        // The empty view consumes its touches so taps on it go no further.
        emptyView.setOnTouchListener(new ConsumeTouchListener(this));
        EventBus.getDefault().register(this);
    }

    @Override
    public void showShows(List<Show> showList, int count) {
        adapter.setSearchCount(count);
        adapter.setData(showList);
        // The placeholder shows when the adapter has no rows after the data is replaced, and is
        // hidden otherwise.
        if(adapter.getItemCount() == 0) {
            stateView.showPlaceholder();
        } else {
            stateView.hidePlaceholder();
        }
        // Only an activity implementing Refreshable is told to finish its refresh.
        if(getActivity() instanceof Refreshable) {
            ((Refreshable) getActivity()).finishRefreshing();
        }
    }

    @Override
    public void showMoreShows(List<Show> showList) {
        adapter.appendData(showList);
        // Appending rechecks the placeholder in the same way.
        if(adapter.getItemCount() == 0) {
            stateView.showPlaceholder();
        } else {
            stateView.hidePlaceholder();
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
        // The error panel is shown only when the list is empty after loading.
        if(adapter.getItemCount() == 0) {
            stateView.showError();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        searchPresenter.destroy();
        // Pairs with register in initListeners.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void showFollowResult(CreateResponse response, int id) {
        applyFollowState(response, id, false);
    }

    @Override
    public void onDeleted(DeleteResponse response, int id) {
        applyUnfollowState(response, id, false);
    }

    /**
     * Unlike the recommendation feed, every row whose id matches is updated, not just the first,
     * and a follow also marks the row for animation through setAnimatePosition. Unless adjusted,
     * it posts an ActionResult tagged 5.
     */
    private void applyFollowState(CreateResponse response, int id, boolean adjusted) {
        if(adapter.getData() != null) {
            for(int i = 0; i < adapter.getData().size(); i++) {
                Show show = adapter.getData().get(i);
                if(show.getId() == id) {
                    show.setIsSubscribe(true);
                    adapter.setAnimatePosition(i);
                    adapter.notifyItemChanged(i);
                }
            }
        }
        if(!adjusted) {
            ActionResult ar = new ActionResult(response, id);
            ar.setPosition(5);
            EventBus.getDefault().post(ar);
        }
    }

    /**
     * Same scan with the flag set to false and no animation position.
     */
    private void applyUnfollowState(DeleteResponse response, int id, boolean adjusted) {
        if(adapter.getData() != null) {
            for(int i = 0; i < adapter.getData().size(); i++) {
                Show show = adapter.getData().get(i);
                if(show.getId() == id) {
                    show.setIsSubscribe(false);
                    adapter.notifyItemChanged(i);
                }
            }
        }
        if(!adjusted) {
            ActionResult ar = new ActionResult(response, id);
            ar.setPosition(5);
            EventBus.getDefault().post(ar);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShowFollowEvent(ActionResult event) {
        // Tag 5 marks this fragment's own broadcasts, which are already applied.
        if(event.getPosition() == 5) {
            return;
        }
        if(event.isCreated()) {
            // adjusted true applies the change without posting it again.
            applyFollowState(event.getCreateResponse(), event.getTargetId(), true);
        } else {
            applyUnfollowState(event.getDeleteResponse(), event.getTargetId(), true);
        }
    }
}
