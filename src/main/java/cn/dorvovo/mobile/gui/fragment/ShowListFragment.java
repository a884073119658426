/*
 * Fragment that lists shows in a RecyclerView and lets a row's subscribe action be confirmed
 * through a dialog. IFollowShowsPresenter answers with showShows, which replaces the adapter's
 * data, or appendShows, which adds to it. FollowPresenter reports removals through onDeleted.
 * Listener classes in this package read and write the fragment's package-private fields: the two
 * presenters, selectedIndex, selectedShow and scrollPosition. A lazy load or an ActionResult on
 * the EventBus resets the page index to 0 and asks again.
 */
package cn.dorvovo.mobile.gui.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.dorvovo.mobile.R;
import cn.dorvovo.mobile.adapter.ShowAdapter2;
import cn.dorvovo.mobile.base.BaseFragment;
import cn.dorvovo.mobile.event.ActionResult;
import cn.dorvovo.mobile.listener.Refreshable;
import cn.dorvovo.mobile.gui.dialog.ConfirmDialog;
import cn.dorvovo.mobile.ui.SubscribeViewState;

import com.dorvovo.presenter.api.FollowShowsPresenter;
import com.dorvovo.presenter.factory.PresenterFactory;
import com.dorvovo.presenter.presenter.FollowPresenter;
import com.dorvovo.presenter.presenter.IFollowShowsPresenter;
import com.dorvovo.presenter.presenter.LoginSession;
import com.dorvovo.presenter.view.ActionResultView;
import com.dorvovo.presenter.view.ShowListView2;

