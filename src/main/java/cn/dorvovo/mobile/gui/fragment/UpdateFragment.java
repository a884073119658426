/*
 * Hosts the home update page: a ViewPager with two child lists, subscribed updates and shows,
 * under an app bar with pull-to-refresh. onPresenterReady builds the pages and runs again on retry
 * and after login. Pull-to-refresh is enabled only when logged in; while scrolling, it needs the
 * app bar expanded and the current page's getMenuRes offset at 0. The unread-video badge is reset
 * to 0 once the page has been both loaded and shown, and showFeedLastInfo posts a nonzero unread
 * count as a badge PushMessage.
 */
package cn.dorvovo.mobile.gui.fragment;

import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;

import cn.dorvovo.mobile.R;
import cn.dorvovo.mobile.adapter.FragmentsPagerAdapter;
import cn.dorvovo.mobile.base.BaseFragment;
import cn.dorvovo.mobile.base.BaseSwipeFragment;
import cn.dorvovo.mobile.media.PrefKeys;
import cn.dorvovo.mobile.event.BoolPair;
import cn.dorvovo.mobile.listener.Refreshable;
import cn.dorvovo.mobile.push.BadgeSender;
import cn.dorvovo.mobile.ui.FirstRunGuide;
import cn.dorvovo.mobile.ui.GuideOverlay;
import cn.dorvovo.mobile.ui.ViewStateManager;

import com.dorvovo.presenter.factory.PresenterFactory;
import com.dorvovo.presenter.presenter.LoadingView;
import com.dorvovo.presenter.presenter.LoginSession;
import com.dorvovo.presenter.view.FeedLastInfoView;

import io.swagger.client.model.FeedLastInfo;
import io.swagger.client.model.PushMessage;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 主页面-更新首页
 */

