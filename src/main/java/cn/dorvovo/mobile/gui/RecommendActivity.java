package cn.dorvovo.mobile.gui;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewStub;
import android.widget.LinearLayout;

import cn.dorvovo.mobile.R;
import cn.dorvovo.mobile.adapter.RecommendAdapter2;
import cn.dorvovo.mobile.base.BaseSwipeActivity;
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
 * The recommendation feed as a screen: recommended videos, topics, shows and show boxes, paged,
 * with the interest prompt for a user who has no tags yet.
 */
public class RecommendActivity extends BaseSwipeActivity
        implements AdsView, ActionResultView, RecommendItemListView, RecommendFlowView, UserTagStatusView {
    /**
     * Handler message that reloads the flow info, and only for a logged-in user.
     */
    public static final int MSG_RELOAD = 102;
    /**
     * Handler message that asks the adapter to hide its info row.
     */
    public static final int MSG_TAG_REFRESH = 104;
    /**
     * Set only in showLastInfo, which answers a flow-info request that is made only for a
     * logged-in user. showItems reads its last flag.
     */
    private RecommendFlowLastInfo lastFlowInfo;
    private RecyclerView recyclerView;
    private LinearLayoutManager layoutManager;
    private RecommendAdapter2 adapter;

    RecommendItemListPresenter flowPresenter;
    private IAdsPresenter adsPresenter;
    FollowPresenter subscribePresenter;
    private FlowInfoPresenter flowInfoPresenter;
    ConfirmDialog confirmDialog;
    private RecommendHandler handler;
    private PrefsStore prefs;
    private Prompt interestHelper;

    /**
     * Id of the show waiting for the unsubscribe dialog to be confirmed.
     */
    int pendingShowId = -1;

    /**
     * Set by MSG_RELOAD just before the flow info is fetched. showLastInfo passes it to the
     * adapter and then clears it.
     */
    private boolean loginRefresh;
    /**
     * Marks a pull. showLastInfo passes it to the adapter and clears it. While it is set, a
     * "nothing to fetch" answer still ends the refresh indicator.
     */
    private boolean forceRefresh = false;
    /**
     * successCount and requestCount work together in hideProgress. Both are reset at the start of
     * every load round.
     */
    private int successCount = 0;
    private int requestCount = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_recommend;
    }

    @Override
    protected void initViews() {
        initToolbarWithHome();
        recyclerView = (RecyclerView) findViewById(R.id.list_flow);
        errorView = new ViewStateManager(null, findViewById(R.id.error_layout));
    }

    @Override
    protected void initData() {
        prefs = new PrefsStore(this, PrefsConstants.PREFS_NAME);
        layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(
                new DividerDecoration(this,
                        LinearLayout.VERTICAL,
                        getResources().getDrawable(R.drawable.ic_separator_5)));
        adapter = new RecommendAdapter2(this, recyclerView);
        recyclerView.setAdapter(adapter);

        flowPresenter = PresenterFactory.getInstance().createPresenter((RecommendItemListView) this);
        subscribePresenter = PresenterFactory.getInstance().createPresenter((ActionResultView) this);
        adsPresenter = PresenterFactory.getInstance().createPresenter((AdsView) this);
        flowInfoPresenter = PresenterFactory.getInstance().createPresenter((RecommendFlowView) this);

        confirmDialog = new ConfirmDialog(this, getString(R.string.confirm_cancel_subscribe), "");
        handler = new RecommendHandler(this);
        interestHelper = new OpenPrompt(this, (ViewStub) findViewById(R.id.interest));
        adapter.setHandler(handler);
    }

    @Override
    protected void initListeners() {
        recyclerView.addOnScrollListener(new RecommendScrollListener(this, layoutManager));
        confirmDialog.setCallback(new RecommendActionListener(this));
        adapter.setOnItemClickListener(new RecommendItemListener(this));
        errorView.setListener(new RecommendRetryListener(this));
        EventBus.getDefault().register(this);
    }

    /**
     * First load: a user with no cached "has tags" flag is asked for the tag status first, and the
     * flow loads only once tags are confirmed.
     */
    @Override
    public void onPresenterReady() {
        // The counters are reset here as well, because showStatus and onLoginEvent call this again
        // to start a new round.
        requestCount = 0;
        successCount = 0;
        // The cached flag is per user: its key is PrefKeys.TAG_PREFIX followed by the user id.
        if (LoginSession.getInstance().isLoggedIn()
                && !prefs.getBoolean(PrefKeys.TAG_PREFIX + LoginSession.getInstance().getUserId(), false)) {
            // Both start at 1 for the tag-status round. One hideProgress then gives 2 requests
            // with 1 success, which shows the error panel unless a new round has reset the
            // counters first.
            requestCount = 1;
            successCount = 1;
            PresenterFactory.getInstance().createPresenter((UserTagStatusView) this).onRemoved(
                    LoginSession.getInstance().getUserId());
        } else {
            // A logged-in user gets the flow info first, and showLastInfo picks what to load. A
            // guest has no flow info, so the flow loads directly from page 0.
            if (LoginSession.getInstance().isLoggedIn()) {
                flowInfoPresenter.onRefreshed();
            } else {
                ((RecommendPresenterImpl) flowPresenter).setPageIndex(0);
                flowPresenter.onCountIncremented(LoginSession.getInstance().getLoggedUserId());
            }
            adsPresenter.onReload();
            if (loadingView != null) {
                loadingView.show();
            }
        }
    }

    /**
     * Pull to refresh: ads again, and the flow info decides what to fetch.
     */
    @Override
    public void reloadVideos() {
        successCount = 0;
        requestCount = 0;
        forceRefresh = true;
        adsPresenter.onReload();
        if (LoginSession.getInstance().isLoggedIn()) {
            // Sent through the handler, where MSG_RELOAD removes copies still queued. A burst of
            // pulls therefore fetches the flow info once.
            handler.sendEmptyMessage(MSG_RELOAD);
        } else {
            ((RecommendPresenterImpl) flowPresenter).setPageIndex(0);
            flowPresenter.onCountIncremented(LoginSession.getInstance().getLoggedUserId());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        flowPresenter.destroy();
        subscribePresenter.destroy();
        adsPresenter.destroy();
        flowInfoPresenter.destroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void showStatus(UserRecommendTagStatus status) {
        // A null IsTags is treated as false, so the interest prompt is shown.
        if (status.getIsTags() != null && status.getIsTags()) {
            // Cached per user, so later opens skip the tag-status request.
            prefs.putBoolean(PrefKeys.TAG_PREFIX + LoginSession.getInstance().getUserId(), true);
            interestHelper.hide();
            // With the flag now set, the first load goes on to the flow.
            onPresenterReady();
        } else {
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
        requestCount++;
        // The error panel shows once both requests ended and fewer than two succeeded.
        if (requestCount >= 2 && successCount < 2) {
            errorView.showError();
        }
        // The indicator ends on every finished request, whether it succeeded or not.
        stopRefreshIfActive();
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void showMoreAds(List<Ads> ads) {
        successCount++;
        adapter.setAds(ads);
        if (loadingView != null) {
            loadingView.hide();
        }
        stopRefreshIfActive();
    }

    @Override
    public void showAds(List<Ads> ads) {
        // The first ads and later ones are shown the same way and count as the same success.
        showMoreAds(ads);
    }

    @Override
    public void showItems(List<RecommendItem> recommendItems) {
        successCount++;
        adapter.setData(recommendItems);
        stopRefreshIfActive();
        // Once the list is set from flow info, newer items are fetched from the latest cursor.
        if (lastFlowInfo != null) {
            ((RecommendPresenterImpl) flowPresenter).setLatestCursor(lastFlowInfo.getLastFlag() == null ? 0 : lastFlowInfo.getLastFlag());
            // A null last flag is sent as cursor 0.
            flowPresenter.onCountDecremented(LoginSession.getInstance().getLoggedUserId());
        }
    }

    @Override
    public void appendItems(List<RecommendItem> recommendItems) {
        // A further page counts no success and leaves the refresh indicator as it is.
        adapter.appendData(recommendItems);
    }

    @Override
    public void showLatestItems(List<RecommendItem> recommendItems) {
        successCount++;
        // Newer items are added to the list already shown rather than replacing it.
        adapter.addItems(recommendItems);
        stopRefreshIfActive();
    }

    @Override
    public void showFollowResult(CreateResponse response, int id) {
        applyFollowState(response, id, false);
    }

    @Override
    public void onDeleted(DeleteResponse response, int id) {
        applyUnfollowState(response, id, false);
    }

    /**
     * adjusted is true when the change came from another screen's event. The event is then not
     * posted again, which prevents an echo loop.
     */
    private void applyFollowState(CreateResponse response, int id, boolean adjusted) {
        if (adapter.getData() != null) {
            for (int i = 0; i < adapter.getData().size(); i++) {
                RecommendItem item = adapter.getData().get(i);
                if (item.getItemType() == RecommendItem.ItemTypeEnum.showbox && item.getShowbox() != null) {
                    // Every showbox row is checked, so a show previewed in several boxes changes
                    // in each of them.
                    updateShowboxSubscribe(i, item.getShowbox(), id, true);
                }
            }
        }
        if (!adjusted) {
            ActionResult ar = new ActionResult(response, id);
            // Tag 6 marks events from the recommend feed, so onShowFollowEvent ignores them.
            ar.setPosition(6);
            EventBus.getDefault().post(ar);
        }
    }

    /**
     * Mirror of applyFollowState for an unsubscribe, with the same tag 6 and the same rule for
     * adjusted.
     */
    private void applyUnfollowState(DeleteResponse response, int id, boolean adjusted) {
        if (adapter.getData() != null) {
            for (int i = 0; i < adapter.getData().size(); i++) {
                RecommendItem item = adapter.getData().get(i);
                if (item.getItemType() == RecommendItem.ItemTypeEnum.showbox && item.getShowbox() != null) {
                    updateShowboxSubscribe(i, item.getShowbox(), id, false);
                }
            }
        }
        if (!adjusted) {
            ActionResult ar = new ActionResult(response, id);
            ar.setPosition(6);
            EventBus.getDefault().post(ar);
        }
    }

    private void updateShowboxSubscribe(int position, Showbox showbox, int id, boolean subscribed) {
        if (showbox.getPreviewShows() != null) {
            int j = 0;
            for (Show show : showbox.getPreviewShows()) {
                if (show.getId() == id) {
                    show.setIsSubscribe(subscribed);
                    // Adapter position 0 is the banner, so the row of data index i is i + 1.
                    adapter.setSelection(position + 1, j);
                    // setSelection comes before the notify so the rebind sees the slot. Example:
                    // data index 4 with the third preview show gives the selection (5, 2).
                    adapter.notifyItemChanged(position + 1);
                    // Only the first matching show in a box is updated.
                    return;
                }
                j++;
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShowFollowEvent(ActionResult event) {
        if (event.getPosition() == 6) {
            return;
        }
        if (event.isCreated()) {
            // adjusted set to true keeps this update from being posted again.
            applyFollowState(event.getCreateResponse(), event.getTargetId(), true);
        } else {
            applyUnfollowState(event.getDeleteResponse(), event.getTargetId(), true);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginEvent(BoolPair pair) {
        // true runs the full first load with the tag check. false hides the prompt and reloads as
        // a pull does, with forceRefresh set.
        if (pair.isFirst()) {
            onPresenterReady();
        } else {
            interestHelper.hide();
            reloadVideos();
        }
    }

    /**
     * Interests were just chosen (the keyword page also set the flag): the prompt goes and the
     * feed loads.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRecommendTagEvent(ReservedMarker marker) {
        interestHelper.hide();
        onPresenterReady();
    }

    @Override
    public void showLastInfo(RecommendFlowLastInfo userFlowTrackInfo) {
        // Kept for showItems, which reads its last flag once the list is set.
        lastFlowInfo = userFlowTrackInfo;
        // 0 means nothing to do, -1 reloads from the last-flag cursor, 2 loads newer items from
        // the latest cursor, and any other value reloads from cursor 0.
        int n = adapter.updateInfo(userFlowTrackInfo, forceRefresh, false, loginRefresh);
        // A null last flag counts as cursor 0 in every branch. Example: n of -1 with last flag 40
        // reloads page 0 from cursor 40.
        if (n != 0) {
            if (n == -1) {
                ((RecommendPresenterImpl) flowPresenter).setPageIndex(0);
                ((RecommendPresenterImpl) flowPresenter).setPageCursor(userFlowTrackInfo.getLastFlag() == null ? 0 : userFlowTrackInfo.getLastFlag());
                flowPresenter.onCountIncremented(LoginSession.getInstance().getLoggedUserId());
            } else if (n == 2) {
                ((RecommendPresenterImpl) flowPresenter).setLatestCursor(userFlowTrackInfo.getLastFlag() == null ? 0 : userFlowTrackInfo.getLastFlag());
                flowPresenter.onCountDecremented(LoginSession.getInstance().getLoggedUserId());
            } else {
                ((RecommendPresenterImpl) flowPresenter).setPageIndex(0);
                ((RecommendPresenterImpl) flowPresenter).setPageCursor(0L);
                flowPresenter.onCountIncremented(LoginSession.getInstance().getLoggedUserId());
            }
        } else {
            // With nothing to fetch, no load will end the indicator, so a pull ends it here.
            if (forceRefresh) {
                stopRefreshIfActive();
            }
        }
        // Both flags apply to one flow-info answer only.
        forceRefresh = false;
        loginRefresh = false;
    }

    /**
     * Holds the screen weakly so queued messages don't keep a destroyed screen alive.
     */
    private static class RecommendHandler extends Handler {
        private WeakReference<RecommendActivity> activityRef;

        RecommendHandler(RecommendActivity activity) {
            this.activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            if (msg.what == MSG_RELOAD && activityRef.get() != null) {
                removeMessages(MSG_RELOAD);
                // The login is checked again at handling time, since the user may have logged out
                // after the message was sent.
                if (LoginSession.getInstance().isLoggedIn()) {
                    // Set before the request, so showLastInfo can pass it to the adapter when the
                    // answer arrives.
                    activityRef.get().loginRefresh = true;
                    activityRef.get().flowInfoPresenter.onRefreshed();
                }
            }
            if (msg.what == MSG_TAG_REFRESH && activityRef.get() != null && activityRef.get().adapter != null) {
                activityRef.get().adapter.hideInfo();
            }
        }
    }
}
