package cn.dorvovo.mobile.gui.fragment;

import android.support.v7.widget.LinearLayoutManager;

import com.dorvovo.presenter.presenter.LoginSession;
import com.velnonex.baselibrary.widget.LinearScrollListener;

class RecommendScrollListener extends LinearScrollListener {
    final RecommendFragment fragment;
    RecommendScrollListener(RecommendFragment fragment, LinearLayoutManager linearLayoutManager) {
        super(linearLayoutManager);
        this.fragment = fragment;
    }
    @Override
    public void onScrolled(int dx, int dy) {
        // Called on every scroll callback the base listener delivers. The presenter decides
        // whether to fetch the next page.
        fragment.recommendFlowPresenter.onCountIncremented(LoginSession.getInstance().getLoggedUserId());
    }
}
