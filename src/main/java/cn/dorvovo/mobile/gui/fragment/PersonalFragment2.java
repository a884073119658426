package cn.dorvovo.mobile.gui.fragment;

import android.net.Uri;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import cn.dorvovo.mobile.R;
import cn.dorvovo.mobile.adapter.VideoCardAdapter;
import cn.dorvovo.mobile.base.BaseRecyclerAdapter;
import cn.dorvovo.mobile.base.BaseSwipeFragment;
import cn.dorvovo.mobile.event.BoolPair;
import cn.dorvovo.mobile.navigation.AccountNavigator;
import cn.dorvovo.mobile.push.BadgeSender;
import cn.dorvovo.mobile.share.SharePopupWindow;
import cn.dorvovo.mobile.share.ShareText;
import cn.dorvovo.mobile.ui.UnreadCounter;
import cn.dorvovo.mobile.ui.ViewStateManager;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dorvovo.presenter.event.VideoDelayEvent;
import com.dorvovo.presenter.factory.PresenterFactory;
import com.dorvovo.presenter.presenter.BannerView;
import com.dorvovo.presenter.presenter.LoginSession;
import com.dorvovo.presenter.presenter.PlaybackView;
import com.dorvovo.presenter.presenter.ProgressView;
import com.dorvovo.presenter.view.ListItemView;
import com.dorvovo.presenter.view.MessageCountView;
import com.dorvovo.presenter.view.UserView;
import com.velnonex.baselibrary.helper.IntentHelper;

import io.swagger.client.model.ListItem;
import io.swagger.client.model.MessageUnreadCountInfo;
import io.swagger.client.model.PushMessage;
import io.swagger.client.model.User;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 主页面-我的: the profile, the unread message count, the watch-later strip with its count, and
 * the entries to interests, rating, share, settings, feedback, likes, watch later, messages and
 * history. Needs a login; a logged-out user gets the login prompt.
 */
