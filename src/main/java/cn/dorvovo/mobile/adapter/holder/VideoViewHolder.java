/*
 * RecyclerView view holder for a video row. The constructor finds its title, update, image, more,
 * duration, source and divider views, and bindVideo fills all but the more button and divider,
 * which callers reach directly through the public fields.
 */
package cn.dorvovo.mobile.adapter.holder;

import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.dorvovo.mobile.R;
import cn.dorvovo.mobile.image.ImageUrlBuilder;
import cn.dorvovo.mobile.media.DisplayUtil;

import com.velnonex.baselibrary.utils.TimeUtils;

import io.swagger.client.model.Video;

public class VideoViewHolder extends RecyclerView.ViewHolder {
    public TextView titleView;
    public ImageView imageView;
    public TextView updateView;
    public ImageView moreButton;
    public TextView durationView;
    public ImageView sourceIcon;
    public View divider;
    public VideoViewHolder(View itemView) {
        super(itemView);
        titleView = (TextView) itemView.findViewById(R.id.title);
        updateView = (TextView) itemView.findViewById(R.id.update);
        imageView = (ImageView) itemView.findViewById(R.id.image);
        moreButton = (ImageView) itemView.findViewById(R.id.more);
        durationView = (TextView) itemView.findViewById(R.id.duration);
        sourceIcon = (ImageView) itemView.findViewById(R.id.source);
        divider = itemView.findViewById(R.id.line);
    }

    public void bindVideo(Video video) {
        titleView.setText(video.getName());
        // Joins the formatted update time from getFlag and the show name with a space; the video
        // must have a non-null show, as getShow() is dereferenced without a check.
        updateView.setText(TimeUtils.formatUpdateTime(video.getFlag()) + " " + video.getShow().getName());
        if (video.getUploadImgFile() != null) {
            imageView.setImageURI(Uri.parse(ImageUrlBuilder.getInstance().coverUrl(video.getUploadImgFile().getUrl())));
        } else {
            // An empty URI clears a cover left from a previously bound video.
            imageView.setImageURI(Uri.parse(""));
        }
        durationView.setText(TimeUtils.formatDuration(video.getTimeLength()));
        DisplayUtil.setYoutubeVisibility(sourceIcon, video.getSource());
    }
}
