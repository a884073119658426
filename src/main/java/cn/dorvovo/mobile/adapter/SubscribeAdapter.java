/*
 * Lists shows as subscription tiles, each with an image, a name and a selection mark.
 * createItemHolder inflates the same layout for every row, and the holder looks up the three views
 * once. bindItem then fills them from the show at the given position and shows the mark only when
 * that show is selected.
 */
package cn.dorvovo.mobile.adapter;

import android.content.Context;
import android.net.Uri;
import android.support.v4.view.ViewCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.dorvovo.mobile.R;
import cn.dorvovo.mobile.base.BaseRecyclerAdapter;

import com.facebook.drawee.view.SimpleDraweeView;

import com.velnonex.baselibrary.encoding.ScreenUtil;

import io.swagger.client.model.Show;

public class SubscribeAdapter extends BaseRecyclerAdapter<Show, SubscribeAdapter.SubscribeViewHolder> {
    public SubscribeAdapter(Context context) {
        super(context, null);
    }

    @Override
    public SubscribeViewHolder createItemHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_subscribe, parent, false);
        return  new SubscribeViewHolder(view);
    }

    public class SubscribeViewHolder extends BaseViewHolder {
        private SimpleDraweeView imageView;
        private ImageView selectView;
        private TextView titleView;

        public SubscribeViewHolder(View view) {
            // Every holder is created with view type TYPE_ITEM.
            super(view, TYPE_ITEM);
            imageView = (SimpleDraweeView) view.findViewById(R.id.image);
            titleView = (TextView) view.findViewById(R.id.title);
            selectView = (ImageView) view.findViewById(R.id.select);
            // The selection mark gets an elevation of 4 dp, converted to pixels for this context
            // by ScreenUtil.dpToPx.
            ViewCompat.setElevation(selectView, ScreenUtil.dpToPx(SubscribeAdapter.this.context,4.0F));
        }
    }

    @Override
    public void bindItem(SubscribeViewHolder holder, int position){
        Show show = data.get(position);
        holder.titleView.setText(show.getName());
        // Both branches set an image URI, so a recycled holder is always given a new one and never
        // keeps the one from its previous row. A show without an upload image file gets an empty
        // URI.
        if(show.getUploadImgFile() != null){
            holder.imageView.setImageURI(Uri.parse(show.getUploadImgFile().getUrl()));
        }else{
            holder.imageView.setImageURI(Uri.parse(""));
        }
        // GONE rather than INVISIBLE is used, so unselected shows leave no space for the mark; it
        // is set on every bind because holders are recycled.
        holder.selectView.setVisibility(show.isSelect() ? View.VISIBLE : View.GONE);
    }

}
