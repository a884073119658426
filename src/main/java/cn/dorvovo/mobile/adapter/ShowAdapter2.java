/*
 * Lists Show models with a name, a latest-update line, a thumbnail and an optional subscribe
 * button. Row 0 uses a distinct layout, and the base class supplies the load-more footer. Each
 * holder's subscribe button gets a ShowSubscribeListener, which passes clicks to the adapter's
 * item listener when that listener is a ShowClickListener. setSelectedPosition marks one row, so
 * its next bind plays the subscribe animation once if the show is subscribed, then clears the
 * mark.
 */
package cn.dorvovo.mobile.adapter;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import cn.dorvovo.mobile.R;
import cn.dorvovo.mobile.base.BaseRecyclerAdapter;
import cn.dorvovo.mobile.image.ImageUrlBuilder;

import com.facebook.drawee.view.SimpleDraweeView;

import io.swagger.client.model.Show;

public class ShowAdapter2 extends BaseRecyclerAdapter<Show, ShowAdapter2.ShowHolder> {

    /**
     * This type is given to position 0, which takes it ahead of any base type.
     */
    private static final int TYPE_FIRST = 1;

    public ShowAdapter2(Context context, RecyclerView view) {
        super(context, view);
        showSubscribeButton = true;
    }

    public ShowAdapter2(Context context, RecyclerView view, boolean showSubscribeButton) {
        super(context, view);
        this.showSubscribeButton = showSubscribeButton;
    }

    public class ShowHolder extends BaseRecyclerAdapter.BaseViewHolder {

        private TextView titleView;
        private TextView updateView;
        private SimpleDraweeView imageView;
        private ImageButton subscribeButton;

        public ShowHolder(View itemView, int type) {
            super(itemView, type);
            // Footer holders return before any lookup, so their title, image and subscribe fields
            // stay null.
            if (type == TYPE_FOOTER) {
                //加载更多布局
                return;
            }
            titleView = (TextView) itemView.findViewById(R.id.title);
            updateView = (TextView) itemView.findViewById(R.id.update);
            imageView = (SimpleDraweeView) itemView.findViewById(R.id.image);
            subscribeButton = (ImageButton) itemView.findViewById(R.id.subscribe);
            // The listener keeps this holder and reads its adapter position only when clicked, so
            // it still works after the holder is recycled to another row.
            subscribeButton.setOnClickListener(new ShowSubscribeListener(this, ShowAdapter2.this));
        }

    }

    /**
     * The type parameter named Show hides the Show model class inside this interface. Implementers
     * get subscribe clicks in addition to ordinary item clicks.
     */
    public interface ShowClickListener<Show> extends OnItemClickListener<Show> {

        public void onSubscribeClick(Show item, int position);

    }

    private boolean showSubscribeButton = true;

    /**
     * -1 means no row is marked for the subscribe animation.
     */
    private int selectedPosition = -1;

    @Override
    public ShowHolder createItemHolder(ViewGroup parent, int viewType) {
        // createFooterView is tried first; if it returns null, the row layout is chosen from the
        // view type.
        View v = createFooterView(parent, viewType);
        if (v == null) {
            v = LayoutInflater.from(context)
                    .inflate(viewType == TYPE_FIRST ? R.layout.item_show_list_first : R.layout.item_show_list, parent, false);
        }
        return new ShowHolder(v, viewType);
    }

    @Override
    public int getItemViewType(int position) {
        // Position 0 always gets TYPE_FIRST, checked before the base type.
        return position == 0 ? TYPE_FIRST : super.getItemViewType(position);
    }

    public void setSelectedPosition(int selectedPosition) {
        // This takes effect at the next bind of that position; the setter does not refresh the row
        // itself.
        this.selectedPosition = selectedPosition;
    }

    @Override
    public void bindItem(ShowHolder holder, int position) {
        // A position at or past the end of data, such as the footer slot, is left untouched.
        if (position >= data.size()) {
            return;
        }
        super.bindItem(holder, position);
        final Show item = data.get(position);
        holder.titleView.setText(item.getName());
        // The fixed label is placed before the name of the show's latest video.
        holder.updateView.setText("最近更新:  " + item.getLastestVideoName());
        // The URL stays empty when there is no upload file, so a recycled row drops its old image.
        String imgUrl = "";
        if (item.getUploadImgFile() != null) {
            imgUrl = ImageUrlBuilder.getInstance().tinyUrl(item.getUploadImgFile().getUrl());
        }
        holder.imageView.setImageURI(Uri.parse(imgUrl));
        // Visibility is set both ways on each bind, because holders move between rows.
        if (!showSubscribeButton) {
            holder.subscribeButton.setVisibility(View.GONE);
        } else {
            holder.subscribeButton.setVisibility(View.VISIBLE);
            if (item.getIsSubscribe() != null && item.getIsSubscribe()) {
                // Example: after setSelectedPosition(3), binding row 3 with a subscribed show
                // starts the animated drawable and resets the mark to -1. Later binds of row 3
                // then show the static subscribed icon.
                if (position == selectedPosition) {
                    selectedPosition = -1;
                    holder.subscribeButton.setImageResource(R.drawable.anim_small_submit);
                    ((AnimationDrawable) holder.subscribeButton.getDrawable()).start();
                } else {
                    holder.subscribeButton.setImageResource(R.drawable.submit_s0020);
                }
            } else {
                // A subscribe state that is false or null shows the unsubscribed icon.
                holder.subscribeButton.setImageResource(R.drawable.submit_s0001);
            }
        }
    }

}
