/*
 * Loads the next page of the like list when LinearScrollListener calls onLoadMore.
 */
package cn.dorvovo.mobile.gui.fragment;

import android.support.v7.widget.LinearLayoutManager;

import com.dorvovo.presenter.presenter.LoginSession;
import com.velnonex.baselibrary.widget.LinearScrollListener;

class LikeLoadMoreListener extends LinearScrollListener {
    final LikeMessageListFragment fragment;

    LikeLoadMoreListener(LikeMessageListFragment fragment, LinearLayoutManager layoutManager) {
        super(layoutManager);
        this.fragment = fragment;
    }

    @Override
    public void onLoadMore(int currentPage, int totalItemCount) {
        // currentPage and totalItemCount are not passed on. The presenter keeps its own page
        // index, which onLazyLoad resets to 0.
        fragment.presenter.onTabSelected(LoginSession.getInstance().getUserId());
    }
}
