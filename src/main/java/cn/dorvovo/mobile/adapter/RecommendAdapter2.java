/*
 * Drives the recommendation feed: a banner row at adapter position 0, then one row per
 * RecommendItem, with an extra closing row when hasMore is false. getItemViewType maps each
 * position to a view type, createItemHolder inflates the matching layout, the holder's constructor
 * wires type-specific click listeners, and bindItem fills the row from data at position minus 1.
 * Binding the banner also supplies the info bar views, which updateInfo and hideInfo later show or
 * hide. When the user is not logged in, setData and appendData splice login items into each
 * incoming list before handing it to the base class.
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
import cn.dorvovo.mobile.adapter.holder.BannerHolder;
import cn.dorvovo.mobile.adapter.holder.LoginHolder;
import cn.dorvovo.mobile.adapter.holder.ShowBoxHolder;
import cn.dorvovo.mobile.adapter.holder.ShowHolder;
import cn.dorvovo.mobile.adapter.holder.ShowItemHolder;
import cn.dorvovo.mobile.adapter.holder.TopicHolder;
import cn.dorvovo.mobile.adapter.holder.VideoHolder;
import cn.dorvovo.mobile.base.SelectableAdapter;

import com.dorvovo.presenter.presenter.LoginSession;

import io.swagger.client.model.Ads;
import io.swagger.client.model.RecommendFlowLastInfo;
import io.swagger.client.model.RecommendItem;
import io.swagger.client.model.Show;
import io.swagger.client.model.ShowWithVideo;
import io.swagger.client.model.Video;

import java.util.ArrayList;
import java.util.List;

public class RecommendAdapter2 extends SelectableAdapter<RecommendItem, RecommendAdapter2.RecommendViewHolder> {

    private final static int EXTRA_PAGE_SIZE = 2;
    /**
     * BANNER_VIEW_TYPE must not clash with any RecommendItem.ItemTypeEnum ordinal or with
     * TYPE_FOOTER, which getItemViewType uses for the closing row.
     */
    final private static int BANNER_VIEW_TYPE = 121232;

    /**
     * Only the holder field matching the view type is created and the others stay null, which is
     * why bindItem checks each before use. Every row gets the row click and long-click listeners,
     * and the banner's info bar gets a listener that absorbs taps.
     */
    public class RecommendViewHolder extends BaseViewHolder {

        private TopicHolder topicHolder;
        private ShowHolder showHolder;
        private ShowBoxHolder showboxHolder;
        private VideoHolder videoHolder;
        private BannerHolder bannerHolder;
        private View prelocationView;
        private LoginHolder loginHolder;

        public RecommendViewHolder(View itemView, int viewType) {
            super(itemView, viewType);
            itemView.setOnClickListener(new RecommendItemClickListener(this, RecommendAdapter2.this));
            itemView.setOnLongClickListener(new RecommendItemLongClickListener(this, RecommendAdapter2.this));

            if (viewType == BANNER_VIEW_TYPE) {
                this.bannerHolder = new BannerHolder(itemView, context);
                if (bannerHolder.getLastInfoLayout() != null) {
                    bannerHolder.getLastInfoLayout().setOnClickListener(new EmptyClickListener(this, RecommendAdapter2.this));
                }
            }

            // The prelocation view is looked up for every view type; a layout without it yields
            // null and no scroll listener.
            prelocationView = itemView.findViewById(R.id.prelocation);
            if (viewType == RecommendItem.ItemTypeEnum.show.ordinal()) {
                showHolder = new ShowHolder(context, itemView);
                showHolder.icon.setOnClickListener(new RecommendItemClickListener2(this, RecommendAdapter2.this));
                showHolder.video1Layout.setOnClickListener(new RecommendPreviewFirstClickListener(this, RecommendAdapter2.this));
                showHolder.video2Layout.setOnClickListener(new RecommendPreviewSecondClickListener(this, RecommendAdapter2.this));
            }

            if (viewType == RecommendItem.ItemTypeEnum.showbox.ordinal()) {
                showboxHolder = new ShowBoxHolder(context, itemView);
                // Each of the three shows in a showbox gets listeners carrying its index, 0 to 2,
                // which picks the show in the preview list.
                bindActionButtons(this, showboxHolder.show1, 0);
                bindActionButtons(this, showboxHolder.show2, 1);
                bindActionButtons(this, showboxHolder.show3, 2);
            }

            if (viewType == RecommendItem.ItemTypeEnum.topic.ordinal()) {
                topicHolder = new TopicHolder(context, itemView);
            }

            if (viewType == RecommendItem.ItemTypeEnum.video.ordinal()) {
                videoHolder = new VideoHolder(context, itemView);
                videoHolder.showIcon.setOnClickListener(new RecommendVideoClickListener(this, RecommendAdapter2.this));
            }

            if (viewType == RecommendItem.ItemTypeEnum.login.ordinal()) {
                loginHolder = new LoginHolder(context, itemView);
            }

            if (prelocationView != null) {
                prelocationView.setOnClickListener(new ScrollToTopClickListener2(this, RecommendAdapter2.this));
            }
        }
    }

    private List<Ads> ads;
    /**
     * infoText and infoLayout are taken from the banner holder at bind time, so they stay null
     * until row 0 has been bound; until then updateInfo and hideInfo only record the state in
     * infoVisibility.
     */
    private TextView infoText;
    private FrameLayout infoLayout;

    /**
     * When set, it receives HIDE_INFO_MESSAGE 2500 ms after a cached load with no unread videos
     * shows the info bar.
     */
    private Handler handler;

    /**
     * The showbox listeners cast the adapter's itemClickListener to this interface on tap, so the
     * listener must implement it or the tap throws ClassCastException.
     */
    public interface RecommendListener extends OnItemLongClickListener<RecommendItem> {

        void onShowboxShowClicked(Show item, int position, int subPosition);

        void onShowClicked(RecommendItem item, Show show, int position, int subPosition);

        void onPreviewVideoClicked(ShowWithVideo item, Video video, int position, int subPosition);

        void onVideoShowClicked(ShowWithVideo show, int position, int subPosition);

        void onInfoClicked();
    }

    public RecommendAdapter2(Context context, RecyclerView recyclerView) {
        super(context, recyclerView);
        this.ads = new ArrayList<>();
        this.clickEnabled = false;
        // One header row accounts for the banner at position 0.
        this.headerCount = 1;
        this.touchTrackingDisabled = false;
    }

    public void setHandler(Handler handler) {
        this.handler = handler;
    }

    /**
     * Replaces the ad list and rebinds only row 0, the banner; the list reference is stored, not
     * copied.
     */
    public void setAds(List<Ads> ads) {
        this.ads = ads;
        notifyItemChanged(0);
    }

    /**
     * Unread video count from the last updateInfo call; hideInfo does nothing while it is
     * non-zero.
     */
    private int unreadCount = 0;

    /**
     * Remembered so a banner bound after updateInfo shows the info bar in the same state.
     */
    private int infoVisibility = View.GONE;
    /**
     * Message code for the delayed hide request; pending ones are removed before a new one is
     * sent, so only the latest delay counts.
     */
    private final int HIDE_INFO_MESSAGE = 104;

    /**
     * Hides the info bar only when there are no unread videos and the banner has already supplied
     * its layout.
     */
    public void hideInfo() {
        if (infoLayout != null && unreadCount == 0) {
            infoLayout.setVisibility(View.GONE);
            infoVisibility = View.GONE;
        }
    }

    /**
     * Sets unreadCount from lastInfo, reading null as 0, then sets the info bar by load kind,
     * tested in the order fromCache, toLoadMore, toRefresh, else. It returns 2 for a cached load
     * with unread videos, -1 for the last branch, and 0 otherwise. For example, a cached load with
     * 5 unread hides the bar and returns 2, while a plain load with 150 unread shows "99+" and
     * returns -1.
     */
    public int updateInfo(RecommendFlowLastInfo lastInfo, boolean fromCache, boolean toLoadMore, boolean toRefresh) {
        int fetchAction = 0;
        unreadCount = lastInfo.getUnreadVideoCount() != null ? lastInfo.getUnreadVideoCount().intValue() : 0;
        Log.e("reload", "" + fromCache + " " + toLoadMore + " " + toRefresh + " " + unreadCount);

        if (fromCache) {
            if (unreadCount == 0) {
                infoVisibility = View.VISIBLE;

                if (infoLayout != null) {
                    infoLayout.setVisibility(View.VISIBLE);

                    if (handler != null) {
                        handler.removeMessages(HIDE_INFO_MESSAGE);
                        // Removing pending messages first restarts the 2500 ms countdown when
                        // updates arrive close together.
                        handler.sendEmptyMessageDelayed(HIDE_INFO_MESSAGE, 2500);
                    }
                }
                if (infoText != null) infoText.setText(R.string.title_no_new_recommend);
            } else {
                infoVisibility = View.GONE;
                if (infoLayout != null) infoLayout.setVisibility(View.GONE);
            }

            if (unreadCount != 0) {
                fetchAction = 2;
            }
        } else if (toLoadMore) {
            infoVisibility = View.VISIBLE;
            if (infoLayout != null) infoLayout.setVisibility(View.VISIBLE);
            if (unreadCount == 0) {
                if (infoText != null) infoText.setText(R.string.title_no_new_recommend);
            } else {
                // Counts above 99 are shown as "99+": 42 gives "42", 120 gives "99+".
                if (infoText != null)
                    infoText.setText(String.format(context.getString(R.string.title_recommend_info), unreadCount > 99 ? "99+" : ""+unreadCount));
            }
        } else if (toRefresh) {
            if (unreadCount == 0) {
                infoVisibility = View.GONE;
                if (infoLayout != null) infoLayout.setVisibility(View.GONE);
            } else {
                infoVisibility = View.VISIBLE;
                if (infoLayout != null) infoLayout.setVisibility(View.VISIBLE);
                if (infoText != null)
                    infoText.setText(String.format(context.getString(R.string.title_recommend_info), unreadCount > 99 ? "99+" : ""+unreadCount));
            }
        } else {
            if (unreadCount > 0) {
                infoVisibility = View.VISIBLE;
                if (infoLayout != null) infoLayout.setVisibility(View.VISIBLE);
                if (infoText != null)
                    infoText.setText(String.format(context.getString(R.string.title_recommend_info), unreadCount > 99 ? "99+" : ""+unreadCount));
            } else {
                infoVisibility = View.GONE;
                if (infoLayout != null) infoLayout.setVisibility(View.GONE);
            }
            fetchAction = -1;
        }

        return fetchAction;
    }

    /**
     * The icon tap goes to onShowboxShowClicked and the subscribe tap to onShowClicked; both carry
     * previewIndex and read the holder's position at click time.
     */
    private void bindActionButtons(final RecyclerView.ViewHolder viewHolder, ShowItemHolder holder, int previewIndex) {
        holder.iconView.setOnClickListener(new ShowboxShowClickListener(this, viewHolder, previewIndex));
        holder.subscribeButton.setOnClickListener(new ShowboxClickListener(this, viewHolder, previewIndex));
    }

    @Override
    public int getItemViewType(int position) {
        // The check on TYPE_FOOTER keeps the base class's type for that row, and only other rows are
        // remapped.
        int viewType = super.getItemViewType(position);
        if (viewType != TYPE_FOOTER) {
            if (position == 0) {
                viewType = BANNER_VIEW_TYPE;
            } else {
                // For example, adapter position 3 takes the type of data.get(2).
                position--;
                // After the banner shift, any index outside the data falls back to TYPE_FOOTER.
                viewType = position >= 0 && position < data.size() ? data.get(position).getItemType().ordinal() : TYPE_FOOTER;
            }
        }

        return viewType;
    }

    @Override
    public int getItemCount() {
        // A null or empty list still yields 1 row, the banner. Otherwise the count is data plus
        // the banner, plus a closing row when hasMore is false, so 10 items give 11 or 12.
        if (this.data == null || this.data.size() == 0){
            return 1;
        } else {
            return hasMore ? this.data.size() + 1 : this.data.size() + 2;
        }
    }

    @Override
    public void setData(List<RecommendItem> data) {
        if (!LoginSession.getInstance().isLoggedIn()) {
            // Login items are inserted into the caller's list in place before the base class
            // stores it, counting from 0.
            insertLoginItems(0, data);
        }
        super.setData(data);
    }

    @Override
    public void addItems(List<RecommendItem> data) {
        if (this.data == null) {
            this.data = new ArrayList<>();
        } else {
            if (this.data.size() > 0) {
                // The previous first item is marked so its row shows the prelocation control; new
                // items are then prepended above it. Older marks are cleared so only one shows.
                for (RecommendItem old : this.data) old.setIsLastPosition(false);
                this.data.get(0).setIsLastPosition(true);
            }
        }
        this.data.addAll(0, data);
        notifyDataSetChanged();
    }

    @Override
    public void appendData(List<RecommendItem> data) {
        if (!LoginSession.getInstance().isLoggedIn()) {
            // The current data size is the starting count, so login items keep their spacing
            // across pages.
            insertLoginItems(this.data != null ? this.data.size() : 0, data);
        }
        super.appendData(data);
    }

    // Puts a login item after every 18 items, counting the items that are already loaded.
    private void insertLoginItems(int currentCount, List<RecommendItem> allData) {
        int newCount = allData.size();

        // startPosition is how far the loaded items reach into the current 19-slot cycle of 18
        // items plus one login item.
        int startPosition = currentCount % 19;
        int count = (startPosition + newCount)/18;
        for (int i = 0; i < count; i++) {
            // Example: with 0 loaded and 40 new, count is 2 and inserts land at 18 and 37; each
            // earlier insert shifts the later slots by one, hence the + i.
            int pos = (i+1)*18 - startPosition + i;
            // Nothing is inserted past the end of the list or where a login item already sits.
            if (allData.size() > pos && allData.get(pos).getItemType() != RecommendItem.ItemTypeEnum.login) {
                RecommendItem item = new RecommendItem();
                item.setItemType(RecommendItem.ItemTypeEnum.login);
                allData.add(pos, item);
            }
        }
    }

    @Override
    public RecommendViewHolder createItemHolder(ViewGroup parent, int viewType) {
        View view = createFooterView(parent, viewType);
        if (view != null) {
            return new RecommendViewHolder(view, viewType);
        }

        int layoutResId;
        if (viewType == BANNER_VIEW_TYPE) {
            layoutResId = R.layout.item_dis_banners;
        } else if (viewType == RecommendItem.ItemTypeEnum.show.ordinal()) {
            layoutResId = R.layout.item_dis_show;
        } else if (viewType == RecommendItem.ItemTypeEnum.topic.ordinal()) {
            layoutResId = R.layout.item_dis_topic;
        } else if (viewType == RecommendItem.ItemTypeEnum.showbox.ordinal()) {
            layoutResId = R.layout.item_dis_showbox;
        } else if (viewType == RecommendItem.ItemTypeEnum.video.ordinal()) {
            layoutResId = R.layout.item_dis_video_new;
        } else if (viewType == RecommendItem.ItemTypeEnum.login.ordinal()) {
            layoutResId = R.layout.item_dis_login;
        }
        else {
            layoutResId = R.layout.item_no_more;
        }

        view = LayoutInflater.from(context).inflate(layoutResId, parent, false);
        return new RecommendViewHolder(view, viewType);
    }

    @Override
    public void bindItem(RecommendViewHolder viewHolder, int position) {
        // Binds only the banner or positions that map inside data; with data null only positions 0
        // and 1 pass.
        if ((this.data != null || position <= 1) && (this.data == null || position - 1 < this.data.size())) {
            super.bindItem(viewHolder, position);

            // Binding the banner captures its info views for updateInfo and hideInfo, and passes
            // the saved visibility and count so a rebound banner matches the last update.
            if (position == 0) {
                if (viewHolder.bannerHolder != null) {
                    infoText = viewHolder.bannerHolder.getLastInfoView();
                    infoLayout = viewHolder.bannerHolder.getLastInfoLayout();
                    viewHolder.bannerHolder.bindRecommend(ads, infoVisibility, unreadCount);
                }
            }
            else {
                RecommendItem item = data.get(position - 1);
                if (item != null) {
                    switch (item.getItemType()) {
                        case show:
                            if (viewHolder.showHolder != null) viewHolder.showHolder.bind(item.getShow(), item.getReason());
                            break;
                        case showbox:
                            // consumeSelection is called on each showbox bind with the adapter
                            // position, not the data index.
                            if (viewHolder.showboxHolder != null) viewHolder.showboxHolder.bindSelected(item.getShowbox(), item.getReason(), selectedSubPosition, consumeSelection(position, -1, true));
                            break;
                        case topic:
                            if (viewHolder.topicHolder != null) viewHolder.topicHolder.bind(item.getTopic(), item.getReason());
                            break;
                        case video:
                            if (viewHolder.videoHolder != null) viewHolder.videoHolder.bind(item.getVideo(), item.getReason());
                            break;
                        case login:
                            if (viewHolder.loginHolder != null) viewHolder.loginHolder.loadBackdrop();
                            break;
                    }

                    // Only the item that addItems marked as the previous first item shows the
                    // prelocation view; a null mark counts as unmarked.
                    if (viewHolder.prelocationView != null)
                        viewHolder.prelocationView.setVisibility(item.getIsLastPosition() != null && item.getIsLastPosition() ? View.VISIBLE : View.GONE);
                }
            }
        }
    }
}
