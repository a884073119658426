/*
 * Lists a video's comments in up to three sections: hot, selected and all (the base class's data).
 * Each section is led by a title row and is hidden, with its title, when its list is null or
 * empty. getItemViewType, getItemCount, getComment, bindItem and updateLiked all walk that layout
 * in the same order, adding one title row plus the list size for each shown section, so a change
 * to the order must be made in each of them. Row clicks map back to a comment through getComment;
 * like taps go to an OnCommentActionListener.
 */
package cn.dorvovo.mobile.adapter;

import android.content.Context;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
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
import com.velnonex.baselibrary.utils.TimeUtil;

import io.swagger.client.model.VideoComment;

import java.util.ArrayList;
import java.util.List;

public class CommentAdapter2 extends BaseRecyclerAdapter<VideoComment, CommentAdapter2.CommentViewHolder> {

    /**
     * View types of the three section title rows; all three share the title layout chosen in
     * createItemHolder.
     */
    private static final int TYPE_HOT_TITLE = 1323;
    private static final int TYPE_SELECTED_TITLE = 1324;
    private static final int TYPE_ALL_TITLE = 1325;

    /**
     * Section shown first; null or empty hides it and its title, and each setter refreshes the
     * whole list.
     */
    private List<VideoComment> hotComments;

    /**
     * Selected section, placed after the hot one and under the same null-or-empty rule.
     */
    private List<VideoComment> selectedComments;

    public CommentAdapter2(Context context) {
        super(context, null);
    }

    public List<VideoComment> getHotComments() {
        return hotComments;
    }

    public void setHotComments(List<VideoComment> hotComments) {
        this.hotComments = hotComments;
        notifyDataSetChanged();
    }

    public List<VideoComment> getSelectedComments() {
        return selectedComments;
    }

    public void setSelectedComments(List<VideoComment> selectedComments) {
        this.selectedComments = selectedComments;
        notifyDataSetChanged();
    }

    /**
     * Steps past each shown section in turn. With 2 hot, 1 selected and 3 other comments, row 0 is
     * the hot title, 1-2 are hot, 3 is the selected title, 4 is selected, 5 is the all title and
     * 6-8 are comments. A row past the sections is TYPE_ITEM while hasMore is set.
     */
    @Override
    public int getItemViewType(int position) {
        int offset = 0;
        if (hotComments != null && hotComments.size() > 0) {
            if (position < 1) {
                return TYPE_HOT_TITLE;
            }
            offset = 1 + hotComments.size();
            if (position < offset) {
                return TYPE_ITEM;
            }
        }
        if (selectedComments != null && selectedComments.size() > 0) {
            // The pre-increment counts the section's title row before the bound check, so offset
            // then points at the first comment of the section.
            if (position < ++offset) {
                return TYPE_SELECTED_TITLE;
            }
            offset += selectedComments.size();
            if (position < offset) {
                return TYPE_ITEM;
            }
        }
        if (data != null && data.size() > 0) {
            if (position < ++offset) {
                return TYPE_ALL_TITLE;
            }
            offset += data.size();
            if (position < offset) {
                return TYPE_ITEM;
            }
        }
        if (hasMore) {
            return TYPE_ITEM;
        }

        // TYPE_FOOTER is the type of the trailing row, whose holder skips all view lookups.
        return position < offset ? TYPE_ITEM : TYPE_FOOTER;
    }


    @Override
    public int getItemCount() {
        // Adds one title row per non-empty section on top of the base count. This must match the
        // offsets in getItemViewType, getComment and bindItem.
        int count = super.getItemCount() + (data != null && data.size() > 0 ? 1 : 0);
        // In the 2/1/3 sample, selected adds 1 + 1 rows and hot adds 1 + 2, on top of the base
        // count and the all section's title.
        count += selectedComments == null || selectedComments.size() == 0 ? 0 : 1 + selectedComments.size();
        count += hotComments == null || hotComments.size() == 0 ? 0 : 1 + hotComments.size();

        return count;
    }

