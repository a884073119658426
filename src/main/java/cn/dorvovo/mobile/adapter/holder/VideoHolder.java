/*
 * Binds a Video to a recommendation row: title, the first subcategory of its show, cover image,
 * duration, source icon, the show's name and icon, and a reason string. The reason arrives through
 * TitledHolder's title parameter, so it is also written to a title_des view when the layout has
 * one.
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
import com.velnonex.baselibrary.utils.TimeUtils;

import io.swagger.client.model.Show;
import io.swagger.client.model.Video;

public class VideoHolder extends TitledHolder<Video> {

    public SimpleDraweeView videoIcon;
    /**
     * Hides TitledHolder's titleView, so inside this class the name means the view with id title,
     * not title_des.
     */
    private TextView titleView;
    private TextView updateView;
    private TextView durationView;
    private ImageView sourceIcon;

    public SimpleDraweeView showIcon;
    private TextView showNameView;
    private TextView reasonView;

    public VideoHolder(Context context, View view) {
        super(context, view);
        videoIcon = (SimpleDraweeView) view.findViewById(R.id.video_icon);
        titleView = (TextView) view.findViewById(R.id.title);
        updateView = (TextView) view.findViewById(R.id.update);
        durationView = (TextView) view.findViewById(R.id.duration);
        sourceIcon = (ImageView) view.findViewById(R.id.source);


        showIcon= (SimpleDraweeView) view.findViewById(R.id.show_icon);
        showNameView= (TextView) view.findViewById(R.id.show_name);
        reasonView= (TextView) view.findViewById(R.id.reason);
    }

    @Override
    public void bind(Video value, String reason){
        super.bind(value,reason);
        this.reasonView.setText(reason);

        titleView.setText(value.getName());
        // Falls back to an empty string unless the show exists and has at least one subcategory,
        // so a recycled row never keeps an earlier subcategory.
        if(value.getShow() != null
                && value.getShow().getSubCategory() != null
                && value.getShow().getSubCategory().size()>0){
            updateView.setText(value.getShow().getSubCategory().get(0).getName());
        }else {
            updateView.setText("");
        }

        if (value.getUploadImgFile() != null) {
            videoIcon.setImageURI(Uri.parse(ImageUrlBuilder.getInstance().coverUrl(value.getUploadImgFile().getUrl())));
        } else {
            // An empty URI clears any cover left from an earlier bind.
            videoIcon.setImageURI(Uri.parse(""));
        }
        Show show=value.getShow();
        // With no show, the show name and icon keep whatever they showed before.
        if(show!=null){
            showNameView.setText(show.getName());
            if (show.getUploadImgFile() != null) {
                showIcon.setImageURI(Uri.parse(ImageUrlBuilder.getInstance().iconUrl(show.getUploadImgFile().getUrl())));
            } else {
                showIcon.setImageURI(Uri.parse(""));
            }
        }

        durationView.setText(TimeUtils.formatDuration(value.getTimeLength()));
        DisplayUtil.setYoutubeVisibility(sourceIcon, value.getSource());


    }

}
