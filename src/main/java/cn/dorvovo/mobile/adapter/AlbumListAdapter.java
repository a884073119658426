/*
 * Shows ListItem entries as either union rows, which have a title above a video row, or plain
 * video rows, plus the base class's footer. getItemViewType maps each non-footer position to
 * TYPE_UNION or TYPE_VIDEO from the item's type. createItemHolder inflates the layout for that
 * type, and ListItemHolder finds its views by the same type. bindItem then fills the wrapped
 * VideoViewHolder and hides its divider.
 */
package cn.dorvovo.mobile.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.dorvovo.mobile.R;
import cn.dorvovo.mobile.adapter.holder.VideoViewHolder;
import cn.dorvovo.mobile.base.BaseRecyclerAdapter;

import io.swagger.client.model.Album;
import io.swagger.client.model.Category;
import io.swagger.client.model.ListItem;
import io.swagger.client.model.Showbox;

import java.util.ArrayList;
import java.util.List;

public class AlbumListAdapter extends BaseRecyclerAdapter<ListItem, AlbumListAdapter.ListItemHolder> {

    private Album album;
    private Showbox showbox;
    /**
     * Both view type ids must differ from the base footer type TYPE_FOOTER.
     */
    private final int TYPE_UNION = 1;
    private final int TYPE_VIDEO = 2;
    private List<Category> categories;

    public AlbumListAdapter(Context context, RecyclerView view) {
        super(context, view);
        categories = new ArrayList<>();
    }

    public class ListItemHolder extends BaseRecyclerAdapter.BaseViewHolder {

        /**
         * This field hides RecyclerView.ViewHolder's own itemView inside this class. It is set
         * only for union and video rows.
         */
        private VideoViewHolder itemView;
        private TextView unionTitleView;

        public ListItemHolder(View itemView, int type) {
            super(itemView, type);
            // Footer holders return here, so itemView and unionTitleView stay null for them.
            if (type == TYPE_FOOTER) {
                //加载更多布局
                return;
            }
            if (type == TYPE_UNION) {
                // Only union rows set unionTitleView; for video rows it stays null.
                this.unionTitleView = (TextView) itemView.findViewById(R.id.title_union);
                this.itemView = new VideoViewHolder(itemView);
                // Union and video rows both hide the more button of the wrapped VideoViewHolder.
                this.itemView.moreButton.setVisibility(View.GONE);
            }
            if (type == TYPE_VIDEO) {
                this.itemView = new VideoViewHolder(itemView);
                this.itemView.moreButton.setVisibility(View.GONE);
            }
        }

    }

    @Override
    public int getItemViewType(int position) {
        int type = super.getItemViewType(position);
        // The footer type from the base class is kept as is; only other positions are looked up in
        // data.
        if (type != TYPE_FOOTER) {
            ListItem item = data.get(position);
            if (item.getItemType() == ListItem.ItemTypeEnum.union) {
                type = TYPE_UNION;
            } else {
                // Every item type other than union, including video, gets the video layout.
                type = TYPE_VIDEO;
            }
        }
        return type;
    }

    @Override
    public ListItemHolder createItemHolder(ViewGroup parent, int viewType) {
        View v = null;
        // createFooterView is tried first. A non-null view is the footer, and the holder is built
        // from it at once with the footer type.
        v = createFooterView(parent, viewType);
        if (v != null) {
            return new ListItemHolder(v, viewType);
        } else if (viewType == TYPE_UNION) {
            v = LayoutInflater.from(context)
                    .inflate(R.layout.item_video_list_union_title, parent, false);
        } else if (viewType == TYPE_VIDEO) {
            v = LayoutInflater.from(context)
                    .inflate(R.layout.item_video_list_time, parent, false);
        }
        return new ListItemHolder(v, viewType);
    }

    @Override
    public void bindItem(ListItemHolder holder, int position) {
        // A null list, or a position at or past data.size(), such as the footer slot, leaves the
        // holder untouched.
        if (data == null || (data != null && position >= data.size())) {
            return;
        }
        // The base binding runs before this class fills the row's own views.
        super.bindItem(holder, position);
        final ListItem item = data.get(position);
        if (item.getItemType() == ListItem.ItemTypeEnum.union) {
            // Union rows fill both the video row and the title above it.
            holder.itemView.bindVideo(item.getVideo());
            holder.unionTitleView.setText(item.getTitle());
        }
        // Items whose type is neither union nor video got the video layout, but no video is bound
        // here; only the divider below is hidden.
        if (item.getItemType() == ListItem.ItemTypeEnum.video) {
            holder.itemView.bindVideo(item.getVideo());
        }
        // The divider is hidden on every row bound past the guard above.
        holder.itemView.divider.setVisibility(View.GONE);
    }

}
