package cn.dorvovo.mobile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.view.animation.Transformation;
import android.widget.TextView;

import cn.dorvovo.mobile.gui.AlbumActivity;
import cn.dorvovo.mobile.gui.AlbumVideoActivity;
import cn.dorvovo.mobile.gui.CategoryDetailActivity;
import cn.dorvovo.mobile.gui.DelayListActivity;
import cn.dorvovo.mobile.gui.FeedbackActivity;
import cn.dorvovo.mobile.gui.HistoryActivity;
import cn.dorvovo.mobile.gui.HomeActivity;
import cn.dorvovo.mobile.gui.LikeListActivity;
import cn.dorvovo.mobile.gui.LoginActivity;
import cn.dorvovo.mobile.gui.MessageActivity;
import cn.dorvovo.mobile.gui.NewInterestActivity;
import cn.dorvovo.mobile.gui.RecommendActivity;
import cn.dorvovo.mobile.gui.SearchActivity;
import cn.dorvovo.mobile.gui.UserSettingActivity;
import cn.dorvovo.mobile.gui.VideoListActivity;
import cn.dorvovo.mobile.gui.VideoPlayActivity;
import cn.dorvovo.mobile.gui.fragment.DiscoverNewFragment;
import cn.dorvovo.mobile.gui.fragment.IndexPageFragment;
import cn.dorvovo.mobile.gui.fragment.PersonalFragment;
import cn.dorvovo.mobile.gui.fragment.UpdateFragment;
import cn.dorvovo.mobile.widget.SuperSwipeRefreshLayout;


