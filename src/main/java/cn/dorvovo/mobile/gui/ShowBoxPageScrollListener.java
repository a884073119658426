package cn.dorvovo.mobile.gui;

import android.support.v7.widget.LinearLayoutManager;

import com.velnonex.baselibrary.widget.LinearScrollListener;

/**
 * Paging for the show-box page; the recommend mode uses its own load call.
 */
class ShowBoxPageScrollListener extends LinearScrollListener {

    final ShowBoxPageActivity activity;

    ShowBoxPageScrollListener(ShowBoxPageActivity activity, LinearLayoutManager layoutManager) {
        super(layoutManager);
        this.activity = activity;
    }

    @Override
    public void onScrolled(int dx, int dy) {
        // Recommend mode continues with loadMore; otherwise more boxes are fetched.
        if (activity.recommend) {
            activity.boxPresenter.loadMore();
        } else {
            activity.boxPresenter.loadBoxes();
        }
    }
}
