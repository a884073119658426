/*
 * Opens playback for a tapped video in the show's list.
 */
package cn.dorvovo.mobile.gui;

import android.content.Intent;

import cn.dorvovo.mobile.base.BaseRecyclerAdapter;

import io.swagger.client.model.Video;

class ShowDetailVideoListener implements BaseRecyclerAdapter.OnItemClickListener<Video> {

    final ShowDetailActivity activity;

    ShowDetailVideoListener(ShowDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(Video data, int position) {
        if (activity.show != null) {
            // Taps before the show is loaded are ignored. Only the Video is passed, under "video";
            // unlike the recommend screen, no separate "id" extra is added.
            Intent intent = new Intent(activity, VideoPlayActivity.class);
            intent.putExtra("video", data);
            activity.startActivity(intent);
        }
    }
}