import io.swagger.client.api.DefaultApi;
import io.swagger.client.model.Album;
import io.swagger.client.model.Category;
import io.swagger.client.model.IndexPageSeg;
import io.swagger.client.model.MessageUnreadCountInfo;
import io.swagger.client.model.Show;
import io.swagger.client.model.User;
import io.swagger.client.model.Video;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/** Home and its four tabs, from the launcher against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    private App app;

    @Before
    public void setUp() {
        app = App.start();
    }

    @After
    public void tearDown() {
        app.stop();
    }

    @Test
    public void indexTabShowsTheSegmentsAndOpensThem() {
        Activity home = startHome(true);
        assertTrue(App.texts(home).toString(), App.shows(home, "三只小猫抢食"));
        assertTrue(((ViewPager) home.findViewById(R.id.banner_pages)).getAdapter().getCount() > 0);
        RecyclerView list = (RecyclerView) home.findViewById(R.id.list_flow);

        // The row at position 1 opens the video list of its segment.
        App.tap(list.findViewHolderForAdapterPosition(1).itemView);
        Intent segment = App.started(home);
        assertEquals(VideoListActivity.class.getName(), segment.getComponent().getClassName());
        assertEquals("周末必看", segment.getStringExtra("title"));
        // The extra carries the enum's ordinal, so reordering ActionTypeEnum changes the value the
        // next screen receives.
        assertEquals(IndexPageSeg.ActionTypeEnum.showbox.ordinal(), segment.getIntExtra("action", -1));
        assertEquals(1, segment.getIntExtra("id", 0));

        click(App.find(home, "三只小猫抢食"));
        Intent video = App.started(home);
        assertEquals(VideoPlayActivity.class.getName(), video.getComponent().getClassName());
        assertEquals("三只小猫抢食", ((Video) video.getSerializableExtra("video")).getName());

        App.tap(home.findViewById(R.id.recommend_enter_layout));
        assertEquals(RecommendActivity.class.getName(), App.started(home).getComponent().getClassName());
    }

    @Test
    public void pullingTheIndexTabLoadsItAgain() {
        Activity home = startHome(true);
        SuperSwipeRefreshLayout swipe = ((IndexPageFragment) fragment(home, IndexPageFragment.class)).swipeRefreshLayout;
        // This is counted before the pull, so the loads made while starting do not count. The pull
        // must add exactly one.
        int loads = requests("GET /users/1/indexPage");
        pull(swipe);
        app.settle();
        assertEquals(loads + 1, requests("GET /users/1/indexPage"));
        // The spinner must stop once the reload has answered.
        assertFalse(swipe.isRefreshing());
    }

    @Test
    public void indexTabOffersARetryWhenItCannotLoad() {
        app.login("13800000001", "123456");
        App.restartSession();
        // This is set before the launch so the tab's first load fails and the error view appears.
        // The working base path is restored only just before the retry.
        DefaultApi.getInstance().setBasePath("http://127.0.0.1:1");
        Activity home = app.follow(app.launch(), 3000);
        final View error = fragment(home, IndexPageFragment.class).getView().findViewById(R.id.error_layout);
        App.waitFor(() -> error.getVisibility() == View.VISIBLE);
        assertFalse(App.shows(home, "三只小猫抢食"));

        DefaultApi.getInstance().setBasePath(app.server.baseUrl());
        App.tap(error);
        app.settle();
        assertEquals(View.GONE, error.getVisibility());
        assertTrue(App.texts(home).toString(), App.shows(home, "三只小猫抢食"));
    }

    @Test
    public void theRecommendEntranceAsksALoggedOutUserToLogIn() {
        Activity home = startHome(false);
        App.tap(home.findViewById(R.id.recommend_enter_layout));
        AlertDialog prompt = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(prompt.isShowing());
        App.tap(prompt.getButton(AlertDialog.BUTTON_POSITIVE));
        assertEquals(LoginActivity.class.getName(), App.started(home).getComponent().getClassName());
    }

    @Test
    public void discoverTabShowsCategoriesAndAlbumsAndOpensThem() {
        Activity home = startHome(true);
        tab(home, 1);
        // each load of the tab, the first and the visit's, asks for the first albums
        assertEquals(requests("GET /albums?"), requests("GET /albums?page=0&"));
        for (String category : new String[] {"搞笑", "影视", "音乐", "游戏", "美食", "萌宠", "科技", "旅行"}) {
            assertTrue(category, App.shows(home, category));
        }
        click(App.find(home, "萌宠"));
        Intent category = App.started(home);
        assertEquals(CategoryDetailActivity.class.getName(), category.getComponent().getClassName());
        assertEquals("萌宠", ((Category) category.getSerializableExtra("data")).getName());

        click(App.find(home, "治愈系萌宠"));
        Intent album = App.started(home);
        assertEquals(AlbumVideoActivity.class.getName(), album.getComponent().getClassName());
        assertEquals("治愈系萌宠", ((Album) album.getSerializableExtra("data")).getName());

        click(App.find(home, "更多"));
        assertEquals(AlbumActivity.class.getName(), App.started(home).getComponent().getClassName());
        App.tap(home.findViewById(R.id.search));
        assertEquals(SearchActivity.class.getName(), App.started(home).getComponent().getClassName());
    }

    @Test
    public void aSecondTapOnTheDiscoverTitleScrollsToTheTop() {
        Activity home = startHome(true);
        tab(home, 1);
        NestedScrollView scroll = (NestedScrollView) fragment(home, DiscoverNewFragment.class).getView().findViewById(R.id.scrollview);
        scroll.scrollTo(0, 300);
        View title = App.find(home, "搜索节目和视频");
        // The first tap on the title opens search; only a repeat tap scrolls.
        App.tap(title);
        assertEquals(SearchActivity.class.getName(), App.started(home).getComponent().getClassName());
        App.tap(title);
        // A second's idle lets the scroll to the top finish. The repeat tap must start no screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertNull(App.started(home));
        assertEquals(0, scroll.getScrollY());
    }

    @Test
    public void updateTabShowsTheFeedAndUnsubscribesAfterAConfirm() throws Exception {
        Activity home = startHome(true);
        tab(home, 2);
        assertTrue(App.texts(home).toString(), App.shows(home, "2小时前 喵星人日记"));
        click(App.find(home, "三只小猫抢食"));
        Intent video = App.started(home);
        assertEquals(VideoPlayActivity.class.getName(), video.getComponent().getClassName());
        assertEquals("三只小猫抢食", ((Video) video.getSerializableExtra("video")).getName());

        Fragment update = fragment(home, UpdateFragment.class);
        tapTab((TabLayout) update.getView().findViewById(R.id.tabs), 1);
        app.settle();
        assertTrue(App.texts(home).toString(), App.shows(home, "每日一笑"));
        RecyclerView shows = (RecyclerView) update.getView().findViewById(R.id.show_list);
        App.tap(shows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.subscribe));
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(confirm.isShowing());
        App.tap(confirm.getButton(AlertDialog.BUTTON_POSITIVE));
        app.settle();
        assertFalse(App.texts(home).toString(), App.shows(home, "每日一笑"));
        // The show must be gone from the server's list as well, not only from the screen.
        for (Show show : DefaultApi.getInstance().usersUserIdFollowShowsGet(1, true, null, null, null, null)) {
            assertFalse("每日一笑".equals(show.getName()));
        }
    }

    @Test
    public void pullingTheUpdateTabReloadsItsPagesOnceAndStops() {
        Activity home = startHome(true);
        tab(home, 2);
        SuperSwipeRefreshLayout swipe = ((UpdateFragment) fragment(home, UpdateFragment.class)).swipeRefreshLayout;
        int feeds = requests("GET /users/1/feeds?");
        int shows = requests("GET /users/1/followShows?");
        pull(swipe);
        app.settle();
        // One pull reloads each of the two lists exactly once.
        assertEquals(feeds + 1, requests("GET /users/1/feeds?"));
        assertEquals(shows + 1, requests("GET /users/1/followShows?"));
        assertFalse(swipe.isRefreshing());
    }

    @Test
    public void scrollingTheUpdateFeedToItsEndLoadsTheNextPage() {
        Activity home = startHome(true);
        tab(home, 2);
        RecyclerView feed = (RecyclerView) fragment(home, UpdateFragment.class).getView().findViewById(R.id.video_list);
        int rows = feed.getAdapter().getItemCount();
        // This scrolls far past any list length, so the end is reached and the next page is
        // requested.
        feed.scrollBy(0, 100000);
        app.settle();
        assertTrue(rows + " rows", feed.getAdapter().getItemCount() > rows);
    }

    @Test
    public void loggedOutTabsAskToLogInAndFillAfterTheLogin() throws Exception {
        Activity home = startHome(false);
        // the login brings this Home back to the front, not a second one over it
        assertEquals(ActivityInfo.LAUNCH_SINGLE_TASK, home.getPackageManager().getActivityInfo(home.getComponentName(), 0).launchMode);
        tab(home, 3);
        assertTrue(App.texts(home).toString(), App.shows(home, "马上登录"));
        tab(home, 2);
        App.tap(App.find(home, "马上登录"));
        Activity login = app.follow(home);
        assertTrue(login instanceof LoginActivity);
        ((TextView) login.findViewById(R.id.phone)).setText("13800000001");
        ((TextView) login.findViewById(R.id.password)).setText("123456");
        App.tap(login.findViewById(R.id.login));
        // The login screen finishes itself on success. Home must then fill the tab without being
        // launched again.
        App.waitFor(() -> login.isFinishing());
        app.settle();
        assertFalse(App.texts(home).toString(), App.shows(home, "马上登录"));
        assertTrue(App.texts(home).toString(), App.shows(home, "2小时前 喵星人日记"));
    }

    @Test
    public void personalTabShowsTheProfileTheUnreadCountAndWatchLater() throws Exception {
        Activity home = startHome(true);
        tab(home, 2);
        tab(home, 3);
        PersonalFragment personal = (PersonalFragment) fragment(home, PersonalFragment.class);
        assertEquals("小明", ((CollapsingToolbarLayout) personal.getView().findViewById(R.id.collapsing)).getTitle().toString());
        assertTrue(App.texts(home).toString(), App.shows(home, "男生 , 双鱼座"));
        // the count the message centre's tabs add up to, after the update tab's unread push
        MessageUnreadCountInfo unread = DefaultApi.getInstance().usersUserIdMessagesUnreadCountGet(1);
        int messages = unread.getLikeMessageCount() + unread.getReplyMessageCount() + unread.getSystemMessageCount();
        assertEquals(String.valueOf(messages), ((TextView) personal.getView().findViewById(R.id.msg_number)).getText().toString());
        // three videos to watch later
        assertTrue(App.texts(home).toString(), App.shows(home, "3个"));
        click(App.find(home, "狗狗接飞盘"));
        Intent video = App.started(home);
        assertEquals(VideoPlayActivity.class.getName(), video.getComponent().getClassName());
        assertEquals("狗狗接飞盘", ((Video) video.getSerializableExtra("video")).getName());
    }

    @Test
    public void pullingThePersonalTabLoadsTheProfileAndWatchLaterAgain() {
        Activity home = startHome(true);
        tab(home, 3);
        SuperSwipeRefreshLayout swipe = ((PersonalFragment) fragment(home, PersonalFragment.class)).swipeRefreshLayout;
        // The trailing space keeps the "GET /users/1/..." requests out of this count, so only the
        // profile request itself matches.
        int users = requests("GET /users/1 ");
        int later = requests("GET /users/1/delayVideos?limit=4");
        pull(swipe);
        app.settle();
        assertEquals(users + 1, requests("GET /users/1 "));
        assertEquals(later + 1, requests("GET /users/1/delayVideos?limit=4"));
        assertFalse(swipe.isRefreshing());
    }

    @Test
    public void aRetryOnThePersonalTabReloadsTheWholePage() {
        app.login("13800000001", "123456");
        App.restartSession();
        DefaultApi.getInstance().setBasePath("http://127.0.0.1:1");
        Activity home = app.follow(app.launch(), 3000);
        tab(home, 3);
        final View error = fragment(home, PersonalFragment.class).getView().findViewById(R.id.error_layout);
        App.waitFor(() -> error.getVisibility() == View.VISIBLE);

        DefaultApi.getInstance().setBasePath(app.server.baseUrl());
        App.tap(error);
        app.settle();
        assertEquals(View.GONE, error.getVisibility());
        assertTrue(App.texts(home).toString(), App.shows(home, "男生 , 双鱼座") && App.shows(home, "3个"));
    }

    @Test
    public void personalEntriesOpenTheirScreens() {
        Activity home = startHome(true);
        tab(home, 3);
        View page = fragment(home, PersonalFragment.class).getView();
        Object[][] entries = {
                {R.id.msg_title, MessageActivity.class}, {R.id.later_title, DelayListActivity.class},
                {R.id.history_title, HistoryActivity.class}, {R.id.like_title, LikeListActivity.class},
                {R.id.interest_title, NewInterestActivity.class}, {R.id.feedback_title, FeedbackActivity.class},
                {R.id.setting_title, UserSettingActivity.class}};
        Intent started = null;
        for (Object[] entry : entries) {
            App.tap(page.findViewById((Integer) entry[0]));
            started = App.started(home);
            assertEquals(((Class<?>) entry[1]).getName(), started.getComponent().getClassName());
        }
        // Only the last entry, settings, is checked for the user it is given.
        assertEquals("小明", ((User) started.getSerializableExtra("user_data")).getNickname());

        Intent market = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + home.getPackageName()));
        ResolveInfo store = new ResolveInfo();
        store.activityInfo = new ActivityInfo();
        store.activityInfo.packageName = "market.app";
        store.activityInfo.name = "market.app.Details";
        store.activityInfo.applicationInfo = new ApplicationInfo();
        // A store activity is registered so the market intent resolves. The grade entry's intent
        // must then carry this same uri.
        shadowOf(home.getPackageManager()).addResolveInfoForIntent(market, store);
        App.tap(page.findViewById(R.id.grade_title));
        assertEquals(market.getData(), App.started(home).getData());
        App.tap(page.findViewById(R.id.share_title));
        // The share entry opens a popup window rather than a screen.
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
    }

    @Test
    public void backAsksBeforeLeavingAndTheDotsFollowTheUnreadCounts() {
        Activity home = startHome(true);
        TabLayout tabs = homeTabs(home);
        // Both dots show at the start; visiting a tab clears only its own dot.
        assertEquals(View.VISIBLE, tabs.getTabAt(2).getCustomView().findViewById(R.id.point).getVisibility());
        assertEquals(View.VISIBLE, tabs.getTabAt(3).getCustomView().findViewById(R.id.point).getVisibility());
        tab(home, 2);
        assertEquals(View.GONE, tabs.getTabAt(2).getCustomView().findViewById(R.id.point).getVisibility());

        home.onBackPressed();
        AlertDialog leave = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(leave.isShowing());
        // Back alone must not leave; only the positive button finishes Home.
        assertFalse(home.isFinishing());
        App.tap(leave.getButton(AlertDialog.BUTTON_POSITIVE));
        assertTrue(home.isFinishing());
    }

    // ---- helpers ---------------------------------------------------------------------------

    private Activity startHome(boolean loggedIn) {
        if (loggedIn) {
            app.login("13800000001", "123456");
            App.restartSession();
        }
        Activity next = app.follow(app.launch(), 3000);
        if (!loggedIn) {
            // a new user's first start: the welcome pages' skip
            App.tap(next.findViewById(R.id.into));
            next = app.follow(next);
        }
        Activity home = next;
        assertTrue(home instanceof HomeActivity);
        // This lets Home's first requests answer before the test reads the screen.
        app.settle();
        return home;
    }

    /** Taps the tab of Home's bottom bar as a finger does. */
    private void tab(Activity home, int index) {
        tapTab(homeTabs(home), index);
        app.settle();
        // a page's first-run guide
        while (App.started(home) != null) {
            continue;
        }
    }

    /** Home's own tab bar (the update tab holds another R.id.tabs, found first). */
    private static TabLayout homeTabs(Activity home) {
        // Home's tab bar must stay the last child of the pager's parent. This lookup breaks if any
        // view is added after it.
        ViewGroup root = (ViewGroup) home.findViewById(R.id.content_pages).getParent();
        return (TabLayout) root.getChildAt(root.getChildCount() - 1);
    }

    /** How many requests the server logged that start with this. */
    private int requests(String start) {
        int count = 0;
        for (String line : app.server.log()) {
            if (line.startsWith(start)) {
                count++;
            }
        }
        return count;
    }

    /** Taps a tab; the pager then slides to its page. */
    private static void tapTab(TabLayout tabs, int index) {
        ((ViewGroup) tabs.getChildAt(0)).getChildAt(index).performClick();
        frames(tabs);
    }

    /** Frames over a second: view animations and scrolls run to their end. */
    private static void frames(View view) {
        // Two passes around a one-second idle. The first starts pending animations at the current
        // clock time. The second, once the clock has moved on, carries them and any
        // scroller-driven scroll to their end.
        frame(view.getRootView());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        frame(view.getRootView());
        App.idle();
    }

    /** What drawing a frame does to each view: its scroll and its animation move on to now. */
    private static void frame(View view) {
        view.computeScroll();
        if (view.getAnimation() != null && !view.getAnimation().hasEnded()) {
            // The Transformation itself is discarded. The call only moves the animation on to the
            // current time, so hasEnded and its end listeners come true.
            view.getAnimation().getTransformation(AnimationUtils.currentAnimationTimeMillis(), new Transformation());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                frame(((ViewGroup) view).getChildAt(i));
            }
        }
    }

    /** A finger pulls the list down from below the banner row and lets go. */
    private static void pull(View swipe) {
        long time = SystemClock.uptimeMillis();
        float x = swipe.getWidth() / 2f;
        // The drag goes down at y 500, makes ten moves of 60 px every 20 ms, and goes up at y 1100
        // after 220 ms: 600 px in all.
        swipe.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, 500, 0));
        for (int i = 1; i <= 10; i++) {
            swipe.dispatchTouchEvent(MotionEvent.obtain(time, time + i * 20, MotionEvent.ACTION_MOVE, x, 500 + i * 60, 0));
        }
        swipe.dispatchTouchEvent(MotionEvent.obtain(time, time + 220, MotionEvent.ACTION_UP, x, 1100, 0));
        frames(swipe);
    }

    /**
     * This returns the first fragment of the type among the activity's own fragments. Fragments
     * nested inside them are not searched.
     */
    private static Fragment fragment(Activity home, Class<? extends Fragment> type) {
        for (Fragment fragment : ((FragmentActivity) home).getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return fragment;
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** Taps a text: the tap lands on the nearest view around it that listens for taps. */
    private static void click(View view) {
        // This assumes some ancestor listens for taps. If none does, the walk leaves the view tree
        // and fails on a cast or a null.
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        App.tap(view);
    }
}
