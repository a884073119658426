/*
 * Opens AlbumActivity when the album header's more link on DiscoverNewFragment is tapped, building
 * the intent from the fragment's context and starting it with no extras.
 */
package cn.dorvovo.mobile.gui.fragment;

import android.content.Intent;
import android.view.View;

import cn.dorvovo.mobile.gui.AlbumActivity;

class DiscoverNewAlbumClickListener implements View.OnClickListener {
    final DiscoverNewFragment fragment;

    DiscoverNewAlbumClickListener(DiscoverNewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(fragment.getContext(), AlbumActivity.class);
        fragment.startActivity(intent);
    }
}
