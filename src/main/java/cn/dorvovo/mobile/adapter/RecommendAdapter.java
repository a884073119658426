/*
 * Feeds the recommendation list: an optional notify header at position 0, then the RecommendItem
 * data shifted by headerOffset, then a base-class footer unless hideFooter is set. For logged-out
 * users, login cards are spliced into each incoming batch before it is stored. refreshHeader picks
 * the header text, its visibility and a fetch action code from the last-info response and the
 * caller's flags. Showing the header posts HIDE_MESSAGE to the handler from setHandler 2500 later,
 * so setHandler must be called first, and the header methods do nothing until bindItem has cached
 * the header views.
 */
package cn.dorvovo.mobile.adapter;

import android.content.Context;
import android.os.Handler;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import cn.dorvovo.mobile.R;
import cn.dorvovo.mobile.adapter.holder.LoginHolder;
import cn.dorvovo.mobile.adapter.holder.RecommendHeaderHolder;
import cn.dorvovo.mobile.adapter.holder.ShowBoxHolder;
import cn.dorvovo.mobile.adapter.holder.ShowHolder;
import cn.dorvovo.mobile.adapter.holder.ShowItemHolder;
import cn.dorvovo.mobile.adapter.holder.TopicHolder;
import cn.dorvovo.mobile.adapter.holder.VideoHolder;
import cn.dorvovo.mobile.base.SelectableAdapter;

import com.dorvovo.presenter.presenter.LoginSession;

import io.swagger.client.model.RecommendFlowLastInfo;
import io.swagger.client.model.RecommendItem;
import io.swagger.client.model.Show;
import io.swagger.client.model.ShowWithVideo;
import io.swagger.client.model.Video;

import java.util.ArrayList;
import java.util.List;

public class RecommendAdapter extends SelectableAdapter<RecommendItem, RecommendAdapter.RecommendViewHolder> {

    /**
     * Fetch action refreshHeader returns when a reload finds unread videos.
     */
    private static final int RELOAD_FLAG = 2;
    /**
     * Header title and layout, cached from the header holder in bindItem; while headerLayout is
     * null, hideHeader, setHeaderVisibility and showHeaderCount do nothing.
     */
    private TextView headerTitle;
    private FrameLayout headerLayout;
    /**
     * Size of the last batch passed to addItems, shown in the header; a reload with nothing unread
     * resets it to 0.
     */
    private int newCount = 0;
    private int headerVisibility = View.GONE;
    private Handler handler;
    /**
     * Message id posted with a 2500 delay whenever the header is shown; refreshHeader clears any
     * pending one before posting again.
     */
    private final int HIDE_MESSAGE = 104;
    /**
     * View type of the header row; other rows use a RecommendItem type ordinal or the base footer
     * type.
     */
    private static final int NOTIFY_VIEW_TYPE = 121232;
    /**
     * 1 while the header row holds position 0, else 0; subtracting it from an adapter position
     * gives the data index, both here and in the click listeners.
     */
    int headerOffset = 1;

    public RecommendAdapter(Context context, RecyclerView recyclerView) {
        super(context, recyclerView);
        clickEnabled = false;
        // The base headerCount starts at 1, matching headerOffset's starting value of 1.
        headerCount = 1;
        touchTrackingDisabled = false;
    }

    @Override
    public void setData(List<RecommendItem> mdata) {
        // mdata itself is modified: login cards are inserted, counting from position 0, before the
        // base stores the list.
        if (!LoginSession.getInstance().isLoggedIn()) {
            insertLoginCards(0, mdata);
        }
        super.setData(mdata);
    }

    @Override
    public void addItems(List<RecommendItem> items) {
        // items must not be null. New items go to the front; when old and new lists are both
        // non-empty, every old item loses its last-position mark and the old first item gains it,
        // so bindItem shows the pre-location view where the previous feed began.
        if (data == null) {
            data = new ArrayList<>();
        } else if (data.size() > 0 && items.size() > 0) {
            for (RecommendItem itemPre : data) {
                itemPre.setIsLastPosition(false);
            }
            data.get(0).setIsLastPosition(true);
        }
        newCount = items.size();
        // 0 is View.VISIBLE, so this asks to show the header with the batch size;
        // notifyDataSetChanged below redraws all rows anyway.
        showHeaderCount(0, items.size());
        data.addAll(0, items);
        notifyDataSetChanged();
    }

