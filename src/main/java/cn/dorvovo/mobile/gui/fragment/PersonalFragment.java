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
import cn.dorvovo.mobile.base.BaseSwipeFragment;
import cn.dorvovo.mobile.event.BoolPair;
import cn.dorvovo.mobile.push.BadgeSender;
import cn.dorvovo.mobile.share.SharePopupWindow;
import cn.dorvovo.mobile.share.ShareText;
import cn.dorvovo.mobile.ui.StateView;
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

import io.swagger.client.model.ListItem;
import io.swagger.client.model.MessageUnreadCountInfo;
import io.swagger.client.model.PushMessage;
import io.swagger.client.model.User;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Deprecated
public class PersonalFragment extends BaseSwipeFragment
        implements AppBarLayout.OnOffsetChangedListener,
        UserView, ListItemView, MessageCountView, StateView.ActionCallback
{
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

    private LinearLayoutManager layoutManager;

    private SimpleDraweeView iconView;
    private SimpleDraweeView backdropView;
    private TextView profileView;
    private CollapsingToolbarLayout collapsingToolbar;
    private AppBarLayout appBar;

    private SharePopupWindow shareDialog;

    private PlaybackView laterPresenter;

    private VideoCardAdapter laterAdapter;

    private BannerView userPresenter;
    User user = null;

    ProgressView unreadCountPresenter;
    private boolean profileLoaded = false;
    private boolean initialized = false;

    public static PersonalFragment newInstance() {
        return new PersonalFragment();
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
        layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        laterList.setLayoutManager(layoutManager);
        userPresenter = PresenterFactory.getInstance().createPresenter((UserView) this);
        unreadCountPresenter = PresenterFactory.getInstance().createPresenter((MessageCountView) this);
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

        backdropView.setImageURI(Uri.parse("res:///2130837830"));
    }

    @Override
    public void onPresenterReady() {
        swipeRefreshLayout.setEnabled(true);
        stateView.hideError();
        userPresenter.onBannerClicked(LoginSession.getInstance().getUserId());
        unreadCountPresenter.onProgressChanged(LoginSession.getInstance().getUserId());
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
        interestTitle.setOnClickListener(new InterestClickListener(this));
        gradeTitle.setOnClickListener(new GradeClickListener(this));
        shareTitle.setOnClickListener(new ShareClickListener(this));
        settingTitle.setOnClickListener(new SettingClickListener(this));
        feedbackTitle.setOnClickListener(new FeedbackClickListener(this));
        likeTitle.setOnClickListener(new LikeClickListener(this));
        laterTitle.setOnClickListener(new LaterClickListener(this));
        msgTitle.setOnClickListener(new MessageClickListener(this));
        historyTitle.setOnClickListener(new HistoryClickListener(this));
        stateView.setListener(this);
        laterAdapter.setOnItemClickListener(new LaterItemClickListener(this));
        EventBus.getDefault().register(this);
    }

    @Override
    public void showCount(MessageUnreadCountInfo uc) {
        // The server's counts also reach the unread counter and Home's tab dot, as badge events.
        BadgeSender.sendBadge(uc.getSystemMessageCount() != null ? uc.getSystemMessageCount() : 0,
                PushMessage.TypeEnum.systemMessage);
        BadgeSender.sendBadge(uc.getReplyMessageCount() != null ? uc.getReplyMessageCount() : 0,
                PushMessage.TypeEnum.replyMessage);
        int unreadCount = 0;
        if (uc.getLikeMessageCount() != null) {
            unreadCount += uc.getLikeMessageCount();
        }
        if (uc.getReplyMessageCount() != null) {
            unreadCount += uc.getReplyMessageCount();
        }
        if (uc.getSystemMessageCount() != null) {
            unreadCount += uc.getSystemMessageCount();
        }
        msgNumber.setText(unreadCount + "");
        msgNumber.setVisibility(unreadCount <= 0 ? View.GONE : View.VISIBLE);
    }

    @Override
    public void showUser(final User user) {
        this.user = user;
        if (user.getAvatarFile() != null) {
            this.iconView.setImageURI(Uri.parse(user.getAvatarFile().getUrl()));
        }
        collapsingToolbar.setTitle(user.getNickname());
        String gender = "";
        if (user.getGender() != null) {
            gender = user.getGender() == 1 ? "男生" : "女生";
        }
        String zodiac = TextUtils.isEmpty(user.getZodiac())? "" : user.getZodiac();
        profileView.setText(gender + (TextUtils.isEmpty(gender) || TextUtils.isEmpty(zodiac) ? "" : " , ") + zodiac);
        stopRefresh();
        profileLoaded = true;
    }

    @Override
    public void showList(List<ListItem> list) {
        laterAdapter.setData(list);
        laterList.setVisibility(list.size() > 0 ? View.VISIBLE : View.GONE);
        final int maxNum = laterPresenter.getPageCount();
        laterNumber.setVisibility(maxNum > 0 ? View.VISIBLE : View.GONE);
        laterNumber.setText(String.format(getString(R.string.number_later), maxNum));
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

    @Override
    public void hideProgress() {
        if (user == null) {
            stateView.showError();
        }
    }

    @Override
    public void onRetry() {
        onPresenterReady();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPushEvent(PushMessage event) {
        UnreadCounter.getInstance().handlePush(event);
        // Unread videos mark the subscribe tab; the message count here stays as it was.
        if (event.getAction().getType() == PushMessage.TypeEnum.unreadVideo) {
            return;
        }
        int unreadCount = UnreadCounter.getInstance().getUnreadCount();
        msgNumber.setText(unreadCount + "");
        msgNumber.setVisibility(unreadCount <= 0 ? View.GONE : View.VISIBLE);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserUpdateEvent(User user) {
        if (user != null && user.getId() == LoginSession.getInstance().getUserId()) {
            showUser(user);
            if (userPresenter != null) {
                userPresenter.onBannerClicked(LoginSession.getInstance().getUserId());
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginEvent(BoolPair pair) {
        if (!pair.isFirst()) {
            stateView.refreshState();
        } else {
            stateView.hideError();
            onPresenterReady();
        }
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setEnabled(pair.isFirst());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginEvent(VideoDelayEvent event) {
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
        unreadCountPresenter.destroy();
    }

    final void showShareDialog() {
        if (shareDialog == null && user != null) {
            shareDialog = new SharePopupWindow(getActivity(), shareTitle);
            if (user != null) {
                shareDialog.setShareContent(ShareText.appUrl(),
                        ShareText.defaultShareTitle(),
                        user.getAvatarFile() != null ? user.getAvatarFile().getUrl() : "",
                        ShareText.withShareTitle(user.getNickname()),
                        true, false);
            }
        }
        if (user != null) {
            shareDialog.show();
        }
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int i) {
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setEnabled(i == 0);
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
