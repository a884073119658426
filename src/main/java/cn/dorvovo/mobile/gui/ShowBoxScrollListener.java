/*
 * Fetches more shows of the current show box when the list scrolls near its end.
 */
package cn.dorvovo.mobile.gui;

import android.support.v7.widget.LinearLayoutManager;

import com.velnonex.baselibrary.widget.LinearScrollListener;

class ShowBoxScrollListener extends LinearScrollListener {

    final ShowBoxActivity activity;

    ShowBoxScrollListener(ShowBoxActivity activity, LinearLayoutManager layoutManager) {
        super(layoutManager);
        this.activity = activity;
    }

    @Override
    public void onLoadMore(int currentPage, int totalItemCount) {
        // Paging stays with showPresenter: only the box id is passed, and currentPage and
        // totalItemCount go unused. A null showbox loads nothing.
        if (activity.showbox != null) {
            activity.showPresenter.onLikeChanged(activity.showbox.getId());
        }
    }
}
