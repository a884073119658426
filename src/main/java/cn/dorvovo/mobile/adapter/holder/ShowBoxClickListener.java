/*
 * Opens ShowBoxPageActivity from the showbox tile of an AlbumShowHolder, using that holder's
 * context; the intent carries no extras.
 */
package cn.dorvovo.mobile.adapter.holder;

import android.content.Intent;
import android.view.View;

import cn.dorvovo.mobile.gui.ShowBoxPageActivity;

class ShowBoxClickListener implements View.OnClickListener {
    final AlbumShowHolder owner;

    ShowBoxClickListener(AlbumShowHolder owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        Intent intent=new Intent(owner.context, ShowBoxPageActivity.class);
        owner.context.startActivity(intent);
    }

}
