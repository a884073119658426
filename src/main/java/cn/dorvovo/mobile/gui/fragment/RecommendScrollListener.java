/*
 * Loads the next feed page as the list nears its end by calling
 * recommendFlowPresenter.onCountIncremented. currentPage and totalItemCount are not used, so
 * paging relies on the presenter's own index, which RecommendFragment resets to 0 before a first
 * load.
 */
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
    public void onLoadMore(int currentPage, int totalItemCount) {
        // Called when the list nears its end: the presenter fetches the next page.
        fragment.recommendFlowPresenter.onCountIncremented(LoginSession.getInstance().getLoggedUserId());
    }
}
