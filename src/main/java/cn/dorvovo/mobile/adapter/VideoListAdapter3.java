/*
 * Lists videos with no header, so row n shows data[n]. When the list is non-empty, row 0 uses the
 * item_video_list_first layout through type 10005, and the other item rows use item_video_list.
 * Binding fills each row's title, update time, cover, duration and source icon.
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

import com.facebook.drawee.view.SimpleDraweeView;
import com.velnonex.baselibrary.utils.TimeUtil;

import io.swagger.client.model.Video;

public class VideoListAdapter3 extends BaseRecyclerAdapter<Video, VideoListAdapter3.VideoViewHolder> {

    public VideoListAdapter3(Context context, RecyclerView view){
        super(context, view);
    }

    @Override
    public VideoViewHolder createItemHolder(ViewGroup parent, int viewType) {
        // A view from the base class's footer factory is used as is; otherwise the type picks
        // between the first-row layout and the regular layout.
        View view = createFooterView(parent, viewType);
        if (view == null) {
            view = LayoutInflater.from(context).inflate(viewType == 10005 ? R.layout.item_video_list_first : R.layout.item_video_list, parent, false);
        }
        return new VideoViewHolder(view, viewType);
    }

    @Override
    public int getItemViewType(int position) {
        // Only a non-empty list gets the distinct first row; with an empty list, row 0 is left to
        // the base class.
        if (data != null && data.size() > 0) {
            if (position == 0) {
                return 10005;
            }
        }
        return super.getItemViewType(position);
    }

    @Override
    public void bindItem(VideoViewHolder holder, int position) {
        // Rows at or past data.size(), such as a trailing row, get no video binding and skip the
        // base bind as well.
        if (position >= data.size()) {
            return;
        }
        // The base bind runs before the row's own views are filled.
        super.bindItem(holder, position);
        Video video = data.get(position);

        holder.titleView.setText(video.getName());
        // Always shows the update time with a fixed suffix, unlike VideoDetailAdapter, which
        // prefers the show name.
        holder.updateView.setText(TimeUtil.formatUpdateTime(video.getFlag()) + " 更新");
        if (video.getUploadImgFile() != null) {
            holder.imageView.setImageURI(Uri.parse(ImageUrlBuilder.getInstance().coverUrl(video.getUploadImgFile().getUrl())));
        } else {
            holder.imageView.setImageURI(Uri.parse(""));
        }
        holder.durationView.setText(TimeUtil.formatDuration(video.getTimeLength()));
        DisplayUtil.setYoutubeVisibility(holder.sourceView, video.getSource());
    }

    public class VideoViewHolder extends BaseViewHolder {
        private SimpleDraweeView imageView;
        private TextView titleView;
        private TextView updateView;
        private ImageView moreView;
        private TextView durationView;
        private ImageView sourceView;

        /**
         * Both item layouts need these ids, because bindItem writes to the views without null
         * checks.
         */
        public VideoViewHolder(View itemView, int viewType) {
            super(itemView, viewType);

            titleView = (TextView) itemView.findViewById(R.id.title);
            updateView = (TextView) itemView.findViewById(R.id.update);
            imageView = (SimpleDraweeView) itemView.findViewById(R.id.image);
            moreView = (ImageView) itemView.findViewById(R.id.more);
            durationView = (TextView) itemView.findViewById(R.id.duration);
            sourceView = (ImageView) itemView.findViewById(R.id.source);
        }

    }
}
