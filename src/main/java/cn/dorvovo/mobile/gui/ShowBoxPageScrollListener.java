/*
 * Loads the next page of show boxes when the list nears its end. It keeps the same mode,
 * recommended or all, that the activity uses.
 */
package cn.dorvovo.mobile.gui;

import android.support.v7.widget.LinearLayoutManager;

import com.velnonex.baselibrary.widget.LinearScrollListener;

class ShowBoxPageScrollListener extends LinearScrollListener {

    final ShowBoxPageActivity activity;

    ShowBoxPageScrollListener(ShowBoxPageActivity activity, LinearLayoutManager layoutManager) {
        super(layoutManager);
        this.activity = activity;
    }

    /**
     * currentPage and totalItemCount are ignored. The page to fetch is left to boxPresenter, whose
     * page index the retry listener resets to 0.
     */
    @Override
    public void onLoadMore(int currentPage, int totalItemCount) {
        // Recommend mode continues with the recommended boxes; otherwise more of all boxes.
        if (activity.recommend) {
            activity.boxPresenter.onCommentCleared();
        } else {
            activity.boxPresenter.onCommentPosted();
        }
    }
}