    @Override
    public void appendData(List<RecommendItem> mdata) {
        if (!LoginSession.getInstance().isLoggedIn()) {
            // Counting from the current data size, login cards included, keeps the 19-slot spacing
            // going across pages.
            insertLoginCards(data != null ? data.size() : 0, mdata);
        }
        super.appendData(mdata);
    }

    private void insertLoginCards(int startPosition, List<RecommendItem> mdata) {
        //setLoginCards
        int dataSize = mdata.size();
        // Cards repeat every 19 slots: 18 items, then one card, and positionOffset is how far into
        // a period the batch starts. E.g. startPosition 0 with 40 items: offset 0, (0 + 40) / 18 =
        // 2 rounds, cards at 18 and 18 * 2 - 0 + 1 = 37, where + index allows for the card already
        // added. With startPosition 25, offset 6, the first card lands at 12, overall slot 37.
        int positionOffset = startPosition % 19;
        for (int index = 0; index < (positionOffset + dataSize) / 18; index++) {
            int insertPosition = 18 * (index + 1) - positionOffset + index;
            // A slot past the current list end, or one already holding a login item, gets no card;
            // the size check sees the list as it grows.
            if (mdata.size() > insertPosition && mdata.get(insertPosition).getItemType() != RecommendItem.ItemTypeEnum.login) {
                RecommendItem item = new RecommendItem();
                item.setItemType(RecommendItem.ItemTypeEnum.login);
                mdata.add(insertPosition, item);
            }
        }

    }

    public void setHandler(Handler handler) {
        this.handler = handler;
    }

    public void hideHeader() {
        // Row 0 is removed only if the header was present, so headerOffset and the reported count
        // change together.
        if (headerLayout != null) {
            headerVisibility = View.GONE;
            if (headerOffset == 1) {
                headerOffset = 0;
                notifyItemRemoved(0);
            }
        }
    }

    private void setHeaderVisibility(int visibility) {
        if (headerLayout != null) {
            headerVisibility = visibility;
            // VISIBLE maps to offset 1 and anything else to 0, and nothing happens unless the
            // offset changes. Showing refreshes every row and posts HIDE_MESSAGE, so handler must
            // be set by then.
            int visibilityAsOffset = (visibility == View.VISIBLE) ? 1 : 0;
            if (visibilityAsOffset != headerOffset) {
                headerOffset = visibilityAsOffset;
                if (visibility == View.GONE) {
                    notifyItemRemoved(0);
                } else {
                    notifyDataSetChanged();
                    handler.sendEmptyMessageDelayed(HIDE_MESSAGE, 2500);
                }
            }
        }
    }

    private void showHeaderCount(int visibility, int count) {
        // Acts only once the header is bound and count is positive, so an empty batch leaves the
        // header as it is.
        if (headerLayout != null && count > 0) {
            headerVisibility = visibility;
            if (headerTitle != null) {
                // Counts over 99 read "99+": 150 shows "99+", 42 shows "42".
                headerTitle.setText(String.format(context.getString(R.string.title_recommend_info_new), count > 99 ? "99+" : count + ""));
            }
            int visibilityAsOffset = (visibility == View.VISIBLE) ? 1 : 0;
            if (visibilityAsOffset != headerOffset) {
                headerOffset = visibilityAsOffset;
                if (visibility == View.GONE) {
                    notifyItemRemoved(0);
                } else {
                    // Unlike setHeaderVisibility, showing here inserts row 0 instead of refreshing
                    // every row.
                    notifyItemInserted(0);
                    handler.sendEmptyMessageDelayed(HIDE_MESSAGE, 2500);
                }
            }
        }
    }

