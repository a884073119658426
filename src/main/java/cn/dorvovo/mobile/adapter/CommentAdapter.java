/*
 * Lays out comments in up to three sections: hot, selected and all. Each section appears only when
 * non-empty, is led by a title row, and the base adapter's end row follows. getItemViewType,
 * getComment, bindItem and updateLikeState all walk the sections in the same order, adding one per
 * title plus the section size, so they must change together. Row views install click and like
 * listeners that map their adapter position back to a comment through getComment. Hot and selected
 * lists are replaced whole. The all-comments list is the base data, grown by appendData and
 * addComment.
 */
package cn.dorvovo.mobile.adapter;

import android.content.Context;
import android.net.Uri;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.dorvovo.mobile.R;
import cn.dorvovo.mobile.base.BaseRecyclerAdapter;
import cn.dorvovo.mobile.image.ImageUrlBuilder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.velnonex.baselibrary.util.DateUtil;

import io.swagger.client.model.TopicComment;

import java.util.ArrayList;
import java.util.List;

public class CommentAdapter extends BaseRecyclerAdapter<TopicComment, CommentAdapter.CommentViewHolder> {

    /**
     * View types for the three section titles. createItemHolder inflates the same title layout for
     * each of them.
     */
    private static final int TYPE_HOT_HEADER = 1323;
    private static final int TYPE_SELECTED_HEADER = 1324;
    private static final int TYPE_ALL_HEADER = 1325;

    private List<TopicComment> hotComments;
    private List<TopicComment> selectedComments;

    public CommentAdapter(Context context) {
        super(context, null);
    }

    public List<TopicComment> getHotComments() {
        return hotComments;
    }

    /**
     * The list is kept as given, not copied. Everything is redrawn because every later position
     * shifts.
     */
    public void setHotComments(List<TopicComment> hotComments) {
        this.hotComments = hotComments;
        notifyDataSetChanged();
    }

    public List<TopicComment> getSelectedComments() {
        return selectedComments;
    }

    public void setSelectedComments(List<TopicComment> selectedComments) {
        this.selectedComments = selectedComments;
        notifyDataSetChanged();
    }

    /**
     * Worked layout for 2 hot, 1 selected and 3 all comments: 0 hot title, 1–2 hot comments, 3
     * selected title, 4 selected comment, 5 all title, 6–8 comments. Position 9 onward is
     * TYPE_FOOTER, or TYPE_ITEM while hasMore is set.
     */
    @Override
    public int getItemViewType(int position) {
        // TYPE_ITEM is a comment row, TYPE_FOOTER the footer
        int sectionEnd = 0;
        if (hotComments != null && hotComments.size() > 0) {
            // sectionEnd is the first position past this section. For 2 hot comments that is 3:
            // title at 0, comments at 1 and 2.
            sectionEnd = hotComments.size() + 1;
            if (position < 1) {
                return TYPE_HOT_HEADER;
            } else if (position < sectionEnd) {
                return TYPE_ITEM;
            }
        }

        if (selectedComments != null && selectedComments.size() > 0) {
            sectionEnd += 1;
            if (position < sectionEnd)
                return TYPE_SELECTED_HEADER;
            sectionEnd += selectedComments.size();
            if (position < sectionEnd) {
                return TYPE_ITEM;
            }
        }

        if (data != null && data.size() > 0) {
            sectionEnd += 1;
            if (position < sectionEnd)
                return TYPE_ALL_HEADER;
            sectionEnd += data.size();
            if (position < sectionEnd) {
                return TYPE_ITEM;
            }
        }


        if (hasMore) {
            return TYPE_ITEM;
        }

        if (position >= sectionEnd) {
            return TYPE_FOOTER;
        }

        return TYPE_ITEM;
    }

    /**
     * Adds to the base count one title row for non-empty data, and a title plus every comment for
     * each non-empty selected and hot list. For the layout above that is base + 1 + 2 + 3.
     */
    @Override
    public int getItemCount() {
        int count = super.getItemCount();
        count = data != null && data.size() > 0 ? count + 1 : count;
        if (selectedComments != null && selectedComments.size() != 0) {
            count += selectedComments.size() + 1;
        }
        if (hotComments != null && hotComments.size() != 0) {
            count += hotComments.size() + 1;
        }
        return count;
    }

    @Override
    public CommentViewHolder createItemHolder(ViewGroup parent, int viewType) {
        // Footer rows come from the base adapter. Any other type except TYPE_ITEM is one of the
        // three titles and gets the title layout.
        View view = createFooterView(parent, viewType);
        if (view == null) {
            if (viewType == TYPE_ITEM) {
                view = LayoutInflater.from(context).inflate(R.layout.item_comment, parent, false);
            } else {
                view = LayoutInflater.from(context).inflate(R.layout.item_comment_title, parent, false);
            }
        }
        return new CommentViewHolder(view, viewType);
    }

