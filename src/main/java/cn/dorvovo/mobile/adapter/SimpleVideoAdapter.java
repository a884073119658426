/*
 * Lists Video models as simple cards with a title, a cover, a duration and a source marker. Row 0
 * uses its own layout, and the footer uses a no-more-items card layout set in the constructor. The
 * adapter keeps a playingVideoId, and bindItem swaps the matching video's title for a now-playing
 * label.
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

import io.swagger.client.model.Video;

public class SimpleVideoAdapter extends BaseRecyclerAdapter<Video, SimpleVideoAdapter.SimpleVideoHolder> {

    public SimpleVideoAdapter(Context context) {
        super(context, null);
        // The footer layout is switched to the no-more card before any holder is built.
        footerLayoutRes = R.layout.item_no_more_card;
    }

    private static final int TYPE_FIRST = 1;
    private static final int TYPE_NORMAL = 2;

    @Override
    public int getItemViewType(int position) {
        // Position 0 always takes TYPE_FIRST; other positions keep the base type.
        return position==0 ? TYPE_FIRST : super.getItemViewType(position);
    }

    /**
     * 0 means nothing is playing; only positive ids are compared against items.
     */
    private int playingVideoId = 0;

    public class SimpleVideoHolder extends BaseRecyclerAdapter.BaseViewHolder {

        private TextView titleView;
        private ImageView iconView;
        private TextView durationView;
        private ImageView sourceView;

        public SimpleVideoHolder(View itemView, int type) {
            super(itemView, type);

            // Footer holders run these lookups too; findViewById gives null for any id missing
            // from the footer layout.
            titleView = (TextView) itemView.findViewById(R.id.title);
            iconView = (ImageView) itemView.findViewById(R.id.video_icon);
            durationView = (TextView) itemView.findViewById(R.id.duration);
            sourceView = (ImageView) itemView.findViewById(R.id.source);
        }

    }

    @Override
    public SimpleVideoHolder createItemHolder(ViewGroup parent, int viewType) {
        // A non-null footer view is used as is; otherwise the layout is chosen by whether this is
        // the first row.
        View v = createFooterView(parent, viewType);
        if (v == null) {
            v = LayoutInflater.from(context)
                    .inflate(viewType == TYPE_FIRST ? R.layout.item_video_simplecard_first : R.layout.item_video_simplecard, parent, false);
        }
        return new SimpleVideoHolder(v, viewType);
    }

    @Override
    public void bindItem(SimpleVideoHolder holder, int position) {
        // A position at or past the end of data returns early, and so does a null item below.
        if (position >= data.size())
            return;
        final Video item = data.get(position);
        if (item == null) {
            return;
        }
        // Example: with playingVideoId 42, the row whose video id is 42 shows the playing label
        // instead of its name. With 0, no row matches.
        if (playingVideoId > 0 && playingVideoId == item.getId()) {
            holder.titleView.setText("正在播放...");
        } else {
            holder.titleView.setText(item.getName());
        }
        if (item.getUploadImgFile() != null) {
            holder.iconView.setImageURI(Uri.parse(ImageUrlBuilder.getInstance().coverUrl(item.getUploadImgFile().getUrl())));
        } else {
            // An empty URI clears a cover left over from a recycled card.
            holder.iconView.setImageURI(Uri.parse(""));
        }
        holder.durationView.setText(TimeUtils.formatDuration(item.getTimeLength()));
        // The source icon's visibility is left to DisplayUtil, which is given the video's source.
        DisplayUtil.setYoutubeVisibility(holder.sourceView, item.getSource());
    }

    public void setPlayingVideoId(int playingVideoId) {
        // This takes effect at the next bind of each row; the setter does not refresh the list.
        this.playingVideoId = playingVideoId;
    }

}
