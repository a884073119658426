/*
 * Lists the likes on the user's comments as one message-centre tab, through a TabView presenter
 * keyed by the logged-in user id. initData builds the list and requests the likes.
 * LikeLoadMoreListener requests further pages while scrolling, and LikeRefreshListener retries
 * through onLazyLoad, which resets paging to page 0. The presenter answers with showList for a
 * fresh list or appendList for another page. ViewStateManager switches between the list, the error
 * layout and the empty placeholder, and hideProgress turns an empty result into the error state.
 */
package cn.dorvovo.mobile.gui.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import cn.dorvovo.mobile.R;
import cn.dorvovo.mobile.adapter.LikeMessageAdapter;
import cn.dorvovo.mobile.gui.MessageActivity;
import cn.dorvovo.mobile.ui.ViewStateManager;

import com.dorvovo.presenter.api.LikeMessagesListPresenter;
import com.dorvovo.presenter.factory.PresenterFactory;
import com.dorvovo.presenter.presenter.LoginSession;
import com.dorvovo.presenter.presenter.TabView;
import com.dorvovo.presenter.view.LikeMessageListView;
import com.velnonex.baselibrary.widget.DividerDecoration;

import io.swagger.client.model.LikeMessage;

import java.util.List;

/**
 * The message centre's like tab: who liked the user's comments, paged.
 */
public class LikeMessageListFragment extends MessageTabFragment
        implements LikeMessageListView
{
    private LikeMessageAdapter adapter;
    RecyclerView recyclerView;
    /**
     * Package-visible for LikeLoadMoreListener. It is typed as TabView, but onLazyLoad casts it to
     * LikeMessagesListPresenter, so the factory must return that class or the cast throws.
     */
    TabView presenter;

    private LinearLayoutManager layoutManager;

    public static LikeMessageListFragment newInstance() {
        LikeMessageListFragment fragment = new LikeMessageListFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_message_list;
    }

    @Override
    protected void initViews() {
        recyclerView = (RecyclerView) findView(R.id.list);
        // The first view is null; the error layout and the empty layout serve the failure state
        // and the placeholder state.
        stateView = new ViewStateManager(null,
                findView(R.id.error_layout),
                findView(R.id.empty_layout));

        layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
    }

    @Override
    protected void initData() {
        adapter = new LikeMessageAdapter(getContext());
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(new DividerDecoration(getContext(), LinearLayoutManager.VERTICAL));
        // The overload is chosen by this fragment's LikeMessageListView type.
        presenter = PresenterFactory.getInstance().createPresenter(this);
        presenter.onTabSelected(LoginSession.getInstance().getUserId());
    }

    @Override
    protected void initListeners() {
        recyclerView.addOnScrollListener(new LikeLoadMoreListener(this, layoutManager));
        stateView.setListener(new LikeRefreshListener(this));
    }

    @Override
    public void onLazyLoad() {
        // onLazyLoad can be reached when the fragment has no context; the reload is then skipped.
        if (getContext() != null) {
            // Clears the error state and the placeholder before reloading, so a retry starts from
            // the bare list.
            stateView.refreshError();
            stateView.hidePlaceholder();
            ((LikeMessagesListPresenter) presenter).setPageIndex(0);
            // With the page index back at 0, this request loads the first page again.
            presenter.onTabSelected(LoginSession.getInstance().getUserId());
        }
    }

    /**
     * Once the likes have been seen, their tab drops its count, as the reply and system tabs do.
     */
    @Override
    public void onVisible() {
        ((MessageActivity) getActivity()).setTabCount(1, 0);
    }

    @Override
    public void showList(List<LikeMessage> messages) {
        adapter.setData(messages);
        stateView.refreshError();
        // The check looks at what the adapter now holds, not at the argument, so a null or empty
        // page shows the placeholder.
        if (adapter.getData() == null || adapter.getData().size() == 0) {
            stateView.showPlaceholder();
        } else {
            stateView.hidePlaceholder();
        }
    }

    @Override
    public void appendList(List<LikeMessage> messages) {
        adapter.appendData(messages);
        stateView.refreshError();
        // After an append the placeholder shows only if the adapter is still empty, for example
        // when every page so far came back empty.
        if (adapter.getData() == null || adapter.getData().size() == 0) {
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
        // A load that ends with nothing in the adapter counts as a failure and shows the error
        // layout, from which LikeRefreshListener can retry. A list that already has rows is left
        // as it is.
        if (adapter.getData() == null || adapter.getData().size() == 0) {
            stateView.showError();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the presenter created in initData.
        presenter.destroy();
    }
}