    @Override
    public CommentViewHolder createItemHolder(ViewGroup parent, int viewType) {
        // A view the base class returns for this type is used as is; otherwise item rows get the
        // comment layout and every other type, the three titles, gets the title layout.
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
     * Maps a row back to its comment with the same walk as getItemViewType, returning null for
     * title rows and rows past the sections. In the 2/1/3 sample, row 4 passes hot (offset 3),
     * falls inside selected (end 5) and returns selectedComments[4 - 3 - 1], the first one.
     */
    public VideoComment getComment(int position) {
        int offset = 0;
        if (hotComments != null && hotComments.size() > 0) {
            offset = 1 + hotComments.size();
            if (position < offset && position - 1 >= 0) {
                return hotComments.get(position - 1);
            }
        }
        if (selectedComments != null && selectedComments.size() > 0) {
            int end = offset + 1 + selectedComments.size();
            if (position < end && position - offset - 1 >= 0) {
                return selectedComments.get(position - offset - 1);
            }
            // offset now also skips the selected section, so the all section's title sits at
            // offset.
            offset = end;
        }
        if (data != null && data.size() > 0) {
            if (position < offset + 1 + data.size() && position - offset - 1 >= 0) {
                return data.get(position - offset - 1);
            }
        }

        return null;
    }


    /**
     * Fills title rows with their section's heading and comment rows through holder.bind, using
     * the same offsets as getComment; a heading is only set when the holder found a title view.
     */
    @Override
    public void bindItem(CommentViewHolder holder, int position) {
        int offset = 0;
        if (hotComments != null && hotComments.size() > 0) {
            if (position < 1 && holder.titleView != null) {
                holder.titleView.setText("最热评论");
                return;
            }
            offset = 1 + hotComments.size();
            if (position < offset) {
                holder.bind(hotComments.get(position - 1));
                return;
            }
        }
        if (selectedComments != null && selectedComments.size() > 0) {
            if (position < offset + 1 && holder.titleView != null) {
                holder.titleView.setText("精选评论");
                return;
            }
            int end = offset + 1 + selectedComments.size();
            if (position < end && position - offset - 1 >= 0) {
                holder.bind(selectedComments.get(position - offset - 1));
                return;
            }
            offset = end;
        }
        if (data != null && data.size() > 0) {
            if (position < offset + 1 && holder.titleView != null) {
                holder.titleView.setText("全部评论");
            } else if (position < offset + 1 + data.size() && position - offset - 1 >= 0) {
                holder.bind(data.get(position - offset - 1));
            }
        }
    }

    /**
     * Looks the comment up by id in hot, then selected, then all, and updates only the first
     * match, so a comment listed in two sections changes in the earlier one. index tracks the
     * adapter row where the current section's comments start.
     */
    public void updateLiked(boolean isLiked, int commentId) {
        //search hot comments
        int index = 0;
        if (hotComments != null && hotComments.size() > 0) {
            for (int i = 0; i < hotComments.size(); i++) {
                if (hotComments.get(i).getId() == commentId) {
                    // Hot comments start at row 1, after the hot title, so hot[i] is at row i + 1.
                    applyLike(isLiked, i + index + 1, hotComments.get(i));
                    return;
                }
            }

            index += 1 + hotComments.size();
        }
        //search selected comments
        if (selectedComments != null && selectedComments.size() > 0) {
            // Skips the selected title; with 2 hot comments, index becomes 4, the row of
            // selectedComments[0].
            index += 1;
            for (int i = 0; i < selectedComments.size(); i++) {
                if (selectedComments.get(i).getId() == commentId) {
                    applyLike(isLiked, index + i, selectedComments.get(i));
                    return;
                }
            }

            index += selectedComments.size();
        }
        //search all comments
        if (data != null && data.size() > 0) {
            // Skips the all section's title in the same way; with 2 hot and 1 selected, data[0] is
            // at row 6.
            index += 1;
            for (int i = 0; i < data.size(); i++) {
                if (data.get(i).getId() == commentId) {
                    applyLike(isLiked, index + i, data.get(i));
                    break;
                }
            }
        }
    }

    /**
     * Shows a newly posted comment first in the all-comments section.
     */
    public void addComment(VideoComment comment) {
        // Creating the list lets the first posted comment open the all section together with its
        // title.
        if (data == null) {
            data = new ArrayList<>();
        }
        data.add(0, comment);
        notifyDataSetChanged();
    }

    /**
     * Flips the liked flag and moves the count by one, so 5 likes become 6 or 4; a null count
     * becomes 1 on like and 0 on unlike. Only the given row is redrawn.
     */
    private void applyLike(boolean isLiked, int position, VideoComment comment) {
        comment.setIsLiked(isLiked);
        int likeCount = comment.getLikeCount() != null
                ? (isLiked ? comment.getLikeCount() + 1 : comment.getLikeCount() - 1)
                : isLiked ? 1 : 0;
        comment.setLikeCount(likeCount);

        notifyItemChanged(position);
    }

    /**
     * Item listener that also takes per-comment actions; the like view reports action type 0.
     */
    public interface OnCommentActionListener<T> extends OnItemClickListener<T> {
        void onCommentAction(T comment, int position, int actionType);
    }

    /**
     * Holder shared by title and comment rows; for title rows only titleView is filled.
     */
    public class CommentViewHolder extends BaseViewHolder {
        private SimpleDraweeView avatarView;
        private TextView dateView;
        private TextView nameView;
        private TextView contentView;
        private TextView likeView;
        private TextView titleView;

        public CommentViewHolder(View itemView, final int type) {
            super(itemView, type);
            if (type == TYPE_FOOTER) {
                return;
            }

            titleView = (TextView) itemView.findViewById(R.id.title);
            // Uses the live adapter position so clicks stay correct after rows move; title rows
            // map to no comment and are ignored.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int pos = getAdapterPosition();
                    if (itemClickListener == null || pos == RecyclerView.NO_POSITION) {
                        return;
                    }
                    VideoComment comment = getComment(pos);
                    if (comment != null) {
                        itemClickListener.onItemClick(comment, pos);
                    }
                }
            });
            // Title rows stop here, so bind() must only be called on holders of type TYPE_ITEM.
            if (type != TYPE_ITEM) {
                return;
            }

