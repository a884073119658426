/*
 * Opens AlbumActivity from the album tile of an AlbumShowHolder, using that holder's context; the
 * intent carries no album data.
 */
package cn.dorvovo.mobile.adapter.holder;

import android.content.Intent;
import android.view.View;

import cn.dorvovo.mobile.gui.AlbumActivity;

class AlbumClickListener implements View.OnClickListener {
    final AlbumShowHolder owner;

    AlbumClickListener(AlbumShowHolder owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        Intent intent=new Intent(owner.context, AlbumActivity.class);
        owner.context.startActivity(intent);
    }
}