    /**
     * Maps an adapter position to its comment, or null for titles and positions past the sections.
     * In the layout above, position 4 gives selected sectionEnd 5 and index 4 − (5 − 1) = 0.
     * Position 3, the selected title, gives index −1 there and −3 in the all section, so it
     * returns null.
     */
    public TopicComment getComment(int position) {
        int sectionEnd = 0;
        if (hotComments != null && hotComments.size() > 0) {
            sectionEnd = hotComments.size() + 1;
            if (position < sectionEnd) {
                int index = position - 1;
                if (index >= 0) {
                    return hotComments.get(index);
                }
            }
        }
        if (selectedComments != null && selectedComments.size() > 0) {
            sectionEnd = sectionEnd + 1 + selectedComments.size();
            if (position < sectionEnd){
                // sectionEnd minus the section size is the first comment position of the section,
                // one past its title.
                int index = position - (sectionEnd - selectedComments.size());
                if (index >= 0) {
                    return selectedComments.get(index);
                }
            }
        }
        if (data != null && data.size() > 0) {
            sectionEnd = sectionEnd + 1 + data.size();
            if (position < sectionEnd){
                int index = position - (sectionEnd - data.size());
                if (index >= 0) {
                    return data.get(index);
                }
            }
        }
        return null;
    }

    /**
     * Walks the sections like getComment, writing the section name into title rows and binding
     * comments elsewhere. Rows past the sections fall through untouched.
     */
    @Override
    public void bindItem(CommentViewHolder holder, int position) {
        int sectionEnd = 0;
        if (hotComments != null && hotComments.size() > 0) {
            sectionEnd = hotComments.size() + 1;
            if (position < 1 && holder.titleView != null) {
                holder.titleView.setText("最热评论");
                return;
            } else if (position < sectionEnd) {
                int index = position - 1;
                holder.bind(hotComments.get(index));
                return;
            }
        }

        if (selectedComments != null && selectedComments.size() > 0) {
            sectionEnd = sectionEnd + 1 + selectedComments.size();
            // Positions below sectionEnd minus the section size here can only be this section's
            // title, since earlier sections already returned.
            if (position < sectionEnd - selectedComments.size() && holder.titleView != null){
                holder.titleView.setText("精选评论");
                return;
            } else if (position < sectionEnd) {
                int index = position - (sectionEnd - selectedComments.size());
                if (index >= 0) {
                    holder.bind(selectedComments.get(index));
                    return;
                }
            }
        }

        if (data != null && data.size() > 0) {
            sectionEnd = sectionEnd + 1 + data.size();
            if (position < sectionEnd - data.size() && holder.titleView != null){
                holder.titleView.setText("全部评论");
            } else if (position < sectionEnd){
                int index = position - (sectionEnd - data.size());
                if (index >= 0) {
                    holder.bind(data.get(index));
                }
            }
        }
    }

    /**
     * Updates the first comment with this id, searching hot, then selected, then all comments. Hot
     * index i sits at position i + 1, and later sections at their first comment position plus i.
     * With 2 hot comments, selected comment 0 is at 4. A comment present in two sections changes
     * only in the first, and an unknown id changes nothing.
     */
    public void updateLikeState(boolean liked, int commentId) {
        int sectionEnd = 0;
        if (hotComments != null && hotComments.size() > 0) {
            for (int i = 0; i < hotComments.size(); i++) {
                if (hotComments.get(i).getId().intValue() == commentId) {
                    applyLike(liked, i+1, hotComments.get(i));
                    return;
                }
            }
            sectionEnd = hotComments.size() + 1;
        }

        if (selectedComments != null && selectedComments.size() > 0) {
            sectionEnd = sectionEnd + 1;
            for (int i = 0; i < selectedComments.size(); i++) {
                if (selectedComments.get(i).getId().intValue() == commentId) {
                    applyLike(liked, sectionEnd+i, selectedComments.get(i));
                    return;
                }
            }
            sectionEnd += selectedComments.size();
        }

        if (data != null && data.size() > 0) {
            sectionEnd = sectionEnd + 1;
            for (int i = 0; i < data.size(); i++) {
                if (data.get(i).getId().intValue() == commentId) {
                    applyLike(liked, sectionEnd+i, data.get(i));
                    return;
                }
            }
        }
    }