    /**
     * Flags are tested in the order reload, toEnd, loading, so the first true one decides. Returns
     * RELOAD_FLAG (2) for a reload with unread videos, 0 for a reload without them and in the
     * loading case, 1 for toEnd and -1 otherwise; a null unread count counts as 0. E.g. all flags
     * false and 5 unread: the header shows, the hide timer restarts and -1 is returned.
     */
    public int refreshHeader(RecommendFlowLastInfo info, boolean reload, boolean toEnd, boolean loading) {
        int fetchAction = 0;
        int unreadVideoCount = info.getUnreadVideoCount() != null ? info.getUnreadVideoCount() : 0;
        Log.e("reload", reload + " " + toEnd + " " + loading + " " + unreadVideoCount);
        if (reload) {
            // Nothing new: the header shows the no-new title, newCount drops to 0 and HIDE_MESSAGE
            // is re-posted 2500 later.
            if (unreadVideoCount == 0) {
                headerVisibility = View.VISIBLE;
                if (headerLayout != null && handler != null) {
                    handler.removeMessages(HIDE_MESSAGE);
                    handler.sendEmptyMessageDelayed(HIDE_MESSAGE, 2500);
                }
                if (headerTitle != null) {
                    headerTitle.setText(R.string.title_no_new_recommend);
                }
                newCount = 0;
                setHeaderVisibility(View.VISIBLE);
            } else {
                // Unread videos on reload: the header is hidden and RELOAD_FLAG is returned below.
                headerVisibility = View.GONE;
                if (headerLayout != null) {
                }
                setHeaderVisibility(View.GONE);
            }
            fetchAction = (unreadVideoCount != 0) ? RELOAD_FLAG : fetchAction;
        } else if (toEnd) {
            // toEnd always shows the header and returns 1; only the no-unread case sets its title.
            headerVisibility = View.VISIBLE;
            if (headerLayout != null && handler != null) {
                handler.removeMessages(HIDE_MESSAGE);
                handler.sendEmptyMessageDelayed(HIDE_MESSAGE, 2500);
            }
            if (unreadVideoCount == 0) {
                if (headerTitle != null) {
                    headerTitle.setText(R.string.title_no_new_recommend);
                }
            } else {
                if (headerTitle != null) {
                }
            }
            setHeaderVisibility(View.VISIBLE);
            fetchAction = 1;
        } else if (loading) {
            // This branch tests == 0, so a negative count shows the header, while the last branch
            // tests <= 0 and hides it.
            if (unreadVideoCount == 0) {
                //hide
                headerVisibility = View.GONE;
                if (headerLayout != null) {
                }
                setHeaderVisibility(View.GONE);
            } else {
                headerVisibility = View.VISIBLE;
                if (headerLayout != null) {
                }
                if (headerTitle != null) {
                }
                setHeaderVisibility(View.VISIBLE);
            }
        } else {
            if (unreadVideoCount <= 0) {
                //hide
                headerVisibility = View.GONE;
                if (headerLayout != null) {
                }
                setHeaderVisibility(View.GONE);
            } else {
                headerVisibility = View.VISIBLE;
                if (headerLayout != null) {
                }


                if (handler != null) {
                    handler.removeMessages(HIDE_MESSAGE);
                    handler.sendEmptyMessageDelayed(HIDE_MESSAGE, 2500);
                }
                if (headerTitle != null) {
                }
                setHeaderVisibility(View.VISIBLE);
            }
            fetchAction = -1;
        }
        return fetchAction;
    }

    @Override
    public int getItemViewType(int position) {
        // A TYPE_FOOTER from the base class is kept as is; other rows are typed by the header or
        // the item's type ordinal.
        int viewType = super.getItemViewType(position);
        if (viewType != TYPE_FOOTER) {
            // E.g. with the header shown, position 5 reads data index 4; with it hidden, index 5.
            if (position == 0 && headerOffset == 1) {
                viewType = NOTIFY_VIEW_TYPE;
            } else if (position - headerOffset >= 0 && (position - headerOffset) < data.size()) {
                viewType = data.get(position - headerOffset).getItemType().ordinal();
            } else {
                // Rows past the data get the footer type TYPE_FOOTER.
                viewType = TYPE_FOOTER;
            }
        }

        return viewType;

    }