public class UpdateFragment extends BaseSwipeFragment
        implements AppBarLayout.OnOffsetChangedListener, Refreshable, FeedLastInfoView {

    private TabLayout tabLayout;
    private ViewPager viewPager;
    private LoadingView presenter;
    private FragmentsPagerAdapter pagerAdapter;
    /**
     * Child pages in tab order: index 0 is subscribed updates, index 1 is shows. onPresenterReady
     * rebuilds them, and the page listener and onOffsetChanged read them.
     */
    List<BaseFragment> fragments = new ArrayList<>();
    private AppBarLayout appBarLayout;
    private GuideOverlay guidePage;

    public static UpdateFragment newInstance() {
        return new UpdateFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_update;
    }

    @Override
    protected void initViews() {
        appBarLayout = (AppBarLayout) findView(R.id.appbar);
        tabLayout = (TabLayout) findView(R.id.tabs);
        viewPager = (ViewPager) findView(R.id.pages);
        swipeRefreshLayout.setHorizontalScroll(true);
        stateView = new ViewStateManager(null, findView(R.id.error_layout), null,
                R.drawable.ic_empty_subscribe);
    }

    @Override
    protected void initData() {
        presenter = PresenterFactory.getInstance().createPresenter(this);
        // When logged out, the state view is refreshed.
        if (!LoginSession.getInstance().isLoggedIn()) {
            stateView.refreshState();
        }
    }

    @Override
    protected void onPresenterReady() {

        presenter.onLoadingHidden();
        // 引导页
        guidePage = new FirstRunGuide(PrefKeys.GUIDE_UPDATE,
                R.drawable.guide_page20038);
        // Cleared before adding, so a rerun on retry or login replaces the two pages instead of
        // adding more.
        if (fragments != null) {
            fragments.clear();
        }
        fragments.add(VideoListFragment2.newInstance().setCallback(this));
        fragments.add(ShowListFragment.newInstance().setCallback(this));

        pagerAdapter = new FragmentsPagerAdapter(getChildFragmentManager(), fragments);
        viewPager.setAdapter(pagerAdapter);
        tabLayout.setupWithViewPager(viewPager);
        // getTabAt(0) and getTabAt(1) exist only because two pages were just added. Tab 1 is
        // selected and then tab 0, so the pager ends on the first page.
        tabLayout.getTabAt(0).setText(R.string.title_subscribe_update);
        tabLayout.getTabAt(1).setText(R.string.title_show_manage);
        tabLayout.getTabAt(1).select();
        tabLayout.getTabAt(0).select();
        // Pull-to-refresh is on only for a logged-in user.
        if (swipeRefreshLayout != null)
            swipeRefreshLayout.setEnabled(LoginSession.getInstance().isLoggedIn());

        // Together with visible, this gates the badge reset in clearUnreadBadge; it must be set
        // before that call.
        loaded = true;
        clearUnreadBadge();
    }

    @Override
    protected void initListeners() {
        stateView.setListener(new UpdateRetryListener(this));
        viewPager.addOnPageChangeListener(new UpdatePageChangeListener(this));
        EventBus.getDefault().register(this);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Added on each resume and removed on each pause, so there is one registration while the
        // page is resumed.
        if (appBarLayout != null) {
            appBarLayout.addOnOffsetChangedListener(this);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (appBarLayout != null) {
            appBarLayout.removeOnOffsetChangedListener(this);
        }
    }

    @Override
    public void reload() {
        super.reload();

        // onLazyLoad does nothing here; the refresh reaches the content by asking each child page
        // to reload.
        onLazyLoad();
        for (BaseFragment fragment : fragments) {
            if (fragment != null) {
                fragment.onLazyLoad();
            }
        }
    }

    @Override
    public void onLazyLoad() {

    }

    @Override
    public void showProgress() {

    }

    @Override
    public void showEmptyView() {

    }

    @Override
    public void hideProgress() {
        stateView.showError();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        presenter.destroy();
    }

    /**
     * visible becomes true the first time the page is shown and is never reset; loaded becomes
     * true in onPresenterReady. Example: if the page is shown before its pages are built, visible
     * is true but loaded is false, so no badge is sent until onPresenterReady runs.
     */
    private boolean userVisible = false;
    private boolean loaded = false;
    private boolean visible = false;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        userVisible = isVisibleToUser;

        // The guide shows once, the first time the page is seen (FirstRunGuide keeps the flag).
        if (isVisibleToUser && getActivity() != null && guidePage != null) {
            guidePage.show(getActivity(), viewPager);
        }

        if (isVisibleToUser) {
            visible = true;
            clearUnreadBadge();
        }
    }
    private void clearUnreadBadge() {
        if (visible && loaded) {
            BadgeSender.sendBadge(0, PushMessage.TypeEnum.unreadVideo);
        }
    }

    /**
     * 当列表滑动到顶部时，允许下拉刷新。
     */
    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        // The current page's scroll offset (getMenuRes), 0 when the pager index is out of range;
        // refresh is allowed only with the app bar fully expanded (offset 0) and the page at its
        // top.
        int pageScrollOffset = fragments != null
                && fragments.size() > viewPager.getCurrentItem() && viewPager.getCurrentItem() >= 0
                ?         fragments.get(viewPager.getCurrentItem()).getMenuRes() : 0;
        // Example: an app bar collapsed by 120 px gives a verticalOffset of -120, so refresh is
        // off even when the page is at its top.
        if (swipeRefreshLayout != null)
            swipeRefreshLayout.setEnabled(verticalOffset == 0 && pageScrollOffset == 0);
    }

    @Override
    public void finishRefreshing() {
        stopRefresh();
    }

    /**
     * 发送未读数给通知中心
     */
    @Override
    public void showFeedLastInfo(FeedLastInfo lastInfo) {
        // Nothing is posted for a null or zero count. Example: 3 unread videos become a
        // PushMessage whose action has type unreadVideo and value 3, with action_type badge.
        if (lastInfo.getUnreadVideoCount() != null &&
                lastInfo.getUnreadVideoCount() != 0) {
            PushMessage message = new PushMessage();
            PushMessage.Action action = new PushMessage.Action();
            action.setType(PushMessage.TypeEnum.unreadVideo);
            action.setTypeValue(lastInfo.getUnreadVideoCount());
            message.setAction(action);
            message.setAction_type("badge");
            EventBus.getDefault().post(message);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginEvent(BoolPair loginEvent) {
        // A false first value refreshes the state view; a true one hides the error panel and
        // rebuilds the pages.
        if (!loginEvent.isFirst()) {
            stateView.refreshState();
        } else {
            stateView.hideError();
            // Rebuilds both pages and, since loaded is set again, sends the badge reset.
            onPresenterReady();
        }

        // Refresh is enabled exactly when the first value is true.
        if (swipeRefreshLayout != null)
            swipeRefreshLayout.setEnabled(loginEvent.isFirst());
    }
}