import io.swagger.client.model.CreateResponse;
import io.swagger.client.model.DeleteResponse;
import io.swagger.client.model.Show;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ShowListFragment extends BaseFragment implements ActionResultView, ShowListView2 {
    private ShowAdapter2 adapter;
    ConfirmDialog confirmDialog;
    private View emptyView;
    private LinearLayoutManager layoutManager;
    private Refreshable listener;
    private RecyclerView recyclerView;
    /**
     * Last vertical offset written by ShowListScrollListener and returned by getMenuRes.
     */
    int scrollPosition = 0;
    /**
     * -1 means no row has been picked yet; onDeleted treats any out-of-range value as a miss and
     * falls back to a search by id.
     */
    int selectedIndex = -1;
    /**
     * Set by ShowItemListener just before the confirm dialog opens; while it is null, confirming
     * does nothing.
     */
    Show selectedShow;
    FollowPresenter subscribePresenter;
    IFollowShowsPresenter showPresenter;

    public static ShowListFragment newInstance() {
        return new ShowListFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_profile_showlist;
    }

    @Override
    protected void initViews() {
        this.recyclerView = (RecyclerView) findView(R.id.show_list);
    }

    @Override
    protected void initData() {
        // The casts choose which view interface each presenter is created for, since the fragment
        // implements both.
        this.showPresenter = PresenterFactory.getInstance().createPresenter((ShowListView2) this);
        this.subscribePresenter = PresenterFactory.getInstance().createPresenter((ActionResultView) this);
        this.adapter = new ShowAdapter2(getActivity(), this.recyclerView, true);
        this.layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        this.recyclerView.setLayoutManager(this.layoutManager);
        this.recyclerView.setAdapter(this.adapter);
        // The first request goes out as soon as the adapter is attached, using the current
        // session's user id.
        this.showPresenter.onTopicSelected(LoginSession.getInstance().getUserId());
        this.emptyView = findView(R.id.empty_layout);
        // Wraps the error and empty layouts so that showPlaceholder, hidePlaceholder and showError
        // can switch them.
        this.stateView = new SubscribeViewState(null, findView(R.id.error_layout), this.emptyView);
        this.confirmDialog = new ConfirmDialog(getContext(), "", getString(R.string.confirm_cancel_subscribe));
    }

    @Override
    protected void initListeners() {
        this.confirmDialog.setCallback(new SubscribeConfirmListener(this));
        this.adapter.setOnItemClickListener(new ShowItemListener(this));
        this.stateView.setListener(new ShowEmptyStateListener(this));
        this.recyclerView.addOnScrollListener(new ShowListScrollListener(this, this.layoutManager));
        this.emptyView.setOnTouchListener(new ShowTouchConsumeListener(this));
        // Undone in onDestroyView; onFollowEvent is the @Subscribe method that EventBus delivers
        // to.
        EventBus.getDefault().register(this);
    }

    /**
     * Returns this so the call can be chained after newInstance; only showShows tells the
     * refreshable to finish.
     */
    public ShowListFragment setCallback(Refreshable refreshable) {
        this.listener = refreshable;
        return this;
    }

    @Override
    public void showFollowResult(CreateResponse createResponse, int i) {
    }

    @Override
    public void onDeleted(DeleteResponse deleteResponse, int showId) {
        // A null data list means nothing was loaded, so there is nothing to remove.
        if (this.adapter.getData() != null) {
            // Use the remembered position if it still holds this show, otherwise look it up by id
            if (this.selectedIndex < 0 || this.selectedIndex >= this.adapter.getData().size() || this.adapter.getData().get(this.selectedIndex).getId().intValue() != showId) {
                // Example: ids [5, 7, 9], showId 9 and selectedIndex 1 (which holds 7) make the
                // loop scan, remove index 2 and return. If no row has id 9, nothing changes.
                int index = 0;
                while (index < this.adapter.getData().size()) {
                    if (this.adapter.getData().get(index).getId().intValue() != showId) {
                        index++;
                    } else {
                        this.adapter.getData().remove(index);
                        this.adapter.notifyItemRemoved(index);
                        return;
                    }
                }
                return;
            }
            // Example: ids [5, 7, 9], selectedIndex 2 and showId 9 reach this line.
            // notifyItemRemoved updates only that one row rather than rebinding the whole list.
            this.adapter.getData().remove(this.selectedIndex);
            this.adapter.notifyItemRemoved(this.selectedIndex);
        }
    }

    @Override
    public void showShows(List<Show> list) {
        // The placeholder is switched from the count after replacement, so an empty list shows the
        // empty layout.
        this.adapter.setData(list);
        if (this.adapter.getItemCount() == 0) {
            this.stateView.showPlaceholder();
        } else {
            this.stateView.hidePlaceholder();
        }
        // Only a full replace ends the refresh; appendShows leaves the refreshable alone.
        if (this.listener != null) {
            this.listener.finishRefreshing();
        }
    }

    @Override
    public void appendShows(List<Show> list) {
        // The check uses the combined count, so an empty extra page keeps the rows that were
        // already loaded on screen.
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

    /**
     * The error panel is shown only when the list is still empty.
     */
    @Override
    public void hideProgress() {
        if (this.adapter.getItemCount() == 0) {
            this.stateView.showError();
        }
    }

    @Override
    public void onDestroyView() {
        // Destroys both presenters and drops the EventBus registration; if the fragment stayed
        // registered, onFollowEvent could run after its views are gone.
        super.onDestroyView();
        this.showPresenter.destroy();
        this.subscribePresenter.destroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFollowEvent(ActionResult actionResult) {
        // Delivered on the main thread, so the adapter updates the reload triggers run on the UI
        // thread. The cast expects the factory to have returned a FollowShowsPresenter.
        if (this.showPresenter != null && actionResult != null) {
            ((FollowShowsPresenter) this.showPresenter).setPageIndex(0);
            this.showPresenter.onTopicSelected(LoginSession.getInstance().getUserId());
        }
    }

    @Override
    public void onLazyLoad() {
        // The null check covers a lazy load that fires before initData has created the presenter.
        // The reset to page index 0 is the same one onFollowEvent does.
        if (this.showPresenter != null) {
            ((FollowShowsPresenter) this.showPresenter).setPageIndex(0);
            this.showPresenter.onTopicSelected(LoginSession.getInstance().getUserId());
        }
    }

    @Override
    public int getMenuRes() {
        // Returns the stored scroll offset, not a resource; the value is 0 until initViews has
        // found the RecyclerView.
        return this.recyclerView != null ? this.scrollPosition : 0;
    }
}
