/*
 * Scroll listener for ShowListFragment. It sends the fragment's onTopicSelected request on each
 * load-more, and it passes every vertical offset to a swipe-aware host activity or parent
 * fragment. It also stores the offset in scrollPosition, which getMenuRes returns.
 */
package cn.dorvovo.mobile.gui.fragment;

import android.support.v7.widget.LinearLayoutManager;

import cn.dorvovo.mobile.base.BaseSwipeActivity;
import cn.dorvovo.mobile.base.BaseSwipeFragment;

import com.dorvovo.presenter.presenter.LoginSession;
import com.velnonex.baselibrary.widget.LinearScrollListener;

class ShowListScrollListener extends LinearScrollListener {
    final ShowListFragment fragment;

    ShowListScrollListener(ShowListFragment showListFragment, LinearLayoutManager linearLayoutManager) {
        super(linearLayoutManager);
        this.fragment = showListFragment;
    }

    @Override
    public void onLoadMore(int i, int i2) {
        // Repeats the request with the same user id; the presenter's stored page index decides
        // what comes back.
        this.fragment.showPresenter.onTopicSelected(LoginSession.getInstance().getUserId());
    }

    @Override
    public void onScrollYChanged(int i) {
        // Each instanceof check skips hosts that are not swipe-aware, so the listener works inside
        // any activity or parent.
        if (this.fragment.getContext() instanceof BaseSwipeActivity) {
            ((BaseSwipeActivity) this.fragment.getContext()).setSwipeEnabled(i);
        }
        if (this.fragment.getParentFragment() instanceof BaseSwipeFragment) {
            ((BaseSwipeFragment) this.fragment.getParentFragment()).onOffsetChanged2(i);
        }
        this.fragment.scrollPosition = i;
    }
}
