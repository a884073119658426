package cn.dorvovo.mobile.gui.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import cn.dorvovo.mobile.R;
import cn.dorvovo.mobile.adapter.ReplyMessageAdapter;
import cn.dorvovo.mobile.push.BadgeSender;
import cn.dorvovo.mobile.ui.UnreadCounter;
import cn.dorvovo.mobile.ui.ViewStateManager;
import cn.dorvovo.mobile.view.BaseView;

import com.dorvovo.presenter.factory.PresenterFactory;
import com.dorvovo.presenter.impl.ReplyMessagesListPresenterImpl;
import com.dorvovo.presenter.presenter.LoginSession;
import com.dorvovo.presenter.presenter.PageView;
import com.dorvovo.presenter.view.ReplyMessageListView;
import com.velnonex.baselibrary.widget.DividerDecoration;
import com.velnonex.baselibrary.widget.LinearScrollListener;

import io.swagger.client.model.PushMessage;
import io.swagger.client.model.ReplyMessage;

import java.util.List;

public class ReplyMessageListFragment extends MessageTabFragment
        implements ReplyMessageListView
{
    private ReplyMessageAdapter adapter;
    RecyclerView recyclerView;
    PageView presenter;
    private LinearScrollListener scrollListener;

    private LinearLayoutManager layoutManager;

    private boolean dataLoaded = false;
    private boolean visible = false;

    public static ReplyMessageListFragment newInstance() {
        ReplyMessageListFragment fragment = new ReplyMessageListFragment();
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

        layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
    }

    @Override
    protected void initData() {
        adapter = new ReplyMessageAdapter(getContext());
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(new DividerDecoration(getContext(), LinearLayoutManager.VERTICAL));
        presenter = PresenterFactory.getInstance().createPresenter(this);
        presenter.onPageSelected(LoginSession.getInstance().getUserId());

    }

    @Override
    protected void initListeners() {
        scrollListener = new ReplyLoadMoreListener(this, layoutManager);
        adapter.setOnItemClickListener(new ReplyItemClickListener(this));
        recyclerView.addOnScrollListener(scrollListener);
        stateView.setListener(new ReplyRefreshListener(this));
        recyclerView.addOnScrollListener(new ReplyScrollListener(this));
    }

    @Override
    public void onLazyLoad() {
        if (getContext() != null) {
            stateView.refreshError();
            stateView.hidePlaceholder();
            ((ReplyMessagesListPresenterImpl) presenter).setPageIndex(0);
            presenter.onPageSelected(LoginSession.getInstance().getUserId());
        }
    }

    @Override
    public void showList(List<ReplyMessage> messages) {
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
    public void appendList(List<ReplyMessage> messages) {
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
                if (UnreadCounter.getInstance().getReplyCount() > 0) {
                    onLazyLoad();
                }
                clearUnreadBadge();
            }
        }
    }

    private void clearUnreadBadge() {
        // Clear the unread badge once the tab is visible and messages have loaded
        if (visible && dataLoaded) {
            BadgeSender.sendBadge(0, PushMessage.TypeEnum.replyMessage);
        }
    }
}
