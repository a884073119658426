/*
 * Shows a list of Comment models as rows with an avatar, a name, the comment text, the creation
 * date and a praise count. Every row uses one layout. bindItem reads the comment at the given
 * position, sets the text fields directly, and loads the avatar through xUtils' image loader with
 * circle options.
 */
package cn.dorvovo.mobile.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.dorvovo.mobile.R;
import cn.dorvovo.mobile.base.BaseRecyclerAdapter;
import cn.dorvovo.mobile.image.ImageOptionsManager;

import com.velnonex.baselibrary.utils.TimeUtils;

import io.swagger.client.model.Comment;

import org.xutils.x;

public class CommentAdapter3 extends BaseRecyclerAdapter<Comment, CommentAdapter3.CommentHolder> {

    public CommentAdapter3(Context context) {
        super(context, null);
    }

    public class CommentHolder extends BaseRecyclerAdapter.BaseViewHolder {

        private ImageView avatarView;
        private TextView nameView;
        private TextView commentView;
        private TextView updateView;
        private TextView praiseView;

        public CommentHolder(View itemView) {
            // Every holder is built with type TYPE_ITEM, whatever view type RecyclerView asked for, so
            // the base class treats each row as a normal item.
            super(itemView, TYPE_ITEM);

            avatarView = (ImageView) itemView.findViewById(R.id.avatar);
            nameView = (TextView) itemView.findViewById(R.id.name);
            commentView = (TextView) itemView.findViewById(R.id.comment);
            updateView = (TextView) itemView.findViewById(R.id.update);
            praiseView = (TextView) itemView.findViewById(R.id.praise);
        }

    }

    @Override
    public CommentHolder createItemHolder(ViewGroup parent, int viewType) {
        // The same comment layout is inflated for every view type.
        View v = LayoutInflater.from(context).inflate(R.layout.item_video_comment, parent, false);
        return new CommentHolder(v);
    }

    @Override
    public void bindItem(CommentHolder holder, int position) {
        // A position at or past the end of data returns before any view is touched, so an extra
        // position does not throw.
        if (position >= data.size())
            return;
        final Comment item = data.get(position);
        holder.nameView.setText(item.getName());
        // Appending "" turns the count into text. A bare int passed to setText would be read as a
        // string resource id.
        holder.praiseView.setText(item.getPraise() + "");
        // The creation date is turned into display text by TimeUtils.formatDate.
        holder.updateView.setText(TimeUtils.formatDate(item.getCreateDate()));
        holder.commentView.setText(item.getComment());
        // xUtils loads the avatar URL into the ImageView using the circle options held by
        // ImageOptionsManager.
        x.image().bind(holder.avatarView , item.getAvatarUrl()
                , ImageOptionsManager.getInstance().getCircleOptions());
    }

}
