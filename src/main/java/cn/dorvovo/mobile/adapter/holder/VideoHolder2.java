/*
 * Binds one video into a row with its cover, name, a line joining a formatted time and the show
 * name, the duration and a source badge.
 */
package cn.dorvovo.mobile.adapter.holder;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.dorvovo.mobile.R;
import cn.dorvovo.mobile.image.ImageUrlBuilder;
import cn.dorvovo.mobile.media.DisplayUtil;

import com.facebook.drawee.view.SimpleDraweeView;
import com.velnonex.baselibrary.encoding.DateTimeUtil;

import io.swagger.client.model.Video;

public class VideoHolder2 extends TitledHolder<Video> {

    private SimpleDraweeView cover;
    private TextView title;
    private TextView update;
    private TextView duration;
    private ImageView source;

    public VideoHolder2(Context context, View itemView) {
        super(context, itemView);
        cover = (SimpleDraweeView) itemView.findViewById(R.id.video_icon);
        title = (TextView) itemView.findViewById(R.id.title);
        update = (TextView) itemView.findViewById(R.id.update);
        duration = (TextView) itemView.findViewById(R.id.duration);
        source = (ImageView) itemView.findViewById(R.id.source);
    }

    @Override
    public void bind(Video obj, String flag) {
        super.bind(obj, flag);
        title.setText(obj.getName());
        // getFlag is formatted as a time by DateTimeUtil and joined to the show name with a space.
        // getShow() is dereferenced here, so the video must carry a show.
        update.setText(DateTimeUtil.formatTime(obj.getFlag()) + " " + obj.getShow().getName());
        // coverUrl builds the cover address; without an upload file an empty URI is set instead.
        if (obj.getUploadImgFile() != null) {
            cover.setImageURI(Uri.parse(ImageUrlBuilder.getInstance().coverUrl(obj.getUploadImgFile().getUrl())));
        } else {
            cover.setImageURI(Uri.parse(""));
        }
        // The raw time length becomes display text through DateTimeUtil.formatDuration.
        duration.setText(DateTimeUtil.formatDuration(obj.getTimeLength()));
        // DisplayUtil sets the source badge's visibility from the video's source value.
        DisplayUtil.setYoutubeVisibility(source, obj.getSource());
    }
}
