/*
 * Feeds the home RecyclerView with two fixed header rows followed by the data list. Row 0 shows
 * categories and row 1 shows the album and showbox; from row 2 on, each row maps to data index
 * position minus two. getItemViewType picks a type per position, createItemHolder inflates the
 * layout for that type, and RecommendViewHolder looks up only the views that layout has. bindItem
 * therefore relies on the type chosen for the same position. The three setters each refresh only
 * the header row they feed.
 */
package cn.dorvovo.mobile.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.dorvovo.mobile.R;
import cn.dorvovo.mobile.adapter.holder.AlbumShowHolder;
import cn.dorvovo.mobile.adapter.holder.CategoryHolder;
import cn.dorvovo.mobile.adapter.holder.VideoViewHolder;
import cn.dorvovo.mobile.base.BaseRecyclerAdapter;

import com.velnonex.baselibrary.utils.TimeUtils;

import io.swagger.client.model.Album;
import io.swagger.client.model.Category;
import io.swagger.client.model.ListItem;
import io.swagger.client.model.Showbox;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class HomeAdapter extends BaseRecyclerAdapter<ListItem, HomeAdapter.RecommendViewHolder> {
    /**
     * View type ids used only by this adapter; getItemViewType returns the base class footer type
     * before any of these can be chosen.
     */
    private final int unionViewType = 1;
    private final int videoListViewType = 2;
    private final int categoryViewType = 3;
    private final int showAlbumViewType = 4;

    /**
     * Starts empty so the category row can bind before setCategories is called.
     */
    private List<Category> categories = new ArrayList<>();
    private Album album;
    private Showbox showbox;

    public HomeAdapter(Context context, RecyclerView recyclerView) {
        super(context, recyclerView);
        this.clickEnabled = false;
        // Sets the base class header count to 2, matching the category row at 0 and the album row
        // at 1.
        headerCount = 2;
        this.touchTrackingDisabled = false;
    }

    public void setAlbum(Album album) {
        this.album = album;
        // The album and the showbox share row 1, so each of their setters refreshes only that row.
        notifyItemChanged(1);
    }

    public void setCategories(List<Category> categories) {
        this.categories = categories;
        notifyItemChanged(0);
    }

    public void setShowbox(Showbox showbox) {
        this.showbox = showbox;
        notifyItemChanged(1);
    }

    @Override
    public int getItemCount() {
        // With no data only the two header rows are counted.
        if (data == null || data.size() == 0) {
            return 2;
        } else {
            // While more data can load the count is data plus two headers. Once it can't, one more
            // row follows the data, so 10 items give 12 rows and then 13.
            if (hasMore) {
                return data.size() + 2;
            }
            return data.size() + 3;
        }
    }

    @Override
    public int getItemViewType(int position) {
        int type = super.getItemViewType(position);
        // TYPE_FOOTER comes from the base class and is passed through before any header or data
        // logic runs.
        if (type == TYPE_FOOTER) {
            return type;
        }
        if (position == 0) {
            return categoryViewType;
        } else if (position == 1) {
            return showAlbumViewType;
        } else {
            // For row p the item is data.get(p - 2). The first data row (p = 2) is always a union
            // row, so it gets date labels even when its item is a plain video.
            ListItem item = data.get(position - 2 >= 0 ? position - 2 : 0);
            if (item.getItemType() == ListItem.ItemTypeEnum.union || (position - 2) == 0) {
                return unionViewType;
            } else {
                return videoListViewType;
            }
        }
    }

    @Override
    public RecommendViewHolder createItemHolder(ViewGroup parent, int viewType) {
        // A non-null result means the base class built a footer view for this type, so no layout
        // is inflated.
        View view = createFooterView(parent, viewType);
        if (view != null) {
            return new RecommendViewHolder(view, viewType);
        }
        if (viewType == unionViewType) {
            view = LayoutInflater.from(context).inflate(R.layout.item_recommend_union, parent, false);
        } else if (viewType == videoListViewType) {
            view = LayoutInflater.from(context).inflate(R.layout.item_recommend_video_list, parent, false);
        } else if (viewType == categoryViewType){
            view = LayoutInflater.from(context).inflate(R.layout.item_recommend_category, parent, false);
        } else if (viewType == showAlbumViewType){
            view = LayoutInflater.from(context).inflate(R.layout.item_recommend_show_album, parent, false);
        }
        return new RecommendViewHolder(view, viewType);
    }

    @Override
    public void bindItem(RecommendViewHolder holder, int position) {
        // Skips rows past the data. With null data this is every row from 2 up, so only the
        // headers bind. With 10 items it is rows 12 and beyond.
        if (data == null && position - 2 >= 0 || data != null && position - 2 >= data.size()) {
            return;
        }
        super.bindItem(holder, position);
        if (position == 0) {
            // category
            if (holder.categoryHolder != null) {
                holder.categoryHolder.bindCategories(categories);
            }
        }
        else if (position == 1) {
            // album
            if (holder.albumHolder != null) {
                // Album and showbox arrive separately and either may still be null, so each is
                // bound only once it is present.
                if (album != null) {
                    holder.albumHolder.bindAlbumImage(album);
                }
                if (showbox != null) {
                    holder.albumHolder.bindShowImage(showbox);
                }
            }
        } else {
            ListItem item = data.get(position - 2);
            // Union items and the first data row show week and date labels.
            if (item.getItemType() == ListItem.ItemTypeEnum.union || (position) == 2) {
                holder.videoListHolder.bindVideo(item.getVideo());
                // From row 3 on, the labels come from the item's timedrop. The first data row
                // instead reads the video's flag as epoch milliseconds through new Date.
                if (position > 2) {
                    holder.weekView.setText(TimeUtils.formatWeek(item.getTimedrop()));
                    holder.dateView.setText(TimeUtils.formatDate(item.getTimedrop()));
                } else {
                    holder.weekView.setText(TimeUtils.formatWeek(new Date(item.getVideo().getFlag())));
                    holder.dateView.setText(TimeUtils.formatDate(new Date(item.getVideo().getFlag())));
                }
            }
            // Plain video rows bind only the video; their holders have no date labels.
            if (item.getItemType() == ListItem.ItemTypeEnum.video) {
                holder.videoListHolder.bindVideo(item.getVideo());
            }
        }
    }

    /**
     * Looks up only the views of its own type's layout and leaves the rest null, which is why
     * bindItem checks the category and album holders for null.
     */
    public class RecommendViewHolder extends BaseViewHolder {
        private TextView dateView;
        private TextView weekView;
        private VideoViewHolder videoListHolder;
        private AlbumShowHolder albumHolder;
        private CategoryHolder categoryHolder;

        public RecommendViewHolder(View view, int viewType) {
            super(view, viewType);
            if (viewType == unionViewType || viewType == videoListViewType) {
                // Click and long-click listeners go only on data rows, so the header rows never
                // report item clicks.
                view.setOnClickListener(new ShowItemClickListener(this, HomeAdapter.this));
                view.setOnLongClickListener(new ShowItemLongClickListener(this, HomeAdapter.this));
            }
            if (viewType == unionViewType) {
                dateView = (TextView) view.findViewById(R.id.date);
                weekView = (TextView) view.findViewById(R.id.week);
                videoListHolder = new VideoViewHolder(view);
                // The more button is hidden on both kinds of data row.
                videoListHolder.moreButton.setVisibility(View.GONE);
            }
            if (viewType == videoListViewType) {
                videoListHolder = new VideoViewHolder(view);
                videoListHolder.moreButton.setVisibility(View.GONE);
            }
            if (viewType == showAlbumViewType) {
                albumHolder = new AlbumShowHolder(view, context);
            }
            if (viewType == categoryViewType) {
                categoryHolder = new CategoryHolder(view, context);
            }
        }
    }
}
