/*
 * Shows a show's video list under a header row: row 0 holds a ShowDetailView panel and each later
 * row shows the video at data[row - 1]. Show, count, title, subscription and video-list updates
 * are first written to a ShowVideoListState and then pushed to the header holder bound most
 * recently. A header bound later therefore picks up the same values through bindState. Row clicks
 * and long presses in the holder convert the adapter row back to a data index before they reach
 * the listener.
 */
package cn.dorvovo.mobile.adapter;

import android.content.Context;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.dorvovo.mobile.R;
import cn.dorvovo.mobile.adapter.holder.ShowDetailView;
import cn.dorvovo.mobile.adapter.holder.ShowVideoListState;
import cn.dorvovo.mobile.base.BaseRecyclerAdapter;
import cn.dorvovo.mobile.image.ImageUrlBuilder;
import cn.dorvovo.mobile.media.DisplayUtil;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dorvovo.presenter.presenter.ShowVideoListPresenter;
import com.velnonex.baselibrary.utils.TimeUtil;

import io.swagger.client.model.CountResponse;
import io.swagger.client.model.CreateResponse;
import io.swagger.client.model.DeleteResponse;
import io.swagger.client.model.Show;
import io.swagger.client.model.Video;

import java.util.List;

public class VideoDetailAdapter extends BaseRecyclerAdapter<Video, VideoDetailAdapter.VideoDetailViewHolder> {
    /**
     * View type of row 0; it selects the header layout in createItemHolder and the ShowDetailView
     * panel in the holder.
     */
    private static final int TYPE_HEADER = 23;

    /**
     * Keeps the latest header values so that a freshly bound header panel can be filled from them.
     */
    private ShowVideoListState detailHelper;
    private int selectedIndex = 0;

    /**
     * Holder most recently bound at row 0; null until the header has been bound once.
     */
    private VideoDetailViewHolder currentHeaderHolder;

    public VideoDetailAdapter(Context context, RecyclerView view){
        super(context, view);
        // Row clicks and long presses are handled in the holder, which corrects for the header
        // offset.
        clickEnabled = false;
        // Row 0 is the show header, so the end row comes after all the videos.
        headerCount = 1;
        detailHelper = new ShowVideoListState(context);
    }

    @Override
    public VideoDetailViewHolder createItemHolder(ViewGroup parent, int viewType) {
        // Row 0 gets the header layout, type 10005 gets the layout with a label, and every other
        // type gets the withline layout, unless the base class supplies a view.
        View view = createFooterView(parent, viewType);
        if (view == null) {
            view = LayoutInflater.from(context).inflate(viewType == TYPE_HEADER ?
                    R.layout.item_videoplay_header :
                    viewType == 10005 ?  R.layout.item_video_list_withlabel : R.layout.item_video_list_withline, parent, false);
        }
        return new VideoDetailViewHolder(view, viewType);
    }

    /**
     * Row 0 is the header only when there are videos, and row 1 takes type 10005 only when there
     * are at least two. With a single video, row 1 falls through to the base type.
     */
    @Override
    public int getItemViewType(int position) {
        if (data != null && data.size() > 0) {
            if (position == 0) {
                return TYPE_HEADER;
            }
        }
        if (data != null && data.size() > 1) {
            if (position == 1) {
                return 10005;
            }
        }
        return super.getItemViewType(position);
    }

    @Override
    public void bindItem(VideoDetailViewHolder holder, int position) {
        // Positions beyond the last video, such as a trailing row at data.size() + 1, are skipped.
        if (position > data.size()) {
            return;
        }
        if (position == 0) {
            if (holder.headerPanel != null) {
                // Remembering the holder lets the update methods refresh the visible header
                // without rebinding it.
                currentHeaderHolder = holder;
                holder.headerPanel.bindState(detailHelper);
            }
            return;
        }
        // The header occupies row 0, so row 1 shows data[0].
        Video video = data.get(position-1);
        holder.titleView.setText(video.getName());
        // The show name is used when present; without one, the row shows the formatted update time
        // with a fixed suffix.
        if (video.getShow() != null && !TextUtils.isEmpty(video.getShow().getName())) {
            holder.updateView.setText(video.getShow().getName());
        } else {
            holder.updateView.setText(TimeUtil.formatUpdateTime(video.getFlag()) + " 更新");
        }
        if (video.getUploadImgFile() != null) {
            holder.imageView.setImageURI(Uri.parse(ImageUrlBuilder.getInstance().coverUrl(video.getUploadImgFile().getUrl())));
        } else {
            // Without an upload image, the image is set to an empty URI.
            holder.imageView.setImageURI(Uri.parse(""));
        }

        holder.durationView.setText(TimeUtil.formatDuration(video.getTimeLength()));
        DisplayUtil.setYoutubeVisibility(holder.sourceView, video.getSource());
    }

