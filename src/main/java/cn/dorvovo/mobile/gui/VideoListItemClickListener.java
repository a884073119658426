/*
 * Opens the tapped video from the video list screen; a long press does nothing.
 */
package cn.dorvovo.mobile.gui;

import io.swagger.client.model.Video;

import cn.dorvovo.mobile.base.BaseRecyclerAdapter;
import cn.dorvovo.mobile.navigation.AccountNavigator;

/**
 * 视频列表项点击监听器。
 */
class VideoListItemClickListener implements BaseRecyclerAdapter.OnItemLongClickListener<Video> {

    final VideoListActivity activity;

    VideoListItemClickListener(VideoListActivity activity) {
        this.activity = activity;
    }

    /**
     * The method is required by OnItemLongClickListener, and its empty body leaves long presses
     * without any action.
     */
    @Override
    public void onItemLongClick(Video item, int position) {
    }

    @Override
    public void onItemClick(Video item, int position) {
        // A missing video is ignored instead of opening an empty player.
        if (item != null) {
            AccountNavigator.openVideo(activity, item, item.getId());
        }
    }
}
