/*
 * Fills one preview-show slot with its name, a tiny icon and a subscribe button whose image
 * reflects the subscription state, optionally animated. setItemVisibility lets ShowBoxHolder hide
 * slots it has no show for.
 */
package cn.dorvovo.mobile.adapter.holder;

import android.graphics.drawable.AnimationDrawable;
import android.net.Uri;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import cn.dorvovo.mobile.R;
import cn.dorvovo.mobile.image.ImageUrlBuilder;

import com.facebook.drawee.view.SimpleDraweeView;

import io.swagger.client.model.Show;

public class ShowItemHolder {
    private View itemView;
    public TextView nameView;
    public SimpleDraweeView iconView;
    public ImageButton subscribeButton;

    public ShowItemHolder(View itemView) {
        this.itemView = itemView;
        nameView = (TextView) itemView.findViewById(R.id.show_name);
        iconView = (SimpleDraweeView) itemView.findViewById(R.id.show_icon);
        subscribeButton = (ImageButton) itemView.findViewById(R.id.subscribe);
    }

    public void bindShow(Show show, boolean animation) {
        // A slot hidden for a shorter showbox shows again once a recycled row binds a show here.
        itemView.setVisibility(View.VISIBLE);
        // Each child view is null-checked, so slot layouts may omit any of them.
        if (nameView != null) {
            nameView.setText(show.getName());
        }
        if (iconView != null) {
            iconView.setImageURI(Uri.parse(show.getUploadImgFile() != null ? ImageUrlBuilder.getInstance().tinyUrl(show.getUploadImgFile().getUrl()) : ""));
        }
        if (subscribeButton != null) {
            // A null subscription flag counts as not subscribed, which avoids unboxing a null
            // Boolean.
            if ((show.getIsSubscribe() != null) && show.getIsSubscribe()) {
                if (animation) {
                    // The cast assumes this resource yields an AnimationDrawable; start must
                    // follow setImageResource so it runs on the newly set drawable.
                    subscribeButton.setImageResource(R.drawable.anim_small_submit);
                    ((AnimationDrawable) subscribeButton.getDrawable()).start();
                } else {
                    subscribeButton.setImageResource(R.drawable.submit_s0020);
                }
            } else {
                // Unsubscribed shows get submit_s0001, while subscribed shows without animation
                // get submit_s0020.
                subscribeButton.setImageResource(R.drawable.submit_s0001);
            }
        }
    }

    /**
     * Hides or shows the whole slot; bindShow shows it again.
     */
    public void setItemVisibility(int visibility) {
        itemView.setVisibility(visibility);
    }

}