    @Override
    public int getItemCount() {
        // Null or empty data counts only the header slot; otherwise the count is the data, the
        // header slot and one footer unless hideFooter. E.g. 10 items, header shown, footer on:
        // 12.
        return data == null || data.size() == 0 ? headerOffset : hideFooter ? data.size() + headerOffset : data.size() + 1 + headerOffset;
    }

    @Override
    public RecommendViewHolder createItemHolder(ViewGroup parent, int viewType) {
        View currentView;
        RecommendViewHolder currentHolder;
        // A non-null view means the base footer type; otherwise the layout follows the view type,
        // and any unmatched type gets the no-more layout.
        View v = super.createFooterView(parent, viewType);
        if (v != null) {
            currentHolder = new RecommendViewHolder(v, viewType);
        } else { //normal
            if (viewType == NOTIFY_VIEW_TYPE) {
                currentView = LayoutInflater.from(context).inflate(R.layout.item_dis_notifyview, parent, false);
            } else if (viewType == RecommendItem.ItemTypeEnum.show.ordinal()) {
                currentView = LayoutInflater.from(context).inflate(R.layout.item_dis_show, parent, false);
            } else if (viewType == RecommendItem.ItemTypeEnum.topic.ordinal()) {
                currentView = LayoutInflater.from(context).inflate(R.layout.item_dis_topic, parent, false);
            } else if (viewType == RecommendItem.ItemTypeEnum.showbox.ordinal()) {
                currentView = LayoutInflater.from(context).inflate(R.layout.item_dis_showbox, parent, false);
            } else if (viewType == RecommendItem.ItemTypeEnum.video.ordinal()) {
                currentView = LayoutInflater.from(context).inflate(R.layout.item_dis_video_new, parent, false);
            } else if (viewType == RecommendItem.ItemTypeEnum.login.ordinal()) {
                currentView = LayoutInflater.from(context).inflate(R.layout.item_dis_login, parent, false);
            } else {
                currentView = LayoutInflater.from(context).inflate(R.layout.item_no_more, parent, false);
            }
            currentHolder = new RecommendViewHolder(currentView, viewType);
        }
        return currentHolder;
    }

    public void bindItem(RecommendViewHolder holder, int position) {
        // These guards skip rows past the data, such as the footer row.
        if (data == null && position > 1) {
            return;
        }
        if (data != null && position - headerOffset >= data.size()) {
            return;
        }
        super.bindItem(holder, position);
        // Caching the header views here is what lets the header methods act; headerOffset is 1 in
        // this branch, so VISIBLE is always passed.
        if (headerOffset == 1 && position == 0) {
            if (holder.notifyView != null) {
                headerTitle = holder.notifyView.getLastInfoView();
                headerLayout = holder.notifyView.getLastInfoLayout();
                holder.notifyView.updateRecommendInfo(headerOffset == 1 ? View.VISIBLE : View.GONE, newCount);

            }
        } else {
            // Other rows index data after removing the header offset, and bind only the sub-holder
            // that exists for the row's type.
            RecommendItem item = data.get(position - headerOffset);
            if (item != null) {
                switch (item.getItemType()) {
                    case show:
                        if (holder.showView != null) {
                            holder.showView.bind(item.getShow(), item.getReason());
                        }
                        break;
                    case showbox:
                        if (holder.showboxView != null) {
                            int selectedSubPosition = this.selectedSubPosition;
                            holder.showboxView.bindSelected(item.getShowbox(), item.getReason(), selectedSubPosition, consumeSelection(position, -1, true));

                        }
                        break;
                    case topic:
                        if (holder.topicView != null) {
                            holder.topicView.bind(item.getTopic(), item.getReason());
                        }
                        break;
                    case video:
                        if (holder.videoView != null) {
                            holder.videoView.bind(item.getVideo(), item.getReason());
                        }
                        break;
                    case login:
                        if (holder.loginView != null) {
                            holder.loginView.loadBackdrop();
                        }
                        break;
                }
                // Only layouts with R.id.prelocation have this view; it shows only on the item
                // that addItems marked as last position.
                if (holder.preLocationView != null) {
                    if (item.getIsLastPosition() != null && item.getIsLastPosition()) {
                        holder.preLocationView.setVisibility(View.VISIBLE);
                    } else {
                        holder.preLocationView.setVisibility(View.GONE);
                    }
                }
            }
        }
    }


