/*
 * Lists showboxes, each row showing a blurred backdrop, a name and up to three preview shows, plus
 * any footer row the base class supplies. Each holder gives the icon and the subscribe button of
 * each of its three slots a listener class fixed to that slot. At tap time those listeners read
 * the holder's current position and this adapter's data, then call ShowPreviewListener with the
 * show, the row position and the slot index. Icon taps go to onPreviewClick and subscribe taps go
 * to onPreviewDetailClick.
 */
package cn.dorvovo.mobile.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.dorvovo.mobile.R;
import cn.dorvovo.mobile.adapter.holder.ShowItemHolder;
import cn.dorvovo.mobile.base.BaseRecyclerAdapter;
import cn.dorvovo.mobile.base.SelectableAdapter;
import cn.dorvovo.mobile.image.ImageUrlBuilder;

import com.facebook.drawee.view.SimpleDraweeView;

import io.swagger.client.model.Show;
import io.swagger.client.model.Showbox;

import java.util.List;

public class ShowboxAdapter2 extends SelectableAdapter<Showbox, ShowboxAdapter2.ShowboxViewHolder> {

    public ShowboxAdapter2(Context context, RecyclerView recyclerView) {
        super(context, recyclerView);
    }

    @Override
    public ShowboxViewHolder createItemHolder(ViewGroup parent, int viewType) {
        // A null result means the view type is not a footer, so the showbox row layout is inflated
        // instead.
        View view = createFooterView(parent, viewType);
        if(view == null){
            view = LayoutInflater.from(context).inflate(R.layout.item_dis_showbox,parent,false);
        }
        // The view type is passed on so the holder constructor can skip the row's view lookups for
        // footers.
        return  new ShowboxViewHolder(view,viewType);
    }

    public class ShowboxViewHolder extends BaseRecyclerAdapter.BaseViewHolder {
        private SimpleDraweeView backdropView;

        private ShowItemHolder show1Holder;
        private ShowItemHolder show2Holder;
        private ShowItemHolder show3Holder;
        private TextView titleView;

        /**
         * Views and click listeners are looked up only when viewType is not TYPE_FOOTER, so holders of
         * that type keep these fields null and must not be bound as showbox rows.
         */
        public ShowboxViewHolder(View view, int viewType){
            super(view,viewType);
            if(viewType != TYPE_FOOTER){
                backdropView = (SimpleDraweeView) view.findViewById(R.id.backdrop);
                titleView = (TextView) view.findViewById(R.id.title_des);
                show1Holder = new ShowItemHolder(view.findViewById(R.id.show1));
                show2Holder = new ShowItemHolder(view.findViewById(R.id.show2));
                show3Holder = new ShowItemHolder(view.findViewById(R.id.show3));
                // Six listeners are set, one each for the icon and the subscribe button of the
                // three slots. Each keeps the holder rather than a position, so a recycled holder
                // reports the row it currently shows.
                show1Holder.iconView.setOnClickListener(new ShowPreviewOneClickListener(this,ShowboxAdapter2.this));
                show1Holder.subscribeButton.setOnClickListener(new ShowPreviewOneActionClickListener(this,ShowboxAdapter2.this));
                show2Holder.iconView.setOnClickListener(new ShowPreviewTwoClickListener(this,ShowboxAdapter2.this));
                show2Holder.subscribeButton.setOnClickListener(new ShowPreviewTwoActionClickListener(this,ShowboxAdapter2.this));
                show3Holder.iconView.setOnClickListener(new ShowPreviewThreeClickListener(this,ShowboxAdapter2.this));
                show3Holder.subscribeButton.setOnClickListener(new ShowPreviewThreeActionClickListener(this,ShowboxAdapter2.this));

            }

        }
    }
    @Override
    public void bindItem(ShowboxViewHolder holder,int position){
            // A holder at data.size() or beyond is left unbound. Footer holders have null view
            // fields and must not reach the code below.
            if (position < data.size()) {
                Showbox showbox = data.get(position);
                holder.titleView.setText(showbox.getName());
                // Without an upload image file, an empty string is passed to mediumBlurUrl in
                // place of a URL.
                holder.backdropView.setImageURI(ImageUrlBuilder.getInstance()
                        .mediumBlurUrl(showbox.getUploadImgFile() != null
                        ? showbox.getUploadImgFile().getUrl() : ""));
                // The preview list is used without a null check, so every bound showbox needs a
                // non-null list.
                List<Show> showList = showbox.getPreviewShows();
                // Slots beyond the list size are made INVISIBLE rather than GONE, so the row keeps
                // its layout; with two previews, slot three is hidden. bindShow shows a slot again.
                if (showList.size() > 0) {
                    // consumeSelection gets the row position and the slot index, so each of the
                    // three slots is looked up separately, and its result goes to bindShow with
                    // the show.
                    holder.show1Holder.bindShow(showList.get(0),
                            consumeSelection(position, 0, true));
                } else {
                    holder.show1Holder.setItemVisibility(View.INVISIBLE);
                }
                if (showList.size() > 1) {
                    holder.show2Holder.bindShow(showList.get(1),
                            consumeSelection(position, 1, true));
                } else {
                    holder.show2Holder.setItemVisibility(View.INVISIBLE);
                }
                if (showList.size() > 2) {
                    holder.show3Holder.bindShow(showList.get(2),
                            consumeSelection(position, 2, true));
                } else {
                    holder.show3Holder.setItemVisibility(View.INVISIBLE);
                }

            }
        }
    /**
     * The click listener classes check for this type with instanceof. An OnItemClickListener that
     * does not implement it receives no preview callbacks from this adapter.
     */
    public interface ShowPreviewListener <T> extends BaseRecyclerAdapter.OnItemClickListener<T>{
        /**
         * Called when a slot's icon is tapped, with the show, the row's adapter position and the
         * slot index 0, 1 or 2.
         */
        void onPreviewClick(Show preview,int position,int index);
        /**
         * Called when a slot's subscribe button is tapped, with the same arguments as
         * onPreviewClick.
         */
        void onPreviewDetailClick(Show preview, int position, int index);
    }
}
