/*
 * Binds a list of Album models into discover-album rows. createItemHolder inflates one fixed
 * layout for every view type, and bindItem fills each row with the album name, a formatted video
 * count and a cropped cover image for that position. The base class gets a null RecyclerView, and
 * every holder is built as TYPE_ITEM.
 */
package cn.dorvovo.mobile.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.dorvovo.mobile.R;
import cn.dorvovo.mobile.base.BaseRecyclerAdapter;
import cn.dorvovo.mobile.image.ImageUrlBuilder;

import com.facebook.drawee.view.SimpleDraweeView;

import io.swagger.client.model.Album;

public class AlbumAdapter2 extends BaseRecyclerAdapter<Album, AlbumAdapter2.AlbumHolder> {

    public AlbumAdapter2(Context context) {
        // The base class gets no RecyclerView, so this constructor needs only a context.
        super(context, null);
    }

    public class AlbumHolder extends BaseRecyclerAdapter.BaseViewHolder {

        private SimpleDraweeView coverView;
        private TextView titleView;
        private TextView countView;

        public AlbumHolder(View itemView) {
            // Each holder is built as TYPE_ITEM whatever view type was requested, so this adapter
            // has no footer or header rows of its own.
            super(itemView, TYPE_ITEM);

            coverView = (SimpleDraweeView) itemView.findViewById(R.id.cover);
            titleView = (TextView) itemView.findViewById(R.id.title);
            countView = (TextView) itemView.findViewById(R.id.content_number);
        }

    }

    @Override
    public AlbumHolder createItemHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.item_discover_album, parent, false);
        return new AlbumHolder(v);
    }

    @Override
    public void bindItem(AlbumHolder holder, int position) {
        Album item = data.get(position);
        holder.titleView.setText(item.getName());
        // The title_number string is used as a format pattern, with the video count as its only
        // argument.
        holder.countView.setText(String.format(context.getString(R.string.title_number), item.getVideoCount()));
        // The cover URL passes through the cropUrl variant of ImageUrlBuilder before the
        // SimpleDraweeView loads it.
        holder.coverView.setImageURI(Uri.parse(ImageUrlBuilder
                .getInstance().cropUrl(item.getUploadImgFile().getUrl())));
    }

}
