/*
 * Opens AlbumVideoActivity for the album bound to an AlbumHolder, passing it under the "data"
 * extra; clicks made before bindAlbum has set the album do nothing.
 */
package cn.dorvovo.mobile.adapter.holder;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import cn.dorvovo.mobile.gui.AlbumVideoActivity;

class AlbumVideoClickListener implements View.OnClickListener {
    final AlbumHolder owner;
    final Context context;

    AlbumVideoClickListener(AlbumHolder owner, Context context) {
        this.owner = owner;
        this.context = context;
    }

    @Override
    public void onClick(View v) {
        if (owner.album != null) {
            Intent intent = new Intent(context, AlbumVideoActivity.class);
            intent.putExtra("data", owner.album);
            context.startActivity(intent);
        }
    }
}
