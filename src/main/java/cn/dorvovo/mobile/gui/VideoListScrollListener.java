/*
 * Load-more hook for the video list: each time LinearScrollListener asks for more items, it calls
 * the activity's loadData and ignores the page and count it receives.
 */
package cn.dorvovo.mobile.gui;

import android.support.v7.widget.LinearLayoutManager;

import com.velnonex.baselibrary.widget.LinearScrollListener;

/**
 * 视频列表滚动监听器。
 */
class VideoListScrollListener extends LinearScrollListener {

    final VideoListActivity activity;

    VideoListScrollListener(VideoListActivity activity, LinearLayoutManager layoutManager) {
        super(layoutManager);
        this.activity = activity;
    }

    @Override
    public void onLoadMore(int page, int totalCount) {
        activity.loadData();
    }
}
