/*
 * Holds the two entry tiles for albums and showboxes. Each tile gets a click listener that opens
 * its list screen, and the bind methods load a blurred background image into each tile. The
 * listeners read the package-visible context field to start their activities.
 */
package cn.dorvovo.mobile.adapter.holder;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

import cn.dorvovo.mobile.R;
import cn.dorvovo.mobile.image.ImageUrlBuilder;

import com.facebook.drawee.view.SimpleDraweeView;

import io.swagger.client.model.Album;
import io.swagger.client.model.Showbox;

public class AlbumShowHolder {
    Context context;
    private SimpleDraweeView albumImage;
    private SimpleDraweeView showImage;
    private RelativeLayout albumLayout;
    private RelativeLayout showLayout;

    public AlbumShowHolder(View contentView, Context context) {
        this.context = context;
        albumLayout = ((RelativeLayout) contentView.findViewById(R.id.album_list));
        showLayout = ((RelativeLayout) contentView.findViewById(R.id.show_list));
        albumImage = (SimpleDraweeView) contentView.findViewById(R.id.album_image);
        showImage = (SimpleDraweeView) contentView.findViewById(R.id.show_image);

        showLayout.setOnClickListener(new ShowBoxClickListener(this));

        albumLayout.setOnClickListener(new AlbumClickListener(this));
    }

    public void bindAlbumImage(Album album) {
        // With no uploaded image the view gets an empty URI string, which clears a picture left by
        // an earlier bind; the album tile uses a cropped blur while the show tile uses a plain
        // blur.
        albumImage.setImageURI(album.getUploadImgFile() != null ? ImageUrlBuilder.getInstance().cropBlurUrl(album.getUploadImgFile().getUrl()) : "");
    }

    public void bindShowImage(Showbox showbox) {
        showImage.setImageURI(showbox.getUploadImgFile() != null ? ImageUrlBuilder.getInstance().blurUrl(showbox.getUploadImgFile().getUrl()) : "");
    }
}
