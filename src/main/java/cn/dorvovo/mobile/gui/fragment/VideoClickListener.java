/*
 * Opens VideoPlayActivity for a tapped video in VideoListFragment's list, putting the Video into
 * the intent under "video", the same key SearchItemClickListener2 uses.
 */
package cn.dorvovo.mobile.gui.fragment;

import android.content.Intent;

import cn.dorvovo.mobile.base.BaseRecyclerAdapter;
import cn.dorvovo.mobile.gui.VideoPlayActivity;

import io.swagger.client.model.Video;

class VideoClickListener implements BaseRecyclerAdapter.OnItemClickListener<Video> {

    final VideoListFragment owner;

    VideoClickListener(VideoListFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onItemClick(Video data, int position) {
        Intent intent = new Intent(owner.getContext(), VideoPlayActivity.class);
        intent.putExtra("video", data);
        owner.startActivity(intent);
    }
}