    /**
     * Each holder fills only the sub-holder for its view type and leaves the rest null, which is
     * why bindItem checks each one before use. Every row gets item click and long-click listeners;
     * child views get listeners that take this holder, so they read its adapter position at click
     * time.
     */
    public class RecommendViewHolder extends BaseViewHolder {
        private VideoHolder videoView;
        private ShowHolder showView;
        private ShowBoxHolder showboxView;
        private TopicHolder topicView;
        private RecommendHeaderHolder notifyView;
        private LoginHolder loginView;
        private View preLocationView;

        public RecommendViewHolder(View itemView, int type) {
            super(itemView, type);
            itemView.setOnClickListener(new ItemClickListener(this, RecommendAdapter.this));
            itemView.setOnLongClickListener(new ItemLongClickListener(this, RecommendAdapter.this));
            if (type == NOTIFY_VIEW_TYPE) {
                notifyView = new RecommendHeaderHolder(itemView, context);
            }
            preLocationView = itemView.findViewById(R.id.prelocation);

            if (type == RecommendItem.ItemTypeEnum.show.ordinal()) {
                showView = new ShowHolder(context, itemView);
                showView.icon.setOnClickListener(new ShowClickListener(this, RecommendAdapter.this));
                showView.video1Layout.setOnClickListener(new FirstPreviewClickListener(this, RecommendAdapter.this));
                showView.video2Layout.setOnClickListener(new SecondPreviewClickListener(this, RecommendAdapter.this));

            }
            if (type == RecommendItem.ItemTypeEnum.showbox.ordinal()) {
                showboxView = new ShowBoxHolder(context, itemView);
                // Indices 0, 1 and 2 pick the matching entry of the showbox's preview shows when
                // clicked.
                setItemClickListeners(this, showboxView.show1, 0);
                setItemClickListeners(this, showboxView.show2, 1);
                setItemClickListeners(this, showboxView.show3, 2);
            }
            if (type == RecommendItem.ItemTypeEnum.topic.ordinal()) {
                topicView = new TopicHolder(context, itemView);
            }
            if (type == RecommendItem.ItemTypeEnum.video.ordinal()) {
                videoView = new VideoHolder(context, itemView);
                videoView.showIcon.setOnClickListener(new VideoClickListener(this, RecommendAdapter.this));
            }
            if (type == RecommendItem.ItemTypeEnum.login.ordinal()) {
                loginView = new LoginHolder(context, itemView);
            }
            if (preLocationView != null) {
                preLocationView.setOnClickListener(new ScrollToTopClickListener(this, RecommendAdapter.this));
            }
        }
    }


    /**
     * The showbox click listeners cast itemClickListener to this type; the position they pass is a
     * data index with the header removed, and subPosition is the preview slot.
     */
    public interface RecommendCallback extends OnItemLongClickListener<RecommendItem> {
        void onHeaderClick();

        void onVideoClick(ShowWithVideo item, Video video, int position, int subPosition);

        void onShowWithVideoClick(ShowWithVideo show, int position, int subPosition);

        void onPreviewShowClick(Show subItem, int position, int subPosition);

        void onItemPreviewClick(RecommendItem item, Show subItem, int position, int subPosition);
    }


    private void setItemClickListeners(final RecyclerView.ViewHolder holder, final ShowItemHolder itemHolder, final int previewIndex) {
        // Icon clicks report onPreviewShowClick and subscribe-button clicks report
        // onItemPreviewClick, both for the preview show at previewIndex.
        itemHolder.iconView.setOnClickListener(new RecommendShowClickListener(this, holder, previewIndex));
        itemHolder.subscribeButton.setOnClickListener(new RecommendShowboxClickListener(this, holder, previewIndex));
    }

}
