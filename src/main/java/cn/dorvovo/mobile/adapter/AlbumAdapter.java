/*
 * Recycler adapter that shows albums, each row with a cover image, the album name and a line built
 * from the editor and video count. createItemHolder asks the base class for a footer view first
 * and inflates the album layout only when none comes back. bindItem skips positions past the data,
 * where that footer row sits.
 */
package cn.dorvovo.mobile.adapter;

import android.content.Context;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.dorvovo.mobile.R;
import cn.dorvovo.mobile.base.BaseRecyclerAdapter;
import cn.dorvovo.mobile.image.ImageUrlBuilder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.velnonex.baselibrary.widget.MultiTextView;

import io.swagger.client.model.Album;

public class AlbumAdapter extends BaseRecyclerAdapter<Album, AlbumAdapter.AlbumViewHolder> {

    public AlbumAdapter(Context context, RecyclerView recyclerView) {
        super(context, recyclerView);
    }

    @Override
    public AlbumViewHolder createItemHolder(ViewGroup parent, int viewType) {
        // A non-null view means the footer type; the holder is still an AlbumViewHolder built with
        // that type.
        View v = super.createFooterView(parent, viewType);
        if (v == null) {
            switch (viewType) {
                default:
                    v = LayoutInflater.from(context).inflate(R.layout.item_album, parent, false);
            }

        }
        return new AlbumViewHolder(v, viewType);
    }

    @Override
    public void bindItem(AlbumViewHolder holder, int position) {
        if (position < data.size()) {
            super.bindItem(holder, position);
            Album album = data.get(position);
            // Appending "" turns a null name into the text "null" instead of passing null.
            holder.title.setText(album.getName() + "");
            holder.title.addDrawablePadding();
            // The editor and the video count fill the placeholders of album_content_number, in
            // that order.
            holder.contentNumber.setText(String.format(context.getString(R.string.album_content_number), album.getEditor(), album.getVideoCount()));
            // The cover URL goes through cropUrl before parsing; the album must carry an upload
            // image file, as its URL is read with no null check.
            holder.cover.setImageURI(Uri.parse(ImageUrlBuilder.getInstance().cropUrl(album.getUploadImgFile().getUrl())));
        }
    }

    public class AlbumViewHolder extends BaseViewHolder {
        private SimpleDraweeView cover;
        private MultiTextView title;
        private TextView contentNumber;

        public AlbumViewHolder(View itemView, int viewType) {
            super(itemView, viewType);
            switch (viewType) {
                default:
                    cover = (SimpleDraweeView) itemView.findViewById(R.id.cover);
                    title = (MultiTextView) itemView.findViewById(R.id.title);
                    contentNumber = (TextView) itemView.findViewById(R.id.content_number);
                    break;
            }
        }
    }

}
