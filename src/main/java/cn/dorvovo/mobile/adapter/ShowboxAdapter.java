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

import io.swagger.client.model.Show;
import io.swagger.client.model.Showbox;

import java.util.List;

/**
 * Lists showboxes in a RecyclerView, with a footer built by the base class. Each row shows the
 * showbox name and up to three preview shows as cover and title pairs. Each cover has its own
 * click listener that reports the preview show for that slot to a ShowboxPreviewListener. bindItem
 * sets all three slots on every bind, so a reused holder never keeps a cover from another row.
 */
public class ShowboxAdapter extends BaseRecyclerAdapter<Showbox, ShowboxAdapter.ShowboxViewHolder> {

    public ShowboxAdapter(Context context, RecyclerView recyclerView) {
        super(context, recyclerView);
    }

    @Override
    public ShowboxViewHolder createItemHolder(ViewGroup parent, int viewType) {
        View view = createFooterView(parent, viewType);
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.item_discover_showbox, parent, false);
        }
        return new ShowboxViewHolder(view, viewType);
    }

    @Override
    public void bindItem(ShowboxViewHolder holder, int position) {
        // Footer rows at or beyond data.size() are not bound.
        if (position < data.size()) {
            super.bindItem(holder, position);
            Showbox showbox = data.get(position);
            holder.titleView.setText(showbox.getName());
            // The preview list must be non-null here. Its size decides how many slots are filled:
            // 2 previews fill slots 1 and 2 and blank slot 3.
            List<Show> shows = showbox.getPreviewShows();
            if(shows.size() > 0) {
                holder.showTitle1View.setVisibility(View.VISIBLE);
                // The cover uses the tiny image URL of the preview's upload, or an empty URI when
                // it has none.
                holder.cover1View.setImageURI(Uri.parse(shows.get(0).getUploadImgFile() != null ? ImageUrlBuilder.getInstance().tinyUrl(shows.get(0).getUploadImgFile().getUrl()) : ""));
                holder.showTitle1View.setText(shows.get(0).getName());
            }else{
                // A hidden title is made visible again when a recycled row gets enough previews.
                holder.showTitle1View.setVisibility(View.INVISIBLE);
                // INVISIBLE keeps the slot's space, so the other covers stay in place, and the
                // empty URI clears the old cover.
                holder.cover1View.setImageURI(Uri.parse(""));
            }

            if(shows.size() > 1){
                holder.showTitle2View.setVisibility(View.VISIBLE);
                holder.cover2View.setImageURI(Uri.parse(shows.get(1).getUploadImgFile() != null ? ImageUrlBuilder.getInstance().tinyUrl(shows.get(1).getUploadImgFile().getUrl()) : ""));
                holder.showTitle2View.setText(shows.get(1).getName());
            }else{
                holder.showTitle2View.setVisibility(View.INVISIBLE);
                holder.cover2View.setImageURI(Uri.parse(""));
            }

            // A third slot is shown only when at least three previews exist; extra previews beyond
            // three are not displayed.
            if(shows.size() > 2){
                holder.showTitle3View.setVisibility(View.VISIBLE);
                holder.cover3View.setImageURI(Uri.parse(shows.get(2).getUploadImgFile() != null ? ImageUrlBuilder.getInstance().tinyUrl(shows.get(2).getUploadImgFile().getUrl()) : ""));
                holder.showTitle3View.setText(shows.get(2).getName());
            }else{
                holder.showTitle3View.setVisibility(View.INVISIBLE);
                holder.cover3View.setImageURI(Uri.parse(""));
            }
        }
    }

    public class ShowboxViewHolder extends BaseViewHolder {
        private SimpleDraweeView cover1View;
        private SimpleDraweeView cover2View;
        private SimpleDraweeView cover3View;
        private TextView showTitle1View;
        private TextView showTitle2View;
        private TextView showTitle3View;
        private TextView titleView;

        public ShowboxViewHolder(View view, int viewType) {
            super(view, viewType);
            // Footer holders skip the lookups and keep null fields.
            if (viewType != TYPE_FOOTER) {
                cover1View = (SimpleDraweeView)view.findViewById(R.id.cover1);
                cover2View = (SimpleDraweeView)view.findViewById(R.id.cover2);
                cover3View = (SimpleDraweeView)view.findViewById(R.id.cover3);
                titleView = (TextView)view.findViewById(R.id.title);
                showTitle1View = (TextView)view.findViewById(R.id.show_title_1);
                showTitle2View = (TextView)view.findViewById(R.id.show_title_2);
                showTitle3View = (TextView)view.findViewById(R.id.show_title_3);
                // Cover 1 reports preview index 0 through ShowboxPreviewClickListener; covers 2
                // and 3 use their own listener classes.
                cover1View.setOnClickListener(new ShowboxPreviewClickListener(this, ShowboxAdapter.this));
                cover2View.setOnClickListener(new ShowboxPreviewTwoClickListener(this, ShowboxAdapter.this));
                cover3View.setOnClickListener(new ShowboxPreviewThreeClickListener(this, ShowboxAdapter.this));
            }
        }
    }

    /**
     * The adapter's item click listener must implement this for cover taps to be delivered;
     * previewId is the tapped slot's index.
     */
    public interface ShowboxPreviewListener<T> extends OnItemClickListener<T> {
        void onPreviewShowClick(Show resource, int position, int previewId);
    }
}