            avatarView = (SimpleDraweeView) itemView.findViewById(R.id.avatar);
            dateView = (TextView) itemView.findViewById(R.id.date);
            nameView = (TextView) itemView.findViewById(R.id.name);
            contentView = (TextView) itemView.findViewById(R.id.content);
            likeView = (TextView) itemView.findViewById(R.id.like);
            titleView = (TextView) itemView.findViewById(R.id.title);
            likeView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int pos = getAdapterPosition();
                    if (itemClickListener == null || pos == RecyclerView.NO_POSITION) {
                        return;
                    }
                    // Like taps are dropped unless the listener implements
                    // OnCommentActionListener, which then gets the comment, its adapter row and
                    // action type 0.
                    if (itemClickListener instanceof OnCommentActionListener) {
                        VideoComment comment = getComment(pos);
                        if (comment != null) {
                            ((OnCommentActionListener) itemClickListener).onCommentAction(comment, pos, 0);
                        }
                    }
                }
            });
        }

        /**
         * Fills a comment row; a missing user gives an empty name and passes an empty avatar path
         * to miniUrl.
         */
        public void bind(VideoComment comment) {

            String avatar = comment.getUser() != null && comment.getUser().getAvatarFile() != null ? comment.getUser().getAvatarFile().getUrl() : "";
            avatarView.setImageURI(Uri.parse(ImageUrlBuilder.getInstance().miniUrl(avatar)));
            dateView.setText(TimeUtil.formatDate(comment.getUpdatedAt()));

            nameView.setText(comment.getUser() != null ? comment.getUser().getNickname() : "");
            // Builds HTML for fromHtml: a reply prefix with a coloured @nickname when there is a
            // target user, then the content. Both user texts are HTML-escaped, so their angle
            // brackets and ampersands show as plain text.
            StringBuilder sb = new StringBuilder();
            if (comment.getToUser() != null && comment.getToUser().getNickname() != null) {
                sb.append("回复");
                sb.append("<font color=\"#00aaee\">");
                sb.append("@");
                sb.append(TextUtils.htmlEncode(comment.getToUser().getNickname()));
                sb.append("</font>");
            }
            sb.append(TextUtils.htmlEncode(String.valueOf(comment.getContent())));
            // A positive like count is shown as a number; a zero or null count shows the fixed
            // label instead.
            likeView.setText(comment.getLikeCount() != null && comment.getLikeCount() > 0 ? ("" + comment.getLikeCount()) : "赞");
            contentView.setText(Html.fromHtml(sb.toString()));
            // The selected state marks the like view as liked; a null flag counts as not liked.
            if (comment.getIsLiked() != null && comment.getIsLiked()) {
                likeView.setSelected(true);
            } else {
                likeView.setSelected(false);
            }
        }
    }
}
