/*
 * Lists shows in a RecyclerView, with a footer built by the base class. When data exists, the
 * first row uses a search-result layout that can also show the count given to setSearchCount. Each
 * data row shows the name, a small cover and a subscribe icon. Taps on the icon reach a
 * ShowSubscribeListener through ShowSubscribeClickListener. setAnimatePosition marks one row whose
 * subscribe icon animates once on its next bind.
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

public class ShowListAdapter extends BaseRecyclerAdapter<Show, ShowListAdapter.ShowViewHolder> {
    /**
     * View type of the first row when data exists; createItemHolder inflates the search-result
     * layout for it.
     */
    public final static int firstViewType = 5;

    /**
     * Count shown in the numbers label; holders whose layout lacks that label skip it.
     */
    private int searchCount;

    /**
     * Row whose next bind plays the subscribe animation; -1 means none.
     */
    private int animatePosition = -1;

    public ShowListAdapter(Context context, RecyclerView recyclerView) {
        super(context, recyclerView);
    }

    @Override
    public ShowViewHolder createItemHolder(ViewGroup parent, int viewType) {
        View view = createFooterView(parent, viewType);
        if (view == null) {
            view = LayoutInflater.from(context).inflate(viewType == firstViewType ? R.layout.item_show_list_first_search : R.layout.item_show_list, parent, false);
        }
        return new ShowViewHolder(view, viewType);
    }

    @Override
    public int getItemViewType(int position) {
        // An empty list leaves position 0 to the base class, so the search layout is never used
        // for a lone footer.
        if(position == 0 && data.size() > 0){
            return firstViewType;
        }
        return super.getItemViewType(position);
    }

    public void setAnimatePosition(int position) {
        this.animatePosition = position;
    }

    public void setSearchCount(int searchCount){
        this.searchCount = searchCount;
    }

    @Override
    public void bindItem(ShowViewHolder holder, int position) {
        // Footer rows at or beyond data.size() are not bound.
        if (position < data.size()) {
            super.bindItem(holder, position);
            Show show = data.get(position);
            holder.titleView.setText(show.getName());
            holder.updateView.setVisibility(View.GONE);

            if(holder.numbersView != null) {
                holder.numbersView.setText(String.format(context.getString(R.string.search_numbers), this.searchCount));
            }

            // With no uploaded image the URI is built from an empty string.
            String url = "";
            if (show.getUploadImgFile() != null) {
                url = ImageUrlBuilder.getInstance().tinyUrl(show.getUploadImgFile().getUrl());
            }
            holder.imageView.setImageURI(Uri.parse(url));
            //订阅图标
            if(show.getIsSubscribe() != null && show.getIsSubscribe()){
                // Reset to -1 before starting, so a later rebind of this row shows the static icon
                // instead of replaying the animation.
                if(position == this.animatePosition){
                    this.animatePosition = -1;
                    holder.subscribeButton.setImageResource(R.drawable.anim_small_submit);
                    ((AnimationDrawable) holder.subscribeButton.getDrawable()).start();
                }else {
                    holder.subscribeButton.setImageResource(R.drawable.submit_s0020);
                }
            }else{
                // A null subscribe flag counts as not subscribed.
                holder.subscribeButton.setImageResource(R.drawable.submit_s0001);
            }
        }
    }

    public class ShowViewHolder extends BaseViewHolder {
        private TextView titleView;
        private TextView updateView;
        private SimpleDraweeView imageView;
        private ImageButton subscribeButton;
        private TextView numbersView;

        public ShowViewHolder(View view, int viewType) {
            super(view, viewType);
            // Footer holders skip the lookups and keep null fields; bindItem touches only rows
            // below data.size().
            if (viewType != TYPE_FOOTER) {
                titleView = (TextView) view.findViewById(R.id.title);
                updateView = (TextView) view.findViewById(R.id.update);
                imageView = (SimpleDraweeView) view.findViewById(R.id.image);
                subscribeButton = (ImageButton) view.findViewById(R.id.subscribe);
                numbersView = (TextView)view.findViewById(R.id.numbers);
                subscribeButton.setOnClickListener(new ShowSubscribeClickListener(this, ShowListAdapter.this));
            }
        }
    }

    /**
     * The adapter's item click listener must implement this for subscribe taps to be delivered.
     * The type parameter named Show is a generic parameter, not the imported model class.
     */
    public interface ShowSubscribeListener<Show> extends OnItemClickListener<Show> {
        void onSubscribeClick(Show resource, int positon);
    }
}
