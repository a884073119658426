/*
 * Handles a tap on an album cell in DiscoverTestFragment by opening AlbumVideoActivity with the
 * tapped Album attached; the position argument is ignored.
 */
package cn.dorvovo.mobile.gui.fragment;

import android.content.Intent;

import cn.dorvovo.mobile.base.BaseRecyclerAdapter;
import cn.dorvovo.mobile.gui.AlbumVideoActivity;

import io.swagger.client.model.Album;

class DiscoverAlbumItemClickListener implements BaseRecyclerAdapter.OnItemClickListener<Album> {
    final DiscoverTestFragment fragment;

    DiscoverAlbumItemClickListener(DiscoverTestFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(Album entity, int i) {
        Intent intent = new Intent(fragment.getContext(), AlbumVideoActivity.class);
        // The Album goes in under the "data" key, so it must be a type an Intent extra can hold.
        intent.putExtra("data", entity);
        fragment.startActivity(intent);
    }
}
