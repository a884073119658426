/*
 * Each load-more callback from the linear scroll listener is passed to the recommend activity's
 * flow presenter, with the logged user id from the login session.
 */
package cn.dorvovo.mobile.gui;

import android.support.v7.widget.LinearLayoutManager;

import com.dorvovo.presenter.presenter.LoginSession;
import com.velnonex.baselibrary.widget.LinearScrollListener;

class RecommendScrollListener extends LinearScrollListener {
    final RecommendActivity activity;

    RecommendScrollListener(RecommendActivity activity, LinearLayoutManager layoutManager) {
        super(layoutManager);
        this.activity = activity;
    }

    @Override
    public void onLoadMore(int currentPage, int totalItemCount) {
        // Page number and item count are not used; the session is read on every call, so the user
        // id is current at the time of the request.
        activity.flowPresenter.onCountIncremented(LoginSession.getInstance().getLoggedUserId());
    }
}
