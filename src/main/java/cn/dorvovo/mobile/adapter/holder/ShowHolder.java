/*
 * Binds a show and up to two of its preview videos into a list row. It shows the name in
 * book-title marks, plus a small icon and a blurred backdrop whose URLs are built by
 * ImageUrlBuilder. Two video slots follow, and their visibility depends on how many previews there
 * are. Each filled slot shows a cropped cover, the video name and a formatted duration.
 */
package cn.dorvovo.mobile.adapter.holder;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.dorvovo.mobile.R;
import cn.dorvovo.mobile.image.ImageUrlBuilder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.velnonex.baselibrary.encoding.DateTimeUtil;

import io.swagger.client.model.ShowWithVideo;
import io.swagger.client.model.Video;

import java.util.List;

public class ShowHolder extends TitledHolder<ShowWithVideo> {

    public TextView showName;
    public SimpleDraweeView icon;
    public SimpleDraweeView backdrop;
    public RelativeLayout video1Layout;
    private SimpleDraweeView video1Icon;
    private TextView video1Duration;
    private TextView video1Name;
    public RelativeLayout video2Layout;
    private SimpleDraweeView video2Icon;
    private TextView video2Duration;
    private TextView video2Name;

    public ShowHolder(Context context, View itemView) {
        super(context, itemView);
        showName = (TextView) itemView.findViewById(R.id.show_name);
        icon = (SimpleDraweeView) itemView.findViewById(R.id.icon);
        backdrop = (SimpleDraweeView) itemView.findViewById(R.id.backdrop);
        // Each slot's children are looked up inside that slot's own layout, since both slots reuse
        // the ids video_icon, duration and video_name.
        video1Layout = (RelativeLayout) itemView.findViewById(R.id.video1);
        video1Icon = (SimpleDraweeView) video1Layout.findViewById(R.id.video_icon);
        video1Duration = (TextView) video1Layout.findViewById(R.id.duration);
        video1Name = (TextView) video1Layout.findViewById(R.id.video_name);

        video2Layout = (RelativeLayout) itemView.findViewById(R.id.video2);
        video2Icon = (SimpleDraweeView) video2Layout.findViewById(R.id.video_icon);
        video2Duration = (TextView) video2Layout.findViewById(R.id.duration);
        video2Name = (TextView) video2Layout.findViewById(R.id.video_name);
    }

    @Override
    public void bind(ShowWithVideo obj, String flag) {
        super.bind(obj, flag);
        // showName and icon are null-checked, so layouts without those views can use this holder.
        // backdrop has no check, so the layout must contain it.
        if (showName != null) {
            showName.setText("《" + obj.getName() + "》");
        }
        // Without an upload file the empty string is parsed; otherwise the URL goes through
        // tinyUrl first.
        if (icon != null) {
            icon.setImageURI(Uri.parse(obj.getUploadImgFile() != null
                    ? ImageUrlBuilder.getInstance().tinyUrl(obj.getUploadImgFile().getUrl()) : ""));
        }
        // The backdrop takes mediumBlurUrl of the background file and falls back to an empty
        // string.
        backdrop.setImageURI(Uri.parse(obj.getBackgroundImgFile() != null
                ? ImageUrlBuilder.getInstance().mediumBlurUrl(obj.getBackgroundImgFile().getUrl()) : ""));

        List<Video> videos = obj.getPreviewVideos();
        // Slots fill when there is at least one preview; with none, both slots are hidden
        // (GONE).
        if (videos != null && videos.size() > 0) {
            // A null first entry hides slot one with INVISIBLE, which keeps its space so slot two
            // stays in place.
            if (videos.get(0) != null) {
                video1Layout.setVisibility(View.VISIBLE);
                Video v = videos.get(0);
                // A video without an upload file passes an empty string to cropUrl.
                video1Icon.setImageURI(ImageUrlBuilder.getInstance().cropUrl(v.getUploadImgFile() != null ? v.getUploadImgFile().getUrl(): ""));
                video1Name.setText(v.getName());
                // The raw time length is turned into display text by DateTimeUtil.formatDuration.
                video1Duration.setText(DateTimeUtil.formatDuration(v.getTimeLength()));
            } else {
                video1Layout.setVisibility(View.INVISIBLE);
            }

            // With a single preview, the second slot is left empty.
            if (videos.size() >= 2 && videos.get(1) != null) {
                video2Layout.setVisibility(View.VISIBLE);
                Video v = videos.get(1);
                video2Icon.setImageURI(ImageUrlBuilder.getInstance().cropUrl(v.getUploadImgFile() != null ? v.getUploadImgFile().getUrl()  : ""));
                video2Name.setText(v.getName());
                video2Duration.setText(DateTimeUtil.formatDuration(v.getTimeLength()));
            } else {
                // INVISIBLE, unlike the GONE below, keeps this slot's space in the layout.
                video2Layout.setVisibility(View.INVISIBLE);
            }

        } else {
            // GONE drops both slots from the layout when the previews list is null or empty.
            video1Layout.setVisibility(View.GONE);
            video2Layout.setVisibility(View.GONE);
        }
    }
}