    /**
     * Sets the flag and moves the count by one: 5 becomes 6 on like and 4 on unlike, and a missing
     * count becomes 1 or 0. The row is then rebound to show the new state.
     */
    private void applyLike(boolean liked, int position, TopicComment comment) {
        comment.setIsLiked(liked);
        int likeCount = comment.getLikeCount() != null ? comment.getLikeCount() : 0;
        likeCount = comment.getLikeCount() != null ? (liked ? likeCount+1 : likeCount-1) : (liked ? 1 : 0);
        comment.setLikeCount(likeCount);
        notifyItemChanged(position);
    }

    /**
     * not capable of hot comment
     *
     * @param toAppend the data to append
     */
    @Override
    public void appendData(List<TopicComment> toAppend) {
        int oldCount = getItemCount();
        // The end row shows after non-empty data once nothing more was expected.
        boolean hadEndRow = !hasMore && data != null && data.size() > 0;
        // An empty batch is taken as the end of the list, so the end row can show. Any non-empty
        // batch keeps more expected.
        hasMore = toAppend.size() > 0;
        if (data == null) {
            data = new ArrayList<>();
        }
        data.addAll(toAppend);
        if (hadEndRow) {
            // The old end row's place now holds a comment or the end row again.
            notifyItemChanged(oldCount - 1);
        }
        // Every other row added (the comments, the "全部评论" title when the section was empty,
        // the end row when it appears) comes after the old end.
        notifyItemRangeInserted(oldCount, getItemCount() - oldCount);
    }

    /**
     * Shows a newly posted comment first in the all-comments section.
     */
    public void addComment(TopicComment comment) {
        // Inserting at the front shifts every all-comments row and may add that section's title,
        // so the whole list is refreshed.
        if (data == null) {
            data = new ArrayList<>();
        }
        data.add(0, comment);
        notifyDataSetChanged();
    }

    /**
     * Footer holders look up nothing. Title and comment rows get titleView and the row click
     * listener. Only comment rows get the content views and like listener, so bind needs a comment
     * row.
     */
    public class CommentViewHolder extends BaseViewHolder {

        private TextView titleView;
        private SimpleDraweeView avatarView;
        private TextView dateView;
        private TextView nameView;
        private TextView contentView;
        private TextView likeView;

        public CommentViewHolder(View itemView, int viewType) {
            super(itemView, viewType);
            if (viewType != TYPE_FOOTER) {
                titleView = (TextView) itemView.findViewById(R.id.title);
                itemView.setOnClickListener(new CommentClickListener(this, CommentAdapter.this));

                if (viewType == TYPE_ITEM) {
                    avatarView = (SimpleDraweeView) itemView.findViewById(R.id.avatar);
                    dateView = (TextView) itemView.findViewById(R.id.date);
                    nameView = (TextView) itemView.findViewById(R.id.name);
                    contentView = (TextView) itemView.findViewById(R.id.content);
                    likeView = (TextView) itemView.findViewById(R.id.like);
                    likeView.setOnClickListener(new CommentLikeClickListener(this, CommentAdapter.this));
                }
            }
        }

        public void bind(TopicComment comment) {
            // A missing user or avatar file falls back to an empty path before the mini-size URL
            // is built.
            String url = comment.getUser() != null && comment.getUser().getAvatarFile() != null ? comment.getUser().getAvatarFile().getUrl() : "";
            avatarView.setImageURI(Uri.parse(ImageUrlBuilder.getInstance().miniUrl(url)));
            dateView.setText(DateUtil.formatDateTime(comment.getUpdatedAt()));
            nameView.setText(comment.getUser() != null ? comment.getUser().getNickname() : "");
            StringBuilder builder = new StringBuilder();
            // A reply starts with "回复" and the target's nickname in blue. Nickname and content are
            // HTML-escaped, so Html.fromHtml shows any markup in them as plain text and only the
            // font tag styles.
            if (comment.getToUser() != null && comment.getToUser().getNickname() != null) {
                builder.append("回复").append("<font color=\"#00aaee\">").append("@")
                    .append(TextUtils.htmlEncode(comment.getToUser().getNickname()))
                    .append("</font>");
            }
            builder.append(TextUtils.htmlEncode(String.valueOf(comment.getContent())));

            // A positive count shows as its number, otherwise as the fixed label "赞".
            String count = comment.getLikeCount() != null && comment.getLikeCount() > 0 ?
                    comment.getLikeCount() + "" : "赞";
            likeView.setText(count);
            contentView.setText(Html.fromHtml(builder.toString()));
            // A null liked flag shows as not liked.
            if ( comment.getIsLiked() != null && comment.getIsLiked()) {
                likeView.setSelected(true);
            } else {
                likeView.setSelected(false);
            }
        }
    }

    /**
     * An item click listener that also takes like taps. CommentLikeClickListener always reports
     * them with subPosition 0.
     */
    public interface OnCommentLikeListener<T> extends OnItemClickListener<T> {
        void onLikeClick(T item, int position, int subPosition);
    }
}
