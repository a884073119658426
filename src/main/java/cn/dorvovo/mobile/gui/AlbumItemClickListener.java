/*
 * Opens the album video screen for a tapped album, with the Album itself as the "data" extra of
 * the Intent.
 */
package cn.dorvovo.mobile.gui;

import android.content.Intent;

import cn.dorvovo.mobile.base.BaseRecyclerAdapter;

import io.swagger.client.model.Album;

class AlbumItemClickListener implements BaseRecyclerAdapter.OnItemClickListener<Album> {

    final AlbumActivity activity;

    AlbumItemClickListener(AlbumActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(Album data, int position) {
        // putExtra must resolve to one of its overloads, so Album has to be Serializable or
        // Parcelable. The position argument is not used.
        Intent intent = new Intent(activity, AlbumVideoActivity.class);
        intent.putExtra("data", data);

        activity.startActivity(intent);
    }
}