public class PersonalFragment2 extends BaseSwipeFragment
        implements AppBarLayout.OnOffsetChangedListener,
        UserView, ListItemView, MessageCountView,
        View.OnClickListener, BaseRecyclerAdapter.OnItemClickListener<ListItem> {

    private TextView msgTitle;
    private TextView msgNumber;
    private TextView laterNumber;
    private RecyclerView laterList;

    private TextView historyTitle;
    private TextView likeTitle;
    private TextView feedbackTitle;
    private TextView settingTitle;
    private TextView shareTitle;
    private TextView gradeTitle;
    private TextView laterTitle;
    private TextView interestTitle;

    private SimpleDraweeView iconView;
    private SimpleDraweeView backdropView;
    private TextView profileView;
    private CollapsingToolbarLayout collapsingToolbar;
    private AppBarLayout appBar;

    private SharePopupWindow shareDialog;

    private VideoCardAdapter laterAdapter;
    private PlaybackView laterPresenter;
    private BannerView userPresenter;
    /**
     * Unread message count; ShowListRefreshCallback reloads it on a retry.
     */
    ProgressView messagePresenter;
    /**
     * The loaded profile, null until it arrives; UserSettingClickListener opens the settings only
     * with it.
     */
    User user = null;

    public static PersonalFragment2 newInstance() {
        return new PersonalFragment2();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_personal;
    }

    @Override
    protected void initViews() {
        appBar = (AppBarLayout) findView(R.id.appbar);
        msgTitle = (TextView) findView(R.id.msg_title);
        msgNumber = (TextView) findView(R.id.msg_number);
        laterNumber = (TextView) findView(R.id.later_number);
        laterList = (RecyclerView) findView(R.id.later_list);
        historyTitle = (TextView) findView(R.id.history_title);
        likeTitle = (TextView) findView(R.id.like_title);
        feedbackTitle = (TextView) findView(R.id.feedback_title);
        settingTitle = (TextView) findView(R.id.setting_title);
        shareTitle = (TextView) findView(R.id.share_title);
        gradeTitle = (TextView) findView(R.id.grade_title);
        laterTitle = (TextView) findView(R.id.later_title);
        interestTitle = (TextView) findView(R.id.interest_title);
        iconView = (SimpleDraweeView) findView(R.id.icon);
        backdropView = (SimpleDraweeView) findView(R.id.backdrop);
        profileView = (TextView) findView(R.id.profile);
        collapsingToolbar = (CollapsingToolbarLayout) findView(R.id.collapsing);
    }

    @Override
    protected void initData() {
        laterList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        userPresenter = PresenterFactory.getInstance().createPresenter((UserView) this);
        messagePresenter = PresenterFactory.getInstance().createPresenter((MessageCountView) this);
        laterPresenter = PresenterFactory.getInstance().createPresenter2((ListItemView) this);
        stateView = new ViewStateManager(null,
                findView(R.id.error_layout),
                null,
                R.drawable.ic_empty_profile_notlogin);
        laterAdapter = new VideoCardAdapter(getContext());
        laterList.setAdapter(laterAdapter);
        laterList.setNestedScrollingEnabled(false);
        swipeRefreshLayout.setHorizontalScroll(true);
        if (!LoginSession.getInstance().isLoggedIn()) {
            stateView.refreshState();
            swipeRefreshLayout.setEnabled(false);
        }

        backdropView.setImageURI(Uri.parse("res:///" + R.drawable.personal_backdrop));
    }

    /**
     * Loads the profile, the unread count and the first four watch-later videos.
     */
    @Override
    protected void onPresenterReady() {
        swipeRefreshLayout.setEnabled(true);
        stateView.showNoNetwork();
        userPresenter.onBannerClicked(LoginSession.getInstance().getUserId());
        messagePresenter.onProgressChanged(LoginSession.getInstance().getUserId());
        laterPresenter.setPageIndex(0);
        laterPresenter.onBufferProgress(LoginSession.getInstance().getUserId(), 4);
    }

    /**
     * Pull-to-refresh loads everything again.
     */
    @Override
    public void onLazyLoad() {
        if (LoginSession.getInstance().isLoggedIn()) {
            onPresenterReady();
        } else {
            stopRefresh();
        }
    }

    @Override
    protected void initListeners() {
        interestTitle.setOnClickListener(this);
        gradeTitle.setOnClickListener(this);
        shareTitle.setOnClickListener(this);
        settingTitle.setOnClickListener(new UserSettingClickListener(this));
        feedbackTitle.setOnClickListener(new FeedbackClickListener3(this));
        likeTitle.setOnClickListener(this);
        laterTitle.setOnClickListener(this);
        msgTitle.setOnClickListener(this);
        historyTitle.setOnClickListener(this);
        laterAdapter.setOnItemClickListener(this);
        stateView.setListener(new ShowListRefreshCallback(this));
        EventBus.getDefault().register(this);
    }

    /**
     * The entries of the page.
     */
    @Override
    public void onClick(View v) {
        if (v == interestTitle) {
            AccountNavigator.openInterests(getContext());
        } else if (v == gradeTitle) {
            IntentHelper.rateApp(getContext());
        } else if (v == shareTitle) {
            showShareDialog();
        } else if (v == likeTitle) {
            AccountNavigator.openLikes(getContext());
        } else if (v == laterTitle) {
            AccountNavigator.openLater(getContext());
        } else if (v == msgTitle) {
            AccountNavigator.openMessages(getContext());
        } else if (v == historyTitle) {
            AccountNavigator.openHistory(getContext());
        }
    }

    /**
     * A video of the watch-later strip plays.
     */
    @Override
    public void onItemClick(ListItem item, int position) {
        if (item != null && item.getVideo() != null) {
            AccountNavigator.openVideo(getContext(), item.getVideo(), item.getVideo().getId());
        }
    }

    @Override
    public void showCount(MessageUnreadCountInfo uc) {
        // The server's counts also reach the unread counter and Home's tab dot, as badge events.
        BadgeSender.sendBadge(uc.getSystemMessageCount() != null ? uc.getSystemMessageCount() : 0,
                PushMessage.TypeEnum.systemMessage);
        BadgeSender.sendBadge(uc.getReplyMessageCount() != null ? uc.getReplyMessageCount() : 0,
                PushMessage.TypeEnum.replyMessage);
        int count = 0;
        if (uc.getLikeMessageCount() != null) {
            count += uc.getLikeMessageCount();
        }
        if (uc.getReplyMessageCount() != null) {
            count += uc.getReplyMessageCount();
        }
        if (uc.getSystemMessageCount() != null) {
            count += uc.getSystemMessageCount();
        }
        msgNumber.setText(count + "");
        msgNumber.setVisibility(count <= 0 ? View.GONE : View.VISIBLE);
    }

    @Override
    public void showUser(User user) {
        this.user = user;
        if (user.getAvatarFile() != null) {
            iconView.setImageURI(Uri.parse(user.getAvatarFile().getUrl()));
        }
        collapsingToolbar.setTitle(user.getNickname());
        String gender = "";
        if (user.getGender() != null) {
            gender = user.getGender() == 1 ? "男生" : "女生";
        }
        String zodiac = TextUtils.isEmpty(user.getZodiac()) ? "" : user.getZodiac();
        profileView.setText(gender + (TextUtils.isEmpty(gender) || TextUtils.isEmpty(zodiac) ? "" : " , ") + zodiac);
        stopRefresh();
    }

    @Override
    public void showList(List<ListItem> list) {
        laterAdapter.setData(list);
        laterList.setVisibility(list.size() > 0 ? View.VISIBLE : View.GONE);
        int total = laterPresenter.getPageCount();
        laterNumber.setVisibility(total > 0 ? View.VISIBLE : View.GONE);
        laterNumber.setText(String.format(getString(R.string.number_later), total));
    }

    @Override
    public void appendList(List<ListItem> list) {
        laterAdapter.appendData(list);
    }

    @Override
    public void showProgress() {
    }

    @Override
    public void showEmptyView() {
        stopRefresh();
    }

    /**
     * A load failed: without a profile the error panel shows.
     */
    @Override
    public void hideProgress() {
        if (user == null) {
            stateView.showContent();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPushEvent(PushMessage event) {
        UnreadCounter.getInstance().handlePush(event);
        // Unread videos mark the subscribe tab; the message count here stays as it was.
        if (event.getAction().getType() == PushMessage.TypeEnum.unreadVideo) {
            return;
        }
        int count = UnreadCounter.getInstance().getUnreadCount();
        msgNumber.setText(count + "");
        msgNumber.setVisibility(count <= 0 ? View.GONE : View.VISIBLE);
    }

    /**
     * The profile was edited in the settings.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserUpdateEvent(User user) {
        if (user != null && user.getId() == LoginSession.getInstance().getUserId()) {
            showUser(user);
            userPresenter.onBannerClicked(LoginSession.getInstance().getUserId());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginEvent(BoolPair pair) {
        if (!pair.isFirst()) {
            stateView.refreshState();
        } else {
            stateView.showNoNetwork();
            onPresenterReady();
        }
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setEnabled(pair.isFirst());
        }
    }

    /**
     * A video was added to or removed from watch later: reload the strip.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onVideoDelayEvent(VideoDelayEvent event) {
        if (LoginSession.getInstance().isLoggedIn()) {
            laterPresenter.setPageIndex(0);
            laterPresenter.onBufferProgress(LoginSession.getInstance().getUserId(), 4);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        laterPresenter.destroy();
        userPresenter.destroy();
        messagePresenter.destroy();
    }

    /**
     * Shares the app once the profile has loaded.
     */
    void showShareDialog() {
        if (user == null) {
            return;
        }
        if (shareDialog == null) {
            shareDialog = new SharePopupWindow(getActivity(), shareTitle);
        }
        shareDialog.setShareContent(ShareText.appUrl(),
                ShareText.defaultShareTitle(),
                user.getAvatarFile() != null ? user.getAvatarFile().getUrl() : "",
                ShareText.withShareTitle(user.getNickname()),
                true, false);
        shareDialog.show();
    }

    /**
     * Pull-to-refresh only while the app bar is fully expanded.
     */
    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setEnabled(verticalOffset == 0);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (appBar != null) {
            appBar.addOnOffsetChangedListener(this);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (appBar != null) {
            appBar.removeOnOffsetChangedListener(this);
        }
    }
}
