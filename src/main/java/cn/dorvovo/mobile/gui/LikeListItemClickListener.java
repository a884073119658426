/*
 * Item listener for the liked-videos list. A tap opens the video. A long press records the video
 * and its index on the activity and shows the remove dialog.
 */
package cn.dorvovo.mobile.gui;

import io.swagger.client.model.Video;

import cn.dorvovo.mobile.base.BaseRecyclerAdapter;
import cn.dorvovo.mobile.navigation.AccountNavigator;

/**
 * 喜爱列表项点击监听器。
 */
class LikeListItemClickListener implements BaseRecyclerAdapter.OnItemLongClickListener<Video> {

    final LikeListActivity activity;

    LikeListItemClickListener(LikeListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemLongClick(Video video, int position) {
        // A null video is ignored by both gestures.
        if (video != null) {
            activity.selectedVideo = video;
            activity.selectedIndex = position;
            activity.removeDialog.show();
        }
    }

    @Override
    public void onItemClick(Video video, int position) {
        if (video != null) {
            AccountNavigator.openVideo(activity, video, video.getId());
        }
    }
}
