/*
 * Lists Video items in a RecyclerView, giving the first row its own layout and every other row the
 * standard one. getItemViewType marks position 0, createItemHolder takes a footer view from the
 * base class or inflates the layout for the type, and the holder looks up its views once. bindItem
 * then fills the title, update line, cover image, duration and source badge for positions that
 * fall inside data.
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
import com.velnonex.baselibrary.utils.TimeUtils;

import io.swagger.client.model.Video;

public class VideoListAdapter extends BaseRecyclerAdapter<Video, VideoListAdapter.VideoViewHolder> {

    /**
     * Other rows use the base class's types, which must differ from 0 for the two layouts to stay
     * apart.
     */
    private static final int FIRST_VIEW_TYPE = 0;

    public class VideoViewHolder extends BaseViewHolder {

        private TextView titleView;
        private TextView updateView;
        private SimpleDraweeView imageView;
        private ImageView moreView;
        private TextView durationView;
        private ImageView sourceView;

        public VideoViewHolder(View itemView, int viewType) {
            super(itemView, viewType);

            titleView = (TextView)itemView.findViewById(R.id.title);
            updateView = (TextView)itemView.findViewById(R.id.update);
            imageView = (SimpleDraweeView)itemView.findViewById(R.id.image);
            moreView = (ImageView)itemView.findViewById(R.id.more);
            durationView = (TextView)itemView.findViewById(R.id.duration);
            sourceView = (ImageView)itemView.findViewById(R.id.source);
        }

    }

    public VideoListAdapter(Context context, RecyclerView recyclerView) {
        super(context, recyclerView);
        this.touchTrackingDisabled = false;
    }

    @Override
    public int getItemViewType(int position) {
        // Position 0 always gets FIRST_VIEW_TYPE, even when it is the footer, so footer handling
        // in createItemHolder must still see it.
        switch (position) {
            case 0:
                return FIRST_VIEW_TYPE;
            default:
                return super.getItemViewType(position);
        }
    }

    @Override
    public VideoViewHolder createItemHolder(ViewGroup parent, int viewType) {
        // A non-null view from createFooterView is used as it is; otherwise the item layout chosen
        // by view type is inflated.
        View view = createFooterView(parent, viewType);
        if (view == null) {
            view = LayoutInflater.from(context).inflate(viewType == FIRST_VIEW_TYPE ? R.layout.item_video_list_first : R.layout.item_video_list, parent, false);
        }

        return new VideoViewHolder(view, viewType);
    }

    @Override
    public void bindItem(VideoViewHolder viewHolder, int position) {
        // Positions at or past data.size() belong to rows beyond the data, such as the footer, and
        // are left unbound.
        if (position < data.size()) {
            super.bindItem(viewHolder, position);
            Video item = data.get(position);

            viewHolder.titleView.setText(item.getName());

            // The update line joins the formatted flag time and the owning show's name with a
            // space.
            String updateText = TimeUtils.formatTime(item.getFlag()) + " " + item.getShow().getName();
            viewHolder.updateView.setText(updateText);
            if (item.getUploadImgFile() != null) {
                viewHolder.imageView.setImageURI(Uri.parse(ImageUrlBuilder.getInstance().coverUrl(item.getUploadImgFile().getUrl())));
            } else {
                // With no upload image an empty Uri is set, so a recycled holder does not keep the
                // previous cover.
                viewHolder.imageView.setImageURI(Uri.parse(""));
            }

            viewHolder.durationView.setText(TimeUtils.formatDuration(item.getTimeLength()));

            // DisplayUtil sets the source badge's visibility from the video's source.
            DisplayUtil.setYoutubeVisibility(viewHolder.sourceView, item.getSource());
        }
    }
}
