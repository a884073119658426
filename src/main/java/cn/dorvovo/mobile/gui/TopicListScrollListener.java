/*
 * Loads more entries for the list's topic when the list nears its end.
 */
package cn.dorvovo.mobile.gui;

import android.support.v7.widget.LinearLayoutManager;

import com.velnonex.baselibrary.widget.LinearScrollListener;

class TopicListScrollListener extends LinearScrollListener {

    final TopicListActivity activity;

    TopicListScrollListener(TopicListActivity activity, LinearLayoutManager layoutManager) {
        super(layoutManager);
        this.activity = activity;
    }

    @Override
    public void onLoadMore(int currentPage, int totalItemCount) {
        // Only a positive topicId loads anything. The paging arguments are ignored, leaving the
        // page to topicPresenter.
        if (activity.topicId > 0) {
            activity.topicPresenter.onQualityChanged(activity.topicId);
        }
    }
}
