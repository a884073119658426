/*
 * Shows Show items as cover, title and update date, in a grid or list layout fixed at
 * construction, plus the base adapter's footer row. applySpanSize lets that footer fill a whole
 * grid row.
 */
package cn.dorvovo.mobile.adapter;

import android.content.Context;
import android.net.Uri;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.dorvovo.mobile.R;
import cn.dorvovo.mobile.base.BaseRecyclerAdapter;

import com.facebook.drawee.view.SimpleDraweeView;
import com.velnonex.baselibrary.util.DateUtil;

import io.swagger.client.model.Show;

public class ShowAdapter extends BaseRecyclerAdapter<Show, ShowAdapter.ShowViewHolder> {

    public static final int STYLE_GRID = 0;
    public static final int STYLE_LIST = 1;

    private int style;

    /**
     * Any style other than STYLE_GRID picks the list layout.
     */
    public ShowAdapter(Context context, int style) {
        super(context, null);
        this.style = style;
    }

    public class ShowViewHolder extends BaseViewHolder {

        private SimpleDraweeView coverView;
        private TextView updateView;
        private TextView titleView;
        private TextView numberView;

        /**
         * Views are looked up for every view type, the footer included. bindItem touches them only
         * for positions inside data.
         */
        public ShowViewHolder(View itemView, int viewType) {
            super(itemView, viewType);
            coverView = (SimpleDraweeView) itemView.findViewById(R.id.image);
            updateView = (TextView) itemView.findViewById(R.id.update);
            titleView = (TextView) itemView.findViewById(R.id.show_title);
            numberView = (TextView) itemView.findViewById(R.id.update_number);
        }
    }

    @Override
    public ShowViewHolder createItemHolder(ViewGroup parent, int viewType) {
        View view = createFooterView(parent, viewType);
        if (view == null) {
            view = LayoutInflater.from(context).inflate(
                    style == STYLE_GRID ? R.layout.item_user_show : R.layout.item_user_list_show,
                       parent, false);
        }
        return new ShowViewHolder(view, viewType);
    }

    @Override
    public void bindItem(ShowViewHolder holder, int position) {
        // Footer positions are skipped. A show with no uploaded image is given an empty URI rather
        // than keeping the recycled row's previous cover.
        if (position < data.size()) {
            Show show = data.get(position);
            if (show.getUploadImgFile() != null) {
                holder.coverView.setImageURI(Uri.parse(show.getUploadImgFile().getUrl()));
            } else {
                holder.coverView.setImageURI(Uri.parse(""));
            }
            holder.titleView.setText(show.getName());
            holder.updateView.setText(DateUtil.formatDate(show.getUpdatedAt()) + "更新");
        }
    }

    /**
     * Has effect only with a GridLayoutManager. The footer then takes all spanCount columns and
     * each show one column, so with 3 columns the footer sits alone on its row.
     */
    public void applySpanSize(RecyclerView recyclerView, int spanCount) {
        if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
            GridLayoutManager manager =  (GridLayoutManager) recyclerView.getLayoutManager();
            manager.setSpanSizeLookup(new ShowSpanSizeLookup(this, spanCount));
        }
    }
}
