/*
 * Shows the recommendation feed, a list of items plus ads, loaded through presenters that report
 * back through the view callbacks below. For a logged-in user, tag status is checked first. Flow
 * info then arrives in showLastInfo, where the adapter's verdict picks either a first-page load or
 * a latest-items load, while a guest gets the first page directly. Ads and items each count a
 * success, and hideProgress counts finished requests to decide whether to show the error panel.
 * Follow and unfollow results update show boxes in the list and are broadcast as ActionResult
 * events tagged 6, while events from other screens are applied without being broadcast again.
 */
package cn.dorvovo.mobile.gui.fragment;

import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewStub;
import android.widget.LinearLayout;

import cn.dorvovo.mobile.R;
import cn.dorvovo.mobile.adapter.RecommendAdapter2;
import cn.dorvovo.mobile.base.BaseSwipeFragment;
import cn.dorvovo.mobile.event.ActionResult;
import cn.dorvovo.mobile.event.BoolPair;
import cn.dorvovo.mobile.event.ReservedMarker;
import cn.dorvovo.mobile.gui.dialog.ConfirmDialog;
import cn.dorvovo.mobile.media.PrefKeys;
import cn.dorvovo.mobile.ui.OpenPrompt;
import cn.dorvovo.mobile.ui.Prompt;
import cn.dorvovo.mobile.ui.ViewStateManager;

import com.dorvovo.presenter.api.RecommendPresenterImpl;
import com.dorvovo.presenter.factory.PresenterFactory;
import com.dorvovo.presenter.presenter.FlowInfoPresenter;
import com.dorvovo.presenter.presenter.FollowPresenter;
import com.dorvovo.presenter.presenter.IAdsPresenter;
import com.dorvovo.presenter.presenter.LoginSession;
import com.dorvovo.presenter.presenter.RecommendItemListPresenter;
import com.dorvovo.presenter.view.ActionResultView;
import com.dorvovo.presenter.view.AdsView;
import com.dorvovo.presenter.view.RecommendFlowView;
import com.dorvovo.presenter.view.RecommendItemListView;
import com.dorvovo.presenter.view.UserTagStatusView;
import com.velnonex.baselibrary.encoding.PrefsConstants;
import com.velnonex.baselibrary.encoding.PrefsStore;
import com.velnonex.baselibrary.widget.DividerDecoration;

import io.swagger.client.model.Ads;
import io.swagger.client.model.CreateResponse;
import io.swagger.client.model.DeleteResponse;
import io.swagger.client.model.RecommendFlowLastInfo;
import io.swagger.client.model.RecommendItem;
import io.swagger.client.model.Show;
import io.swagger.client.model.Showbox;
import io.swagger.client.model.UserRecommendTagStatus;

import java.lang.ref.WeakReference;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * <pre>
 * Desc  : 推荐fragment
 * </pre>
 */

