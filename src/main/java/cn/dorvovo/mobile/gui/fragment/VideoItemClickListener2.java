package cn.dorvovo.mobile.gui.fragment;

import android.content.Intent;

import cn.dorvovo.mobile.base.BaseRecyclerAdapter;
import cn.dorvovo.mobile.gui.VideoPlayActivity;

import io.swagger.client.model.ListItem;

/**
 * 视频点击监听
 */
class VideoItemClickListener2 implements BaseRecyclerAdapter.OnItemLongClickListener {

    final VideoListFragment5 owner;
    VideoItemClickListener2(VideoListFragment5 owner) {
        this.owner = owner;
    }

    @Override
    public void onItemClick(Object data, int position) {
        playItem((ListItem) data, position);
    }

    @Override
    public void onItemLongClick(Object data, int position) {
        selectItem((ListItem) data, position);
    }

    public void selectItem(ListItem data, int position) {
        // Rows without a video, such as non-video items, cannot be selected for removal.
        if (data.getVideo() != null) {
            owner.selectedVideo = data.getVideo();
            owner.selectedPosition = position;
            owner.actionMenu.show();
        }
    }

    public void playItem(ListItem data, int position) {
        // Rows with a video play, the first of a day (union) as well. The video goes under "video"
        // and its id under "id", the extras VideoPlayActivity reads.
        if (data.getVideo() != null) {
            Intent intent = new Intent(owner.getContext(), VideoPlayActivity.class);
            intent.putExtra("video", data.getVideo());
            intent.putExtra("id", data.getVideo().getId());
            owner.getContext().startActivity(intent);
        }
    }
}
