/*
 * Opens VideoPlayActivity for a tapped search result, putting the whole Video into the intent
 * under the key "video" and starting it from the owning SearchVideoFragment.
 */
package cn.dorvovo.mobile.gui.fragment;

import android.content.Intent;

import cn.dorvovo.mobile.base.BaseRecyclerAdapter;
import cn.dorvovo.mobile.gui.VideoPlayActivity;

import io.swagger.client.model.Video;

class SearchItemClickListener2 implements BaseRecyclerAdapter.OnItemClickListener<Video> {

    final SearchVideoFragment owner;

    SearchItemClickListener2(SearchVideoFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onItemClick(Video data, int position) {
        Intent intent = new Intent(owner.getContext(), VideoPlayActivity.class);
        intent.putExtra("video", data);
        owner.startActivity(intent);
    }
}
