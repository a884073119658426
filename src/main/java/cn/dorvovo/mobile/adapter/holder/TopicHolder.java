/*
 * Binds a topic into a row. It shows the title and description, a backdrop whose image variant
 * depends on the highRes flag, and, when the topic has a user, that user's avatar and nickname.
 * All image URLs are built by ImageUrlBuilder.
 */
package cn.dorvovo.mobile.adapter.holder;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import cn.dorvovo.mobile.R;
import cn.dorvovo.mobile.image.ImageUrlBuilder;

import com.facebook.drawee.view.SimpleDraweeView;

import io.swagger.client.model.Topic;
import io.swagger.client.model.User;

public class TopicHolder extends TitledHolder<Topic> {

    /**
     * Defaults to true. setHighRes must be called before bind to change the backdrop chosen there.
     */
    private boolean highRes = true;
    private SimpleDraweeView backdrop;
    private TextView title;
    private TextView content;
    private SimpleDraweeView avatar;
    private TextView username;

    public TopicHolder(Context context, View itemView) {
        super(context, itemView);

        backdrop = (SimpleDraweeView) itemView.findViewById(R.id.backdrop);
        title = (TextView) itemView.findViewById(R.id.topic_title);
        content = (TextView) itemView.findViewById(R.id.topic_content);
        avatar = (SimpleDraweeView) itemView.findViewById(R.id.avatar);
        username = (TextView) itemView.findViewById(R.id.username);
    }

    public void setHighRes(boolean highRes) {
        this.highRes = highRes;
    }

    @Override
    public void bind(Topic obj, String flag) {
        super.bind(obj, flag);

        title.setText(obj.getTitle());
        content.setText(obj.getDesc());

        if (obj.getUploadImgFile() != null) {
            // true selects mediumBlurUrl and false selects thumbnailUrl, both built from the same
            // upload URL.
            if (highRes) {
                backdrop.setImageURI(Uri.parse(ImageUrlBuilder.getInstance().mediumBlurUrl(obj.getUploadImgFile().getUrl())));
            } else {
                backdrop.setImageURI(Uri.parse(ImageUrlBuilder.getInstance().thumbnailUrl(obj.getUploadImgFile().getUrl())));

            }
        } else {
            // A topic without an upload file gets an empty URI.
            backdrop.setImageURI(Uri.parse(""));
        }

        User u = obj.getUser();
        if (u != null) {
            // A user without an avatar file passes an empty string to miniUrl.
            avatar.setImageURI(Uri.parse(ImageUrlBuilder.getInstance().miniUrl(u.getAvatarFile() != null ? u.getAvatarFile().getUrl() : "")));
            username.setText(u.getNickname());
        }
    }
}
