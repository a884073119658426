/*
 * Binds an array of up to two videos into a row of two slots. Each slot shows a cropped cover,
 * name, duration, source badge and a labelled show name. A null entry hides its slot but keeps its
 * space, and a null or empty array removes both slots.
 */
package cn.dorvovo.mobile.adapter.holder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.dorvovo.mobile.R;
import cn.dorvovo.mobile.image.ImageUrlBuilder;
import cn.dorvovo.mobile.media.DisplayUtil;

import com.facebook.drawee.view.SimpleDraweeView;
import com.velnonex.baselibrary.encoding.DateTimeUtil;

import io.swagger.client.model.Video;

public class VideoPairHolder extends BaseHolder<Video[]> {

    public RelativeLayout video1Layout;
    private SimpleDraweeView video1Icon;
    private TextView video1Duration;
    private TextView video1Name;
    private TextView video1ShowName;
    private ImageView video1Source;

    public RelativeLayout video2Layout;
    private SimpleDraweeView video2Icon;
    private TextView video2Duration;
    private TextView video2Name;
    private TextView video2ShowName;
    private ImageView video2Source;

    public VideoPairHolder(Context context, View itemView) {
        super(context, itemView);

        // Each slot's children are found inside its own layout, because both slots share child
        // ids.
        video1Layout = (RelativeLayout) itemView.findViewById(R.id.video1);
        video1Icon = (SimpleDraweeView) video1Layout.findViewById(R.id.video_icon);
        video1Duration = (TextView) video1Layout.findViewById(R.id.duration);
        video1Name = (TextView) video1Layout.findViewById(R.id.video_name);
        video1ShowName = (TextView) video1Layout.findViewById(R.id.show_name);
        video1Source = (ImageView) video1Layout.findViewById(R.id.source);

        video2Layout = (RelativeLayout) itemView.findViewById(R.id.video2);
        video2Icon = (SimpleDraweeView) video2Layout.findViewById(R.id.video_icon);
        video2Duration = (TextView) video2Layout.findViewById(R.id.duration);
        video2Name = (TextView) video2Layout.findViewById(R.id.video_name);
        video2ShowName = (TextView) video2Layout.findViewById(R.id.show_name);
        video2Source = (ImageView) video2Layout.findViewById(R.id.source);
    }

    @Override
    public void bind(Video... objs) {
        super.bind(objs);
        if (objs != null && objs.length > 0) {
            if (objs[0] != null) {
                video1Layout.setVisibility(View.VISIBLE);
                Video v = objs[0];
                // A video without an upload file passes an empty string to cropUrl.
                video1Icon.setImageURI(ImageUrlBuilder.getInstance().cropUrl(v.getUploadImgFile() != null ? v.getUploadImgFile().getUrl() : ""));
                video1Name.setText(v.getName());
                video1Duration.setText(DateTimeUtil.formatDuration(v.getTimeLength()));
                DisplayUtil.setYoutubeVisibility(video1Source, v.getSource());
                if (v.getShow() != null) {
                    // The show name is prefixed with a fixed label and only set when the video has
                    // a show.
                    video1ShowName.setText("节目 : " + v.getShow().getName());

                }
            } else {
                // INVISIBLE keeps slot one's space, so slot two stays on its side.
                video1Layout.setVisibility(View.INVISIBLE);
            }

            // The odd last video of a segment comes alone, and the second slot is then hidden.
            if (objs.length >= 2 && objs[1] != null) {
                video2Layout.setVisibility(View.VISIBLE);
                Video v = objs[1];
                video2Icon.setImageURI(ImageUrlBuilder.getInstance().cropUrl(v.getUploadImgFile() != null ? v.getUploadImgFile().getUrl() : ""));
                video2Name.setText(v.getName());
                video2Duration.setText(DateTimeUtil.formatDuration(v.getTimeLength()));
                DisplayUtil.setYoutubeVisibility(video2Source, v.getSource());
                if (v.getShow() != null) {
                    video2ShowName.setText("节目 : " + v.getShow().getName());
                }
            } else {
                // Example: an array of length 1 fills slot one and makes slot two INVISIBLE.
                video2Layout.setVisibility(View.INVISIBLE);
            }

        } else {
            // GONE, unlike INVISIBLE, removes both slots from the layout when objs is null or
            // empty.
            video1Layout.setVisibility(View.GONE);
            video2Layout.setVisibility(View.GONE);
        }
    }
}
