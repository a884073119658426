package cn.dorvovo.mobile.gui.fragment;

import android.support.v7.widget.LinearLayoutManager;

import cn.dorvovo.mobile.view.BaseView;

import com.dorvovo.presenter.presenter.LoginSession;
import com.velnonex.baselibrary.widget.LinearScrollListener;

class SystemLoadMoreListener extends LinearScrollListener {
    final SystemMessageListFragment fragment;

    SystemLoadMoreListener(SystemMessageListFragment fragment, LinearLayoutManager layoutManager) {
        super(layoutManager);
        this.fragment = fragment;
    }

    @Override
    public void onLoadMore(int currentPage, int totalItemCount) {
        fragment.presenter.onMenuItemSelected(LoginSession.getInstance().getUserId());
    }

    @Override
    public void onScrollYChanged(int y) {
        if (fragment.getParentFragment() instanceof BaseView && fragment.recyclerView != null) {
            ((BaseView) fragment.getParentFragment()).onScrollChanged(y);
        }
    }
}
