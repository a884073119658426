/*
 * Binds one Album to a list row: its name, a formatted video count and a cropped cover image. The
 * constructor makes the whole row clickable through AlbumVideoClickListener, which reads the album
 * field that bindAlbum sets.
 */
package cn.dorvovo.mobile.adapter.holder;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import cn.dorvovo.mobile.R;
import cn.dorvovo.mobile.image.ImageUrlBuilder;

import com.facebook.drawee.view.SimpleDraweeView;

import io.swagger.client.model.Album;

public class AlbumHolder {
    private Context context;
    private TextView titleView;
    private TextView countView;
    private SimpleDraweeView coverImage;

    public AlbumHolder(Context context, View itemView) {
        this.context = context;
        coverImage = (SimpleDraweeView) itemView.findViewById(R.id.cover);
        titleView = (TextView) itemView.findViewById(R.id.title);
        countView = (TextView) itemView.findViewById(R.id.content_number);
        itemView.setOnClickListener(new AlbumVideoClickListener(this, context));
    }

    /**
     * Package-visible so AlbumVideoClickListener can read it; it stays null until bindAlbum runs,
     * and clicks are ignored until then.
     */
    Album album;


    public void bindAlbum(Album value) {
        this.album = value;
        titleView.setText(value.getName());
        countView.setText(String.format(titleView.getContext().getString(R.string.title_number), value.getVideoCount()));
        coverImage.setImageURI(Uri.parse(ImageUrlBuilder.getInstance().cropUrl(value.getUploadImgFile().getUrl())));
    }

}
