/*
 * Recycler adapter listing system messages with the sender's avatar, an image, title, body, time
 * and sender name. The footer row comes from the base's createFooterView, and its holder skips the
 * item views. bindItem puts empty strings in place of a missing user, avatar file or image file,
 * so the URL builders get "" instead of a dereference of null.
 */
package cn.dorvovo.mobile.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.dorvovo.mobile.R;
import cn.dorvovo.mobile.base.BaseRecyclerAdapter;
import cn.dorvovo.mobile.image.ImageUrlBuilder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.velnonex.baselibrary.util.DateUtil;

import io.swagger.client.model.SystemMessage;

import java.util.Date;

public class SystemMessageAdapter extends BaseRecyclerAdapter<SystemMessage, SystemMessageAdapter.SystemMessageViewHolder> {

    public SystemMessageAdapter(Context context) {
        super(context, null);
    }

    @Override
    public SystemMessageViewHolder createItemHolder(ViewGroup parent, int viewType) {
        View v = super.createFooterView(parent, viewType);
        // A null view means an ordinary row, inflated from the system message layout; otherwise
        // the base footer view is used.
        if (v == null) {
            switch (viewType) {
                default:
                    v = LayoutInflater.from(context).inflate(R.layout.item_system_message, parent, false);
            }
        }
        return new SystemMessageViewHolder(v, viewType);
    }

    @Override
    public void bindItem(SystemMessageViewHolder holder, int position) {
        // Positions past the data, such as the footer row, are skipped.
        if (position < data.size()) {
            SystemMessage message = data.get(position);
            // No user, or a user without an avatar file, gives ""; otherwise the avatar URL, which
            // miniUrl then turns into the small-size form.
            String url = message.getUser() == null ? "" : message.getUser().getAvatarFile() == null ? "" : message.getUser().getAvatarFile().getUrl();
            holder.avatar.setImageURI(ImageUrlBuilder.getInstance().miniUrl(url));
            // The message image goes through hugeUrl, with "" when there is no image file.
            holder.image.setImageURI(ImageUrlBuilder.getInstance().hugeUrl(message.getImgFile() != null ? message.getImgFile().getUrl() : ""));
            holder.title.setText(message.getTitle());
            holder.content.setText(message.getDesc());
            // Flag is used as a time: zero or negative shows no date, and a positive value becomes
            // a java.util.Date, which reads it as milliseconds since the epoch.
            holder.date.setText(message.getFlag() <= 0 ? "" : DateUtil.formatDateTime(new Date(message.getFlag())));
            // A missing user leaves the name blank.
            holder.name.setText(message.getUser() == null ? "" : message.getUser().getNickname());
        }
    }


    /**
     * Item views stay null for footer holders, so bindItem must only reach this holder for data
     * positions.
     */
    public class SystemMessageViewHolder extends BaseViewHolder {
        private SimpleDraweeView avatar;
        private SimpleDraweeView image;
        private TextView title;
        private TextView content;
        private TextView date;
        private TextView name;


        public SystemMessageViewHolder(View itemView, int viewType) {
            super(itemView, viewType);
            switch (viewType) {
                // TYPE_FOOTER is the footer row and has none of the item views.
                case TYPE_FOOTER:
                    break;
                default:
                    avatar = (SimpleDraweeView) itemView.findViewById(R.id.avatar);
                    image = (SimpleDraweeView) itemView.findViewById(R.id.image);
                    name = (TextView) itemView.findViewById(R.id.name);
                    title = (TextView) itemView.findViewById(R.id.title);
                    content = (TextView) itemView.findViewById(R.id.content);
                    date = (TextView) itemView.findViewById(R.id.date);
                    break;
            }
        }
    }
}
