/*
 * Shows ListItem entries as single-video cards, reading the Video inside each item for its name,
 * cover, duration and source marker. Row 0 uses a separate first-card layout, and other rows keep
 * the base class's type. createItemHolder tries createFooterView before inflating a card. Items
 * without a video return at bind time without touching the card.
 */
package cn.dorvovo.mobile.adapter;

import android.content.Context;
import android.net.Uri;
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

import io.swagger.client.model.ListItem;
import io.swagger.client.model.Video;

public class VideoCardAdapter extends BaseRecyclerAdapter<ListItem, VideoCardAdapter.VideoCardHolder> {

    public VideoCardAdapter(Context context) {
        // No RecyclerView is handed to the base class, so this constructor needs only a context.
        super(context, null);
    }

    private static final int TYPE_FIRST = 1;
    private static final int TYPE_NORMAL = 2;

    @Override
    public int getItemViewType(int position) {
        // Position 0 always takes TYPE_FIRST, checked before the base type.
        return position==0 ? TYPE_FIRST : super.getItemViewType(position);
    }

    public class VideoCardHolder extends BaseRecyclerAdapter.BaseViewHolder {

        private TextView nameView;
        private ImageView iconView;
        private TextView durationView;
        private ImageView sourceView;

        public VideoCardHolder(View itemView, int type) {
            super(itemView, type);

            // Footer holders run these lookups too; findViewById gives null for any id missing
            // from their layout.
            nameView = (TextView) itemView.findViewById(R.id.video_name);
            iconView = (ImageView) itemView.findViewById(R.id.video_icon);
            durationView = (TextView) itemView.findViewById(R.id.duration);
            sourceView = (ImageView) itemView.findViewById(R.id.source);
        }

    }

    @Override
    public VideoCardHolder createItemHolder(ViewGroup parent, int viewType) {
        // A non-null footer view is used as is; otherwise the first-card or normal layout is
        // inflated.
        View v = createFooterView(parent, viewType);
        if (v == null) {
            v = LayoutInflater.from(context)
                    .inflate(viewType == TYPE_FIRST ? R.layout.item_card_single_video_first : R.layout.item_card_single_video, parent, false);
        }
        return new VideoCardHolder(v, viewType);
    }

    @Override
    public void bindItem(VideoCardHolder holder, int position) {
        // A position at or past the end of data returns before any lookup.
        if (position >= data.size())
            return;
        ListItem item = data.get(position);
        final Video video = item.getVideo();
        // An item without a video returns before any view is set.
        if (video == null) {
            return;
        }
        holder.nameView.setText(video.getName());
        if (video.getUploadImgFile() != null) {
            // The cover goes through coverUrl; a missing file sets an empty URI so the old image
            // is dropped.
            holder.iconView.setImageURI(Uri.parse(ImageUrlBuilder.getInstance().coverUrl(video.getUploadImgFile().getUrl())));
        } else {
            holder.iconView.setImageURI(Uri.parse(""));
        }
        // The video's time length is turned into display text by TimeUtils.formatDuration.
        holder.durationView.setText(TimeUtils.formatDuration(video.getTimeLength()));
        DisplayUtil.setYoutubeVisibility(holder.sourceView, video.getSource());
    }

}
