package cn.dorvovo.mobile.gui.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import cn.dorvovo.mobile.R;
import cn.dorvovo.mobile.adapter.SystemMessageAdapter;
import cn.dorvovo.mobile.push.BadgeSender;
import cn.dorvovo.mobile.ui.UnreadCounter;
import cn.dorvovo.mobile.ui.ViewStateManager;
import cn.dorvovo.mobile.view.BaseView;

import com.dorvovo.presenter.factory.PresenterFactory;
import com.dorvovo.presenter.api.SystemMessagePresenterImpl;
import com.dorvovo.presenter.presenter.LoginSession;
import com.dorvovo.presenter.presenter.MenuView;
import com.dorvovo.presenter.view.SystemMessageListView;
import com.velnonex.baselibrary.widget.LinearScrollListener;

import io.swagger.client.model.PushMessage;
import io.swagger.client.model.SystemMessage;

import java.util.List;

public class SystemMessageListFragment extends MessageTabFragment
        implements SystemMessageListView
{
    private SystemMessageAdapter adapter;
    RecyclerView recyclerView;
    MenuView presenter;
    private LinearScrollListener scrollListener;

    private LinearLayoutManager layoutManager;

    private boolean dataLoaded = false;
    private boolean visible = false;

    public static SystemMessageListFragment newInstance() {
        SystemMessageListFragment fragment = new SystemMessageListFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_message_list;
    }

    @Override
    protected void initViews() {
        recyclerView = (RecyclerView) findView(R.id.list);
        stateView = new ViewStateManager(null,
                findView(R.id.error_layout),
                findView(R.id.empty_layout));
    }

    @Override
    protected void initData() {
        adapter = new SystemMessageAdapter(getContext());
        layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        presenter = PresenterFactory.getInstance().createPresenter(this);
        presenter.onMenuItemSelected(LoginSession.getInstance().getUserId());
    }

    @Override
    protected void initListeners() {
        stateView.setListener(new SystemRefreshListener(this));
        scrollListener = new SystemLoadMoreListener(this, layoutManager);
        recyclerView.addOnScrollListener(scrollListener);
        adapter.setOnItemClickListener(new SystemItemClickListener(this));
    }

    @Override
    public void onLazyLoad() {
        if (getContext() != null) {
            stateView.refreshError();
            stateView.hidePlaceholder();
            ((SystemMessagePresenterImpl) presenter).setPageIndex(0);
            presenter.onMenuItemSelected(LoginSession.getInstance().getUserId());
        }
    }

    @Override
    public void showMessages(List<SystemMessage> messages) {
        adapter.setData(messages);
        stateView.refreshError();
        if (adapter.getData() == null || adapter.getData().size() == 0) {
            stateView.showPlaceholder();
        } else {
            stateView.hidePlaceholder();
        }
        dataLoaded = true;
        clearUnreadBadge();
    }

    @Override
    public void appendMessages(List<SystemMessage> messages) {
        adapter.appendData(messages);
        stateView.refreshError();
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
        if (adapter.getData() == null || adapter.getData().size() == 0) {
            stateView.showError();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        presenter.destroy();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (getParentFragment() instanceof BaseView && recyclerView != null) {
            ((BaseView) getParentFragment()).onScrollChanged(scrollListener.getScrolledY());
        }
        if (isVisibleToUser) {
            visible = true;
            if (presenter != null) {
                if (UnreadCounter.getInstance().getSystemCount() > 0) {
                    onLazyLoad();
                }
                clearUnreadBadge();
            }
        }
    }

    private void clearUnreadBadge() {
        // Clear the unread badge once the tab is visible and messages have loaded
        if (visible && dataLoaded) {
            BadgeSender.sendBadge(0, PushMessage.TypeEnum.systemMessage);
        }
    }
}
