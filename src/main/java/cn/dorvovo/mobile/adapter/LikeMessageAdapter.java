/*
 * Shows "liked your content" notices. Each row gets the sender's avatar and nickname, the liked
 * content, a fixed message text and the update date. Footer rows come from createFooterView and
 * skip the child-view lookups, and bindItem ignores positions past the data.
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
import com.velnonex.baselibrary.utils.TimeUtils;

import io.swagger.client.model.LikeMessage;

public class LikeMessageAdapter extends BaseRecyclerAdapter<LikeMessage, LikeMessageAdapter.LikeMessageViewHolder> {

    public LikeMessageAdapter(Context context) {
        super(context, null);
    }

    @Override
    public LikeMessageViewHolder createItemHolder(ViewGroup parent, int viewType) {
        // A null result from createFooterView means a regular row, which gets the like-message
        // layout.
        View view = createFooterView(parent, viewType);
        if (view == null) {
            view = LayoutInflater.from(context).inflate(
                    R.layout.item_like_message, parent, false);
        }
        return new LikeMessageViewHolder(view, viewType);
    }

    @Override
    public void bindItem(LikeMessageViewHolder viewHolder, int position) {
        // Rows at or past data.size() are skipped. This keeps holders such as the footer's, whose
        // child views stay null, away from the bindings below.
        if (position >= data.size()) {
            return;
        }
        LikeMessage message = data.get(position);
        viewHolder.originText.setText(message.getToContent());
        // The content line is always the same string resource; the liked text itself goes in
        // originText.
        viewHolder.contentText.setText(R.string.like_yourcontent);
        // A missing sender or avatar file gives an empty string, which is still passed to miniUrl.
        String avatar = message.getFromUser() == null ? "" : message.getFromUser().getAvatarFile() == null ? "" : message.getFromUser().getAvatarFile().getUrl();
        viewHolder.avatarView.setImageURI(ImageUrlBuilder.getInstance().miniUrl(avatar));
        // A missing sender shows an empty nickname instead of failing.
        viewHolder.nicknameText.setText(message.getFromUser() == null ? "" : message.getFromUser().getNickname());
        viewHolder.dateText.setText(TimeUtils.formatDate(message.getUpdatedAt()));
    }

    public class LikeMessageViewHolder extends BaseViewHolder {
        private TextView originText;
        private TextView contentText;
        private TextView nicknameText;
        private TextView dateText;

        private SimpleDraweeView avatarView;

        public LikeMessageViewHolder(View itemView, int type) {
            super(itemView, type);
            // Only non-footer layouts contain these ids, so footer holders leave every child field
            // null.
            if (type != TYPE_FOOTER) { //尾部类型不查找子视图
                avatarView = (SimpleDraweeView) itemView.findViewById(R.id.avatar);
                originText = (TextView) itemView.findViewById(R.id.origin);
                nicknameText = (TextView) itemView.findViewById(R.id.name);
                contentText = (TextView) itemView.findViewById(R.id.content);
                dateText = (TextView) itemView.findViewById(R.id.date);
            }
        }
    }
}
