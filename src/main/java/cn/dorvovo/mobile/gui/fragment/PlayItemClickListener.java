/*
 * Handles taps on Discover rows. A tap on a video or union item opens VideoPlayActivity with that
 * item's video under the "video" extra; other item types do nothing. The data argument is cast to
 * ListItem, so the adapter must deliver ListItem objects.
 */
package cn.dorvovo.mobile.gui.fragment;

import android.content.Intent;

import cn.dorvovo.mobile.base.BaseRecyclerAdapter;
import cn.dorvovo.mobile.gui.VideoPlayActivity;

import io.swagger.client.model.ListItem;

/**
 * 播放点击
 */

class PlayItemClickListener implements BaseRecyclerAdapter.OnItemLongClickListener {

    final DiscoverFragment owner;

    PlayItemClickListener(DiscoverFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onItemClick(Object data, int position) {
        openVideo((ListItem) data, position);
    }

    @Override
    public void onItemLongClick(Object data, int position) {
        checkItem((ListItem) data, position);
    }

    public void checkItem(ListItem data, int position) {
        if (data.getItemType() == ListItem.ItemTypeEnum.video || data.getItemType() == ListItem.ItemTypeEnum.union) {
            if (data.getVideo() != null) {
            }
        }
    }

    public void openVideo(ListItem data, int position) {
        // Only video and union items start the player. It is started from the fragment, so the
        // owner must be attached.
        if (data.getItemType() == ListItem.ItemTypeEnum.video || data.getItemType() == ListItem.ItemTypeEnum.union) {
            Intent intent = new Intent(owner.getContext(), VideoPlayActivity.class);
            intent.putExtra("video", data.getVideo());
            owner.startActivity(intent);
        }
    }
}
