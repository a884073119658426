package cn.dorvovo.mobile.adapter;

import android.content.Context;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.dorvovo.mobile.R;
import cn.dorvovo.mobile.base.BaseRecyclerAdapter;
import cn.dorvovo.mobile.image.ImageUrlBuilder;
import cn.dorvovo.mobile.media.DisplayUtil;

import com.velnonex.baselibrary.utils.TimeUtils;

import io.swagger.client.model.Video;

/**
 * Lists videos in a RecyclerView, with a footer built by the base class. When data exists, the
 * first row uses a search-result layout that can show the count given to setSearchCount. Each data
 * row shows the title, a line joining the formatted flag time and show name, a cover, the duration
 * and a source icon set by DisplayUtil.
 */
public class VideoListAdapter2 extends BaseRecyclerAdapter<Video, VideoListAdapter2.VideoViewHolder> {
    /**
     * View type of the first row when data exists; createItemHolder inflates the search-result
     * layout for it.
     */
    private static final int firstViewType = 5;

    /**
     * Count shown in the numbers label; holders whose layout lacks that label skip it.
     */
    private int searchCount;

    public VideoListAdapter2(Context context, RecyclerView recyclerView) {
        super(context, recyclerView);
    }

    public void setSearchCount(int count){
        this.searchCount = count;
    }

    @Override
    public VideoViewHolder createItemHolder(ViewGroup parent, int viewType) {
        View view = createFooterView(parent, viewType);
        if (view == null) {
            view = LayoutInflater.from(context).inflate(viewType == firstViewType ? R.layout.item_video_list_first_search : R.layout.item_video_list, parent, false);
        }
        return new VideoViewHolder(view, viewType);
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

    @Override
    public void bindItem(VideoViewHolder holder, int position) {
        // Footer rows at or beyond data.size() are not bound.
        if (position < data.size()) {
            super.bindItem(holder, position);
            Video video = data.get(position);
            holder.titleView.setText(video.getName());
            if(holder.numbersView != null) {
                holder.numbersView.setText(String.format(context.getString(R.string.search_numbers), this.searchCount));
            }
            // The video's show must be non-null; the line reads as the formatted flag followed by
            // a space and the show name.
            holder.updateView.setText(TimeUtils.formatTime(video.getFlag()) + " " + video.getShow().getName());
            if (video.getUploadImgFile() != null) {
                holder.imageView.setImageURI(Uri.parse(ImageUrlBuilder.getInstance().coverUrl(video.getUploadImgFile().getUrl())));
            } else {
                // An empty URI clears the cover left by a reused holder when this video has no
                // upload.
                holder.imageView.setImageURI(Uri.parse(""));
            }
            holder.durationView.setText(TimeUtils.formatDuration(video.getTimeLength()));
            // DisplayUtil decides from the video's source whether the source icon is shown.
            DisplayUtil.setYoutubeVisibility(holder.sourceView, video.getSource());
        }
    }

    public class VideoViewHolder extends BaseViewHolder {
        private TextView titleView;
        private TextView updateView;
        private ImageView imageView;
        private ImageView moreView;
        private TextView durationView;
        private TextView numbersView;
        private ImageView sourceView;


        public VideoViewHolder(View view, int viewType) {
            // Unlike the show list holders, the lookups run for footer holders too. Ids that a
            // layout lacks come back null from findViewById, and bindItem never binds footer rows.
            super(view, viewType);
            titleView = (TextView)view.findViewById(R.id.title);
            updateView = (TextView)view.findViewById(R.id.update);
            imageView = (ImageView)view.findViewById(R.id.image);
            moreView = (ImageView)view.findViewById(R.id.more);
            durationView = (TextView)view.findViewById(R.id.duration);
            // Null when the layout has no numbers label; bindItem checks this before setting the
            // count.
            numbersView = (TextView) view.findViewById(R.id.numbers);
            sourceView = (ImageView) view.findViewById(R.id.source);
        }
    }
}