    /**
     * Returns the panel of the most recently bound header; it dereferences currentHeaderHolder, so
     * it may only be called after row 0 has been bound.
     */
    public ShowDetailView getHeaderView2() {
        return currentHeaderHolder.headerPanel;
    }

    /**
     * Like the other update methods, this stores the value first so a later bind sees it, then
     * refreshes the header on screen if there is one.
     */
    public void updateShow(Show show) {
        detailHelper.setShow(show);
        if (currentHeaderHolder != null && currentHeaderHolder.headerPanel != null) {
            currentHeaderHolder.headerPanel.bindShow(show);
        }
    }

    public void updateCount(CountResponse response) {
        detailHelper.setCount(response);
        if (currentHeaderHolder != null && currentHeaderHolder.headerPanel != null) {
            currentHeaderHolder.headerPanel.showUpdateCount(response);
        }
    }

    public void updateTitle(String title) {
        detailHelper.setTitle(title);
        if (currentHeaderHolder != null && currentHeaderHolder.headerPanel != null) {
            currentHeaderHolder.headerPanel.setTitle(title);
        }
    }

    public void updateCreate(CreateResponse response, int showId) {
        detailHelper.onSubscribeCreated(response, showId);
        if (currentHeaderHolder != null && currentHeaderHolder.headerPanel != null) {
            currentHeaderHolder.headerPanel.onSubscribeCreated(response, showId);
        }
    }

    public void updateDelete(DeleteResponse response, int showId) {
        detailHelper.onSubscribeDeleted(response, showId);
        if (currentHeaderHolder != null && currentHeaderHolder.headerPanel != null) {
            currentHeaderHolder.headerPanel.onSubscribeDeleted(response, showId);
        }
    }

    /**
     * Passes the list and its type to the state, then lets the bound header scroll to the current
     * video in that list.
     */
    public void updateVideoList(List<Video> data, ShowVideoListPresenter.VideoListType type) {
        if (detailHelper != null) {
            detailHelper.dispatchVideos(data, type);
        }
        if (currentHeaderHolder != null && currentHeaderHolder.headerPanel != null) {
            currentHeaderHolder.headerPanel.scrollToCurrentVideo(data, type);
        }
    }

    /**
     * The same value is handed to the state as its current video id.
     */
    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
        if (detailHelper != null) {
            detailHelper.setCurrentVideoId(selectedIndex);
        }
    }

    /**
     * Listener handed to the header panel; besides item clicks it covers tab toggles, show updates
     * and show selection.
     */
    public interface OnVideoDetailListener<Video> extends OnItemClickListener<Video> {
        void onTabToggled(int tab, boolean selected);

        void onShowUpdated(Show show);

        @Override
        void onItemClick(Video video, int position);

        void onShowSelected(Show show);
    }

    /**
     * One holder class serves both row kinds: header holders fill only headerPanel, and video
     * holders fill only the view fields.
     */
    public class VideoDetailViewHolder extends BaseViewHolder {
        private ShowDetailView headerPanel;
        private boolean headerBound = false;
        private SimpleDraweeView imageView;
        private TextView titleView;
        private TextView updateView;
        private ImageView moreView;
        private TextView durationView;
        private ImageView sourceView;

        public VideoDetailViewHolder(View itemView, int viewType) {
            super(itemView, viewType);
            if (viewType == TYPE_HEADER) {
                headerBound = false;
                headerPanel = new ShowDetailView(context, itemView);
                // The panel receives the listener value current when the holder is created; a
                // listener set on the adapter later does not reach an existing panel.
                headerPanel.setListener(itemClickListener);
            } else {
                titleView = (TextView) itemView.findViewById(R.id.title);
                updateView = (TextView) itemView.findViewById(R.id.update);
                imageView = (SimpleDraweeView) itemView.findViewById(R.id.image);
                moreView = (ImageView) itemView.findViewById(R.id.more);
                durationView = (TextView) itemView.findViewById(R.id.duration);
                sourceView = (ImageView) itemView.findViewById(R.id.source);
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int pos = getAdapterPosition();
                        if (itemClickListener == null || pos == RecyclerView.NO_POSITION) {
                            return;
                        }
                        // Row 0 is the header, so rows 1..data.size() map to data[pos - 1]; for
                        // example, row 3 reports data[2] at position 2.
                        if (pos >= 1 && pos <= data.size()) {
                            itemClickListener.onItemClick(data.get(pos - 1), pos - 1);
                        }
                    }
                });
                itemView.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        int pos = getAdapterPosition();
                        // A listener that takes long presses gets them, by data index as above.
                        if (!(itemClickListener instanceof OnItemLongClickListener) || pos < 1 || pos > data.size()) {
                            return false;
                        }
                        ((OnItemLongClickListener<Video>) itemClickListener).onItemLongClick(data.get(pos - 1), pos - 1);
                        return true;
                    }
                });
            }
        }
    }

}
