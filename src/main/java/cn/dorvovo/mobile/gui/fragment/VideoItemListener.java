/*
 * Item listener for VideoListFragment2's adapter. A tap opens VideoPlayActivity with the tapped
 * Video as the video extra, and a long press is handed to selectVideo with its position.
 */
package cn.dorvovo.mobile.gui.fragment;

import android.content.Intent;

import cn.dorvovo.mobile.base.BaseRecyclerAdapter;
import cn.dorvovo.mobile.gui.VideoPlayActivity;

import io.swagger.client.model.Video;

class VideoItemListener implements BaseRecyclerAdapter.OnItemLongClickListener {
    final VideoListFragment2 fragment;

    VideoItemListener(VideoListFragment2 videoListFragment2) {
        this.fragment = videoListFragment2;
    }

    @Override
    public void onItemClick(Object obj, int i) {
        // The adapter passes an Object, and the cast expects every item to be a Video.
        openVideoPlayer((Video) obj, i);
    }

    @Override
    public void onItemLongClick(Object obj, int i) {
        selectVideo((Video) obj, i);
    }

    public void selectVideo(Video video, int i) {
    }

    public void openVideoPlayer(Video video, int i) {
        Intent intent = new Intent(this.fragment.getContext(), VideoPlayActivity.class);
        intent.putExtra("video", video);
        this.fragment.startActivity(intent);
    }
}
