/*
 * Item click handler for album rows in DiscoverNewFragment. It opens AlbumVideoActivity with the
 * clicked album attached as the "data" extra; the position plays no part.
 */
package cn.dorvovo.mobile.gui.fragment;

import android.content.Intent;

import cn.dorvovo.mobile.base.BaseRecyclerAdapter;
import cn.dorvovo.mobile.gui.AlbumVideoActivity;

import io.swagger.client.model.Album;

/**
 * 专辑点击监听
 */
class AlbumClickListener implements BaseRecyclerAdapter.OnItemClickListener<Album> {
    final private DiscoverNewFragment fragment;

    AlbumClickListener(final DiscoverNewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(final Album album, final int position) {
        Intent intent = new Intent(this.fragment.getContext(),
                AlbumVideoActivity.class);
        // Uses the same "data" key that AlbumDescFragment.newInstance uses for its album argument.
        intent.putExtra("data", album);
        this.fragment.startActivity(intent);
    }
}
