/*
 * Lists Video models as rows with a title, an update line, a cover, a duration and a source
 * marker. showHeader decides whether row 0 uses a separate first layout. showShowName decides
 * whether the update line ends with the show's name or a fixed label. createItemHolder tries the
 * footer view first and otherwise picks the layout from the view type.
 */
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

public class VideoListAdapter4 extends BaseRecyclerAdapter<Video, VideoListAdapter4.VideoListHolder> {

    private static final int TYPE_FIRST = 1;
    private static final int TYPE_NORMAL = 2;

    @Override
    public int getItemViewType(int position) {
        // Example: with showHeader false, position 0 keeps the base type and gets the ordinary row
        // layout.
        return position == 0 && showHeader ? TYPE_FIRST : super.getItemViewType(position);
    }

    private boolean showHeader;
    private boolean showShowName;

    public VideoListAdapter4(Context context, RecyclerView view, boolean showHeader) {
        super(context, view);
        this.showHeader = showHeader;
        // This constructor always shows the show name in the update line.
        this.showShowName = true;
    }

    public VideoListAdapter4(Context context, RecyclerView view, boolean showHeader, boolean showShowName) {
        super(context, view);
        this.showHeader = showHeader;
        this.showShowName = showShowName;
    }

    public class VideoListHolder extends BaseRecyclerAdapter.BaseViewHolder {

        private TextView titleView;
        private TextView updateView;
        private ImageView imageView;
        private ImageView moreView;
        private TextView durationView;
        private ImageView sourceView;

        public VideoListHolder(View itemView, int type) {
            super(itemView, type);

            // Footer holders run these lookups too; findViewById gives null for any id missing
            // from their layout.
            titleView = (TextView) itemView.findViewById(R.id.title);
            updateView = (TextView) itemView.findViewById(R.id.update);
            imageView = (ImageView) itemView.findViewById(R.id.image);
            moreView = (ImageView) itemView.findViewById(R.id.more);
            durationView = (TextView) itemView.findViewById(R.id.duration);
            sourceView = (ImageView) itemView.findViewById(R.id.source);
        }

    }

    @Override
    public VideoListHolder createItemHolder(ViewGroup parent, int viewType) {
        // A non-null footer view is used as is; otherwise the layout follows the view type.
        View v = createFooterView(parent, viewType);
        if (v == null) {
            v = LayoutInflater.from(context)
                    .inflate(viewType == TYPE_FIRST ? R.layout.item_video_list_first : R.layout.item_video_list, parent, false);
        }
        return new VideoListHolder(v, viewType);
    }

    @Override
    public void bindItem(VideoListHolder holder, int position) {
        // A position at or past the end of data, such as the footer slot, is skipped.
        if (position >= data.size())
            return;
        // The base binding runs before this row's own fields are set.
        super.bindItem(holder, position);
        final Video item = data.get(position);
        holder.titleView.setText(item.getName());
        // The fixed label is used only when showShowName is false.
        String extra = "更新";
        if (showShowName) {
            extra = item.getShow().getName();
        }
        // The time formatted from the video's flag is joined by one space to either the show name
        // or the fixed label.
        holder.updateView.setText(TimeUtils.formatTime(item.getFlag()) + " " + extra);
        if (item.getUploadImgFile() != null) {
            holder.imageView.setImageURI(Uri.parse(ImageUrlBuilder.getInstance().coverUrl(item.getUploadImgFile().getUrl())));
        } else {
            // An empty URI clears a cover left over from a recycled row.
            holder.imageView.setImageURI(Uri.parse(""));
        }
        holder.durationView.setText(TimeUtils.formatDuration(item.getTimeLength()));
        // The source icon's visibility is left to DisplayUtil, which is given the video's source.
        DisplayUtil.setYoutubeVisibility(holder.sourceView, item.getSource());
    }

}
