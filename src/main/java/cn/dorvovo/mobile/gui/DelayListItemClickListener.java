/*
 * Item listener for the watch-later list. A tap opens the item's video. A long press records the
 * video and its position on the activity and shows the remove dialog, whose confirm handler later
 * reads currentVideo.
 */
package cn.dorvovo.mobile.gui;

import io.swagger.client.model.ListItem;

import cn.dorvovo.mobile.base.BaseRecyclerAdapter;
import cn.dorvovo.mobile.navigation.AccountNavigator;

/**
 * 稍后再看列表项点击监听器。
 */
class DelayListItemClickListener implements BaseRecyclerAdapter.OnItemLongClickListener<ListItem> {

    final DelayListActivity activity;

    DelayListItemClickListener(DelayListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemLongClick(ListItem item, int position) {
        // Items without a video are ignored by both gestures.
        if (item.getVideo() != null) {
            activity.currentVideo = item.getVideo();
            activity.selectedPosition = position;
            activity.removeDialog.show();
        }
    }

    @Override
    public void onItemClick(ListItem item, int position) {
        if (item.getVideo() != null) {
            AccountNavigator.openVideo(activity, item.getVideo(), item.getVideo().getId());
        }
    }
}
