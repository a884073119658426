package cn.dorvovo.mobile.gui;

import io.swagger.client.model.ListItem;

import cn.dorvovo.mobile.base.BaseRecyclerAdapter;
import cn.dorvovo.mobile.navigation.AccountNavigator;

/**
 * 视频列表项点击监听器。
 */
class VideoListItemClickListener implements BaseRecyclerAdapter.OnItemLongClickListener<ListItem> {

    final VideoListActivity activity;

    VideoListItemClickListener(VideoListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void selectItem(ListItem item, int position) {
    }

    @Override
    public void playVideo(ListItem item, int position) {
        // Items without a video are ignored instead of opening an empty player.
        if (item.getVideo() != null) {
            AccountNavigator.openVideo(activity, item.getVideo(), item.getVideo().getId());
        }
    }
}