public class RecommendFragment extends BaseSwipeFragment
        implements AdsView, ActionResultView, RecommendItemListView, RecommendFlowView,UserTagStatusView{
    /**
     * Handled by RecommendHandler, which drops further queued copies and, for a logged-in user,
     * requests flow info with loginRefresh set.
     */
    public static final int MSG_RELOAD = 102;
    public static final int REFRESH_INTERVAL_MS = 60000;
    /**
     * Handled by RecommendHandler by calling adapter.hideInfo(); the same handler is also given to
     * the adapter in initData.
     */
    public static final int MSG_TAG_REFRESH = 104;
    /**
     * Flow info from the last showLastInfo call. showItems reads its lastFlag as the latest
     * cursor, and logout clears it so that request is skipped for a guest.
     */
    private RecommendFlowLastInfo lastFlowInfo;
    private RecyclerView recyclerView;
    private LinearLayoutManager layoutManager;
    private RecommendAdapter2 adapter;

    /**
     * Package-private so RecommendScrollListener can request further pages.
     */
    RecommendItemListPresenter recommendFlowPresenter;
    private IAdsPresenter adsPresenter;
    /**
     * Shared with CancelSubscribeListener and RecommendItemClickListener; it is created with this
     * fragment as its ActionResultView.
     */
    FollowPresenter followPresenter;
    private FlowInfoPresenter flowInfoPresenter;
    /**
     * Confirmation shown before a request for an already subscribed show; its callback reads
     * pendingShowId.
     */
    ConfirmDialog subscribeDialog;
    private RecommendHandler handler;
    private PrefsStore prefs;
    private Prompt interestHelper;

    /**
     * set when the flow info is reloaded for a logged-in user
     */
    private boolean loginRefresh;
    /**
     * Id of the show awaiting confirmation; it stays -1 until RecommendItemClickListener records
     * one.
     */
    int pendingShowId = -1;
    private long lastRefreshTime = 0L;
    /**
     * successCount counts results delivered by the ads and item callbacks, and requestCount counts
     * hideProgress calls. Both are reset at each new load and compared in hideProgress.
     */
    private int successCount = 0;
    private int requestCount = 0;

    public static RecommendFragment newInstance() {
        return new RecommendFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_recommend;
    }

    @Override
    protected void initViews() {
        recyclerView = (RecyclerView) findView(R.id.list_flow);
        // stateView is inherited and gets only an error panel here; RetryLoadListener, attached
        // later, reruns onPresenterReady from it.
        stateView = new ViewStateManager(null, findView(R.id.error_layout));
        swipeRefreshLayout.setHorizontalScroll(true);
    }

    @Override
    protected void initData() {
        prefs = new PrefsStore(getContext(), PrefsConstants.PREFS_NAME);
        layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(
                new DividerDecoration(getContext(),
                        LinearLayout.VERTICAL,
                        getResources().getDrawable(R.drawable.ic_separator_5)));
        adapter = new RecommendAdapter2(getContext(), recyclerView);
        recyclerView.setAdapter(adapter);

        // The cast selects which createPresenter overload runs, so each presenter is bound to this
        // fragment in one view role; for example, the ActionResultView cast yields the
        // FollowPresenter.
        recommendFlowPresenter = PresenterFactory.getInstance().createPresenter((RecommendItemListView)this);
        followPresenter = PresenterFactory.getInstance().createPresenter((ActionResultView)this);
        adsPresenter = PresenterFactory.getInstance().createPresenter((AdsView)this);
        flowInfoPresenter = PresenterFactory.getInstance().createPresenter((RecommendFlowView)this);

        subscribeDialog = new ConfirmDialog(getContext(),
                getContext().getString(R.string.confirm_cancel_subscribe), "");
        // Created after the adapter and handed to it below, so the adapter and this fragment share
        // one handler.
        handler = new RecommendHandler(this);
        interestHelper = new OpenPrompt(getContext(), (ViewStub) findView(R.id.interest));
        adapter.setHandler(handler);
        // The base runs onPresenterReady for a logged-in user; a guest's feed is started here.
        if (!LoginSession.getInstance().isLoggedIn()) {
            onPresenterReady();
        }
    }

    @Override
    public void onPresenterReady() {
        // The counters restart for every full load, including a retry from the error panel.
        requestCount = 0;
        successCount = 0;
        // A logged-in user with no cached "has tags" flag must first be asked for tag status. The
        // flow loads only after showStatus confirms tags.
        if (LoginSession.getInstance().isLoggedIn()
                && !prefs.getBoolean(PrefKeys.TAG_PREFIX + LoginSession.getInstance().getUserId(), false)) {
            // With both preset to 1, one more hideProgress without a success gives 2 and 1, and
            // the error panel is shown.
            requestCount = 1;
            successCount = 1;
            PresenterFactory.getInstance().createPresenter((UserTagStatusView)this).onRemoved(
                    LoginSession.getInstance().getUserId());
        } else {
            if(LoginSession.getInstance().isLoggedIn()) {
               // The flow info comes back through showLastInfo, which decides how the item list is
               // fetched.
               flowInfoPresenter.onRefreshed();
            } else {
                ((RecommendPresenterImpl) recommendFlowPresenter).setPageIndex(0);
                recommendFlowPresenter.onCountIncremented(LoginSession.getInstance().getLoggedUserId());
            }
            // Ads load alongside either path and count their own success.
            adsPresenter.onReload();
            if (loadingView != null) {
                loadingView.show();
            }
        }

    }

    @Override
    protected void initListeners() {
        recyclerView.addOnScrollListener(new RecommendScrollListener(this, layoutManager));
        subscribeDialog.setCallback(new CancelSubscribeListener(this));
        adapter.setOnItemClickListener(new RecommendItemClickListener(this));
        stateView.setListener(new RetryLoadListener(this));
        // Pairs with unregister in onDestroyView; ActionResult, BoolPair and ReservedMarker events
        // posted before this call are not received.
        EventBus.getDefault().register(this);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The four stored presenters are destroyed together with the view.
        recommendFlowPresenter.destroy();
        followPresenter.destroy();
        adsPresenter.destroy();
        EventBus.getDefault().unregister(this);
        flowInfoPresenter.destroy();
    }

    @Override
    public void onLazyLoad() {
        // The counters restart because this begins a new round of ads and feed requests.
        successCount = 0;
        requestCount = 0;
        adsPresenter.onReload();
        if(LoginSession.getInstance().isLoggedIn()) {
            // A logged-in reload goes through the handler, so several calls in a row collapse into
            // one flow-info request once handleMessage removes the queued copies.
            handler.sendEmptyMessage(MSG_RELOAD);
        } else {
            ((RecommendPresenterImpl) recommendFlowPresenter).setPageIndex(0);
            recommendFlowPresenter.onCountIncremented(LoginSession.getInstance().getLoggedUserId());
        }
    }

    @Override
    public void onVisible() {
        super.onVisible();
        // Makes showLastInfo stop the refresh spinner even when the adapter reports no change.
        forceRefresh = true;
        onLazyLoad();
    }

    /**
     * on user tag status get
     */
    @Override
    public void showStatus(UserRecommendTagStatus status) {
        // getIsTags is a nullable Boolean, and null counts as no tags.
        if (status.getIsTags() != null && status.getIsTags()) {
            // user has tags, no prompt needed
            prefs.putBoolean(PrefKeys.TAG_PREFIX + LoginSession.getInstance().getUserId(), true);
            interestHelper.hide();
            // With the flag cached, later onPresenterReady calls skip the tag request; this call
            // starts the ads and the feed.
            onLazyLoad();
        } else {
            // Without tags only the interest prompt appears and no feed load starts;
            // onRecommendTagEvent later hides the prompt and reloads.
            interestHelper.show();
        }
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void showEmptyView() {

    }

    @Override
    public void hideProgress() {
        requestCount ++;
        // The error panel is shown only after at least two requests ended with fewer than two
        // successes. Example: ads ok and flow failed gives requestCount 2 and successCount 1, so
        // the panel is shown.
        if(requestCount >= 2 && successCount < 2) {
            stateView.showError();
        }
    }

    @Override
    public void showMoreAds(List<Ads> ads) {
        // Counts one success toward the hideProgress check; showAds funnels here, so either ads
        // callback counts the same way.
        successCount ++;
        adapter.setAds(ads);
        if(loadingView != null) {
            loadingView.hide();
        }
        stopRefresh();
    }

    @Override
    public void showAds(List<Ads> ads) {
        showMoreAds(ads);
    }

    @Override
    public void showItems(List<RecommendItem> recommendItems) {
        // Replacing the list counts as a success.
        successCount ++;
        adapter.setData(recommendItems);
        stopRefresh();
        // With flow info known, the latest cursor comes from its lastFlag (0 when null), and the
        // same onCountDecremented request is made as for showLastInfo's result 2. After logout
        // lastFlowInfo is null, so this is skipped.
        if(lastFlowInfo != null) {
            ((RecommendPresenterImpl) recommendFlowPresenter).setLatestCursor(lastFlowInfo.getLastFlag() == null ? 0 : lastFlowInfo.getLastFlag());
            recommendFlowPresenter.onCountDecremented(LoginSession.getInstance().getLoggedUserId());
        }
    }

    @Override
    public void appendItems(List<RecommendItem> recommendItems) {
        // Later pages are only appended; they neither count as a success nor stop the refresh
        // indicator.
        adapter.appendData(recommendItems);
    }

    @Override
    public void showLatestItems(List<RecommendItem> recommendItems) {
        // Counts as a success, like a full page.
        successCount ++;
        adapter.addItems(recommendItems);
        stopRefresh();
    }

    @Override
    public void showFollowResult(CreateResponse response, int id) {
        // adjusted is false because the result is this fragment's own, so it is broadcast to other
        // screens.
        applyFollowState(response, id, false);
    }

    @Override
    public void onDeleted(DeleteResponse response, int id) {
        applyUnfollowState(response, id, false);
    }

    /**
     * Marks the show as subscribed in the show boxes in the list and, unless adjusted, posts an
     * ActionResult tagged 6 so other screens can sync. onShowFollowEvent ignores tag 6, so the
     * fragment never reapplies its own broadcast.
     */
    private void applyFollowState(CreateResponse response, int id, boolean adjusted) {
        if(adapter.getData() != null) {
            // All items are scanned, and only showbox items with a non-null show box are updated.
            for(int i = 0; i < adapter.getData().size(); i++) {
                RecommendItem item = adapter.getData().get(i);
                if(item.getItemType() == RecommendItem.ItemTypeEnum.showbox && item.getShowbox() != null) {
                    updateShowboxSubscribe(i, item.getShowbox(), id, true);
                }
            }
        }
        if(!adjusted) {
            ActionResult ar = new ActionResult(response, id);
            ar.setPosition(6);
            EventBus.getDefault().post(ar);
        }
    }

    /**
     * Sets the subscribe flag on the first preview show whose id matches, records its index j as
     * the selection and refreshes that row. The adapter row is position + 1, one past the data
     * index, so data index 3 refreshes row 4. It returns after the first match, so later matches
     * in the same show box keep their old flag.
     */
    private void updateShowboxSubscribe(int position, Showbox showbox, int id, boolean subscribed) {
        if(showbox != null && showbox.getPreviewShows() != null) {
            int j = 0;
            for(Show show : showbox.getPreviewShows()) {
                if(show.getId() == id) {
                    show.setIsSubscribe(subscribed);
                    adapter.setSelection(position + 1, j);
                    adapter.notifyItemChanged(position + 1);
                    return;
                }
                j++;
            }
        }
    }

    /**
     * Same as applyFollowState with the flag set to false, also posting tag 6 unless adjusted.
     */
    private void applyUnfollowState(DeleteResponse response, int id, boolean adjusted) {
        if(adapter.getData() != null) {
            for(int i = 0; i < adapter.getData().size(); i++) {
                RecommendItem item = adapter.getData().get(i);
                if(item.getItemType() == RecommendItem.ItemTypeEnum.showbox && item.getShowbox() != null) {
                    updateShowboxSubscribe(i, item.getShowbox(), id, false);
                }
            }
        }
        if(!adjusted) {
            ActionResult ar = new ActionResult(response, id);
            ar.setPosition(6);
            EventBus.getDefault().post(ar);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShowFollowEvent(ActionResult event) {
        // Tag 6 marks events this fragment posted, and those are already applied.
        if(event.getPosition() == 6) {
            return;
        }
        if(event.isCreated()) {
            // adjusted true keeps the change from being broadcast again, which would otherwise
            // make it bounce between screens.
            applyFollowState(event.getCreateResponse(), event.getTargetId(), true);
        } else {
            applyUnfollowState(event.getDeleteResponse(), event.getTargetId(), true);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginEvent(BoolPair pair) {
        if(pair.isFirst()) {
            // login
            onPresenterReady();
        } else {
            // logout
            lastFlowInfo = null;
            interestHelper.hide();
            onLazyLoad();
        }
    }

    /**
     * Reloads the feed after the user's tags change, marking the next flow-info result as a tag
     * refresh.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRecommendTagEvent(ReservedMarker marker) {
        interestHelper.hide();
        // Cleared in showLastInfo after one use, together with forceRefresh and loginRefresh.
        tagRefresh = true;
        onLazyLoad();
    }

    /**
     * These flags, like loginRefresh, are passed to adapter.updateInfo and cleared after one
     * showLastInfo call.
     */
    private boolean forceRefresh = false;
    private boolean tagRefresh = false;
    /**
     * Stores the flow info and lets adapter.updateInfo decide what to load. A result of 0 loads
     * nothing, -1 loads the first page from the lastFlag cursor, 2 loads latest items from
     * lastFlag, and any other value reloads the first page from cursor 0.
     */
    @Override
    public void showLastInfo(RecommendFlowLastInfo userFlowTrackInfo) {
        lastFlowInfo = userFlowTrackInfo;
        int n = adapter.updateInfo(userFlowTrackInfo, forceRefresh, tagRefresh, loginRefresh);
        if (n != 0) {
            // For example, n = -1 with lastFlag null sets page index 0 and page cursor 0 before
            // loading.
            if (n == -1) {
                ((RecommendPresenterImpl) recommendFlowPresenter).setPageIndex(0);
                ((RecommendPresenterImpl) recommendFlowPresenter).setPageCursor(userFlowTrackInfo.getLastFlag() == null ? 0 : userFlowTrackInfo.getLastFlag());
                recommendFlowPresenter.onCountIncremented(LoginSession.getInstance().getLoggedUserId());
            } else if (n == 2) {
                ((RecommendPresenterImpl) recommendFlowPresenter).setLatestCursor(userFlowTrackInfo.getLastFlag() == null ? 0 : userFlowTrackInfo.getLastFlag());
                recommendFlowPresenter.onCountDecremented(LoginSession.getInstance().getLoggedUserId());
            } else {
                ((RecommendPresenterImpl) recommendFlowPresenter).setPageIndex(0);
                ((RecommendPresenterImpl) recommendFlowPresenter).setPageCursor(0L);
                recommendFlowPresenter.onCountIncremented(LoginSession.getInstance().getLoggedUserId());
            }
        } else {
            // No load follows here, so only a forced refresh has to stop the indicator.
            if (forceRefresh) {
                stopRefresh();
            }
        }
        // Cleared in every case so each flag applies to one response only.
        forceRefresh = false;
        loginRefresh = false;
        tagRefresh = false;
    }

    /**
     * Static and holding the fragment only weakly, so queued messages do not keep the fragment
     * reachable; it is bound to the looper of the thread that constructs it.
     */
    private static class RecommendHandler extends Handler {
        private WeakReference<RecommendFragment> fragmentRef;
        public RecommendHandler(RecommendFragment fragment) {
            this.fragmentRef = new WeakReference<>(fragment);
        }

        @Override
        public void handleMessage(Message msg) {
            // get() is re-read for each use, and a null result skips the message.
            if (msg.what == MSG_RELOAD && fragmentRef.get() != null) {
                // Drops the other queued reload messages, so a burst of onLazyLoad calls makes a
                // single request.
                removeMessages(MSG_RELOAD);
                if (LoginSession.getInstance().isLoggedIn()) {
                    // Set before the request so the resulting showLastInfo passes loginRefresh to
                    // updateInfo.
                    fragmentRef.get().loginRefresh = true;

                    fragmentRef.get().flowInfoPresenter.onRefreshed();
                }
            }
            // Checked independently of MSG_RELOAD, so either message type is handled on its own.
            if (msg.what == MSG_TAG_REFRESH && fragmentRef.get() != null && fragmentRef.get().adapter != null) {
                fragmentRef.get().adapter.hideInfo();
            }
        }
    }
}
