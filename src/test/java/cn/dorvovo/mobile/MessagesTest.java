package cn.dorvovo.mobile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.dorvovo.presenter.presenter.LoginSession;
import com.xiaomi.mipush.sdk.MiPushClient;
import com.xiaomi.mipush.sdk.MiPushMessage;

import io.swagger.client.api.DefaultApi;
import io.swagger.client.model.MessageUnreadCountInfo;
import io.swagger.client.model.MobilePhoneUserLogin;
import io.swagger.client.model.VideoCommentInsert;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;
import java.util.Map;

import cn.dorvovo.mobile.adapter.BannerPagerAdapter;
import cn.dorvovo.mobile.base.BaseRecyclerAdapter;
import cn.dorvovo.mobile.gui.HomeActivity;
import cn.dorvovo.mobile.gui.LoginActivity;
import cn.dorvovo.mobile.gui.MessageActivity;
import cn.dorvovo.mobile.gui.ShowBoxActivity;
import cn.dorvovo.mobile.gui.TopicDetailActivity;
import cn.dorvovo.mobile.gui.UserSettingActivity;
import cn.dorvovo.mobile.gui.VideoPlayActivity;
import cn.dorvovo.mobile.gui.AlbumVideoActivity;
import cn.dorvovo.mobile.push.PushManager;
import cn.dorvovo.mobile.ui.UnreadCounter;
import cn.dorvovo.mobile.x5browser.WebViewActivity;

/**
 * The message centre (replies, likes, system messages), the unread counts on the personal tab,
 * the Home tab dots and the message centre's tabs, and push: the account binding at login and
 * logout, and pushed counts reaching the screens. User 1 (小明) starts with 3 unread replies,
 * 3 likes and 3 system messages.
 */
@RunWith(RobolectricTestRunner.class)
public class MessagesTest {
    /**
     * The %d becomes typeValue, the reply count the push carries.
     */
    private static final String REPLIES_PUSHED = "{\"action\":{\"type\":\"replyMessage\",\"typeValue\":%d}}";

    private App app;

    @Before
    public void setUp() {
        app = App.start();
        // The push state is reset before every test, not once per class.
        restartPush();
    }

    @After
    public void tearDown() {
        app.stop();
    }

    /** The tabs list the user's replies, likes and system messages from the server. */
    @Test
    public void theMessageCentreListsRepliesLikesAndSystemMessages() {
        Activity messages = openMessages(home());
        assertTrue(App.texts(messages).toString(), App.shows(messages, "你也在看啊") && App.shows(messages, "同感！")
                && App.shows(messages, "哈哈哈真实") && App.shows(messages, "小红"));

        showTab(messages, (TabLayout) messages.findViewById(R.id.tabs), 1);
        assertTrue(App.texts(messages).toString(), App.shows(messages, "赞了你的评论")
                && App.shows(messages, "橘猫太可爱了") && App.shows(messages, "我家的喜欢喝马桶水……"));

        showTab(messages, (TabLayout) messages.findViewById(R.id.tabs), 2);
        assertTrue(App.texts(messages).toString(), App.shows(messages, "你的反馈已收到")
                && App.shows(messages, "欢迎来到推刻") && App.shows(messages, "推刻小编"));
    }

    /** A tab loads the next page at the end of its list, and reloads when new replies are pushed. */
    @Test
    public void aTabPagesAtTheEndAndReloadsWhenNewRepliesArePushed() {
        replyAsXiaohong(22, "第%d条回复");
        Activity messages = openMessages(home());
        RecyclerView list = shownList(messages);
        assertEquals(20, items(list));

        list.scrollBy(0, 20000);
        // The 22 new replies plus the user's 3 make 25: a first page of 20, then the last 5 once
        // the end of the list is reached.
        App.waitFor(() -> items(list) == 25);
        app.settle();

        replyAsXiaohong(1, "新回复%d");
        assertTrue(push("1", String.format(REPLIES_PUSHED, 1)));
        TabLayout tabs = (TabLayout) messages.findViewById(R.id.tabs);
        assertEquals("回复(1)", tabs.getTabAt(0).getText().toString());
        showTab(messages, tabs, 1);
        showTab(messages, tabs, 0);
        // The push marks the tab. Coming back to the tab reloads it from the first page, so the
        // list holds 20 again with the new reply at the top.
        assertEquals(20, items(list));
        list.scrollToPosition(0);
        app.settle();
        assertTrue(App.texts(messages).toString(), App.shows(messages, "新回复1"));
        // Viewing the tab clears its count from the label.
        assertEquals("回复", tabs.getTabAt(0).getText().toString());
    }

    /** A reply opens the video or topic it was made on; a system message and an ad open their targets. */
    @Test
    public void repliesSystemMessagesAndAdsOpenWhatTheyPointAt() {
        Activity home = home();
        Activity messages = openMessages(home);
        Intent video = tapRow(messages, "你也在看啊");
        assertEquals(VideoPlayActivity.class.getName(), video.getComponent().getClassName());
        assertEquals(205, video.getIntExtra("id", -1));
        Intent topic = tapRow(messages, "哈哈哈真实");
        assertEquals(TopicDetailActivity.class.getName(), topic.getComponent().getClassName());
        assertEquals(2, topic.getIntExtra("id", -1));

        showTab(messages, (TabLayout) messages.findViewById(R.id.tabs), 2);
        Intent feedback = tapRow(messages, "你的反馈已收到");
        assertEquals(TopicDetailActivity.class.getName(), feedback.getComponent().getClassName());
        assertEquals(1, feedback.getIntExtra("id", -1));
        Intent page = tapRow(messages, "新功能：稍后观看");
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("https://www.example.com/later", page.getStringExtra("data"));

        // The banner's ads, in order: show box 1, album 2, video 205.
        showTab(home, homeTabs(home), 0);
        ViewPager banner = banner(home);
        App.tap(page(banner));
        Intent ad = App.started(home);
        assertNotNull("the ad opened nothing", ad);
        // The pager's position can run past the three ads, so modulo 3 picks the ad shown. This
        // holds only while the banner has exactly three ads.
        int shown = banner.getCurrentItem() % 3;
        Class<?> target = new Class<?>[] {ShowBoxActivity.class, AlbumVideoActivity.class, VideoPlayActivity.class}[shown];
        assertEquals(target.getName(), ad.getComponent().getClassName());
        assertEquals(new int[] {1, 2, 205}[shown], ad.getIntExtra("id", -1));
    }

    /**
     * The Home dots and the personal tab show the server's unread counts; opening the
     * subscribe tab clears its dot, opening a message tab clears its count, and with every message
     * read the profile dot goes.
     */
    @Test
    public void theTabsShowTheServersUnreadCountsAndOpeningATabClearsItsBadge() throws Exception {
        Activity home = home();
        TabLayout homeTabs = homeTabs(home);
        assertEquals(View.VISIBLE, dot(homeTabs, 2).getVisibility());
        assertEquals(View.VISIBLE, dot(homeTabs, 3).getVisibility());

        showTab(home, homeTabs, 2);
        assertEquals(View.GONE, dot(homeTabs, 2).getVisibility());
        showTab(home, homeTabs, 3);
        TextView number = (TextView) home.findViewById(R.id.msg_number);
        assertEquals(View.VISIBLE, number.getVisibility());
        // 3 replies, 3 likes and 3 system messages are unread at the start.
        assertEquals("9", number.getText().toString());

        App.tap(App.find(home, "我的消息"));
        Activity messages = app.follow(home);
        app.settle();
        TabLayout tabs = (TabLayout) messages.findViewById(R.id.tabs);
        assertEquals("系统消息(3)", tabs.getTabAt(2).getText().toString());
        showTab(messages, tabs, 1);
        assertEquals("赞", tabs.getTabAt(1).getText().toString());
        showTab(messages, tabs, 2);
        assertEquals("系统消息", tabs.getTabAt(2).getText().toString());

        // Once all three message tabs have been seen, the profile dot and the personal tab's count
        // are gone.
        assertEquals(View.GONE, dot(homeTabs, 3).getVisibility());
        assertEquals(View.GONE, number.getVisibility());
        // The server must have marked everything read too, not only the screens.
        MessageUnreadCountInfo left = DefaultApi.getInstance().usersUserIdMessagesUnreadCountGet(1);
        assertEquals(Arrays.asList(0, 0, 0), Arrays.asList(left.getReplyMessageCount(),
                left.getLikeMessageCount(), left.getSystemMessageCount()));
    }

    /** Logging in binds the account with the push client, logging out unbinds it. */
    @Test
    public void loggingInAndOutBindsAndUnbindsThePushAccount() {
        Context context = RuntimeEnvironment.getApplication();
        Activity login = app.open(new Intent(context, LoginActivity.class));
        ((EditText) login.findViewById(R.id.phone)).setText("13800000001");
        ((EditText) login.findViewById(R.id.password)).setText("123456");
        App.tap(login.findViewById(R.id.login));
        // A started screen means the login has finished, and with it the alias binding.
        App.waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        // The alias is the user id as a string.
        assertEquals(Collections.singletonList("1"), MiPushClient.getAllAlias(context));

        Activity home = app.follow(login);
        app.settle();
        showTab(home, homeTabs(home), 3);
        App.tap(home.findViewById(R.id.setting_title)); // "设置", further down the page
        Activity settings = app.follow(home);
        assertTrue(settings instanceof UserSettingActivity);
        App.tap(App.find(settings, "退出登录"));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        App.waitFor(settings::isFinishing);

        assertFalse(LoginSession.getInstance().isLoggedIn());
        assertEquals(Collections.emptyList(), MiPushClient.getAllAlias(context));
        // deliverMessage reports whether the push reached the app. After logout, a push to the old
        // alias must not arrive.
        assertFalse("a push to the unbound account arrived", push("1", String.format(REPLIES_PUSHED, 4)));
        assertEquals(View.GONE, dot(homeTabs(home), 3).getVisibility());
    }

    /**
     * A start with a saved login gets pushes to its account; a pushed count updates the
     * profile dot, the personal tab's count and the message centre's tab; a push without a count
     * changes nothing.
     */
    @Test
    public void aPushedCountUpdatesTheCountsAndAPushWithoutOneIsDropped() {
        Activity home = home();
        TabLayout homeTabs = homeTabs(home);
        showTab(home, homeTabs, 3);
        TextView number = (TextView) home.findViewById(R.id.msg_number);

        assertTrue(push("1", "{\"action_type\":\"badge\"}"));
        assertTrue(push("1", "not json"));
        // A push without a count and one that is not JSON are both delivered, yet neither changes
        // the count.
        assertEquals("9", number.getText().toString());

        assertTrue(push("1", String.format(REPLIES_PUSHED, 5)));
        assertEquals("8", number.getText().toString());
        assertTrue(push("1", String.format(REPLIES_PUSHED, 0)));
        assertTrue(push("1", "{\"action\":{\"type\":\"systemMessage\",\"typeValue\":0}}"));
        assertEquals(View.GONE, number.getVisibility());
        assertEquals(View.GONE, dot(homeTabs, 3).getVisibility());

        Activity messages = openMessages(home);
        TabLayout tabs = (TabLayout) messages.findViewById(R.id.tabs);
        assertTrue(push("1", "{\"action\":{\"type\":\"systemMessage\",\"typeValue\":2}}"));
        assertEquals("系统消息(2)", tabs.getTabAt(2).getText().toString());
        // A push while the message centre is open updates its tab label and brings the profile dot
        // back.
        assertEquals(View.VISIBLE, dot(homeTabs, 3).getVisibility());
    }

    // ---- helpers ----------------------------------------------------------------------------

    /** A start with user 1's login saved: the launcher, then Home with its answers in. */
    private Activity home() {
        app.login("13800000001", "123456");
        App.restartSession();
        Activity home = app.follow(app.launch(), 3000);
        assertTrue(home instanceof HomeActivity);
        app.settle();
        return home;
    }

    /** The personal tab's message entry, tapped: the message centre with its first tab loaded. */
    private Activity openMessages(Activity home) {
        showTab(home, homeTabs(home), 3);
        App.tap(App.find(home, "我的消息"));
        Activity messages = app.follow(home);
        assertTrue(messages instanceof MessageActivity);
        app.settle();
        return messages;
    }

    /** Home's own tab strip (the pages hold other tab strips under the same id). */
    private static TabLayout homeTabs(Activity home) {
        ViewGroup root = (ViewGroup) home.findViewById(R.id.content_pages).getParent();
        // The first tab strip among the pager's siblings is Home's; the pages' own strips sit
        // deeper in the tree.
        for (int i = 0; i < root.getChildCount(); i++) {
            if (root.getChildAt(i) instanceof TabLayout) {
                return (TabLayout) root.getChildAt(i);
            }
        }
        throw new AssertionError("no tab strip on Home");
    }

    private static View dot(TabLayout homeTabs, int tab) {
        return homeTabs.getTabAt(tab).getCustomView().findViewById(R.id.point);
    }

    /** Taps a tab and lets its pager scroll there (frames are drawn as the screen would). */
    private void showTab(Activity activity, TabLayout tabs, int index) {
        App.tap(((ViewGroup) tabs.getChildAt(0)).getChildAt(index));
        View decor = activity.getWindow().getDecorView();
        // The decor must already be laid out: a zero width or height makes createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        // Forty draws 20 ms apart, 800 ms of frames, let the pager's scroll and the views'
        // animations run as they would on screen.
        for (int i = 0; i < 40; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            decor.draw(new Canvas(bitmap));
        }
        app.settle();
    }

    /** The list the screen shows now. */
    private static RecyclerView shownList(Activity activity) {
        RecyclerView list = shownList(activity.getWindow().getDecorView());
        assertNotNull("no list shown", list);
        return list;
    }

    private static RecyclerView shownList(View view) {
        // Views that are hidden or off screen are skipped, so the pager's neighbouring pages do
        // not count. The first list found depth-first wins.
        if (!view.isShown() || !view.getGlobalVisibleRect(new Rect())) {
            return null;
        }
        if (view instanceof RecyclerView) {
            return (RecyclerView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                RecyclerView found = shownList(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static int items(RecyclerView list) {
        // This counts the adapter's data, not the rows laid out, so rows not yet bound count too.
        return ((BaseRecyclerAdapter<?, ?>) list.getAdapter()).getData().size();
    }

    /** Taps the list row showing the text; the screen it starts. */
    private static Intent tapRow(Activity activity, String text) {
        View row = App.find(activity, text);
        // The row is the list's direct child.
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        App.tap(row);
        Intent next = App.started(activity);
        assertNotNull(text + " opened nothing", next);
        return next;
    }

    /** The index tab's banner. */
    private static ViewPager banner(Activity home) {
        ViewPager banner = banner(home.getWindow().getDecorView());
        assertNotNull("no banner shown", banner);
        return banner;
    }

    private static ViewPager banner(View view) {
        if (!view.isShown() || !view.getGlobalVisibleRect(new Rect())) {
            return null;
        }
        // The banner is picked by its adapter type, since the screen holds other pagers.
        if (view instanceof ViewPager && ((ViewPager) view).getAdapter() instanceof BannerPagerAdapter) {
            return (ViewPager) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                ViewPager found = banner(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The banner page in view, once a page turn of the banner's timer has come to rest. */
    private static View page(ViewPager banner) {
        // Jumping to the current item without animation ends any timed page turn part way through.
        banner.setCurrentItem(banner.getCurrentItem(), false);
        App.idle();
        for (int i = 0; i < banner.getChildCount(); i++) {
            View page = banner.getChildAt(i);
            // The page in view is the one whose left edge equals the pager's scroll, e.g. a page
            // at left 1080 with scrollX 1080.
            if (page.getLeft() - banner.getScrollX() == 0) {
                return page;
            }
        }
        throw new AssertionError("no banner page in view");
    }

    /** 小红 (user 2) answers 小明's comment "同感！" (comment 3, on video 205) on the server. */
    private static void replyAsXiaohong(int count, String content) {
        try {
            MobilePhoneUserLogin login = new MobilePhoneUserLogin();
            login.setMobilePhoneNumber("13800000002");
            login.setPassword("123456");
            // DefaultApi is one instance shared with the app, so this header stands in for the
            // app's own while the replies are posted.
            DefaultApi.getInstance().addHeader("X-Access-Token", DefaultApi.getInstance().loginPost(login).getAccessToken());
            for (int i = 1; i <= count; i++) {
                VideoCommentInsert reply = new VideoCommentInsert();
                reply.setVideoId(205);
                reply.setToCommentId(3);
                reply.setContent(String.format(content, i));
                DefaultApi.getInstance().videoCommentsPost(reply);
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        } finally {
            // This restores the logged-in user's token. Without it, the app's later requests would
            // go out with user 2's token or with none.
            DefaultApi.getInstance().removeHeader("X-Access-Token");
            if (LoginSession.getInstance().isLoggedIn()) {
                DefaultApi.getInstance().addHeader("X-Access-Token", LoginSession.getInstance().getAccessToken());
            }
        }
    }

    /** The push server's part: a message pushed to the account; whether it reached the app. */
    private static boolean push(String alias, String content) {
        MiPushMessage message = new MiPushMessage();
        message.setAlias(alias);
        message.setContent(content);
        boolean delivered = MiPushClient.deliverMessage(RuntimeEnvironment.getApplication(), message);
        // Idling here lets the work the delivery posted run before the caller checks the screens.
        App.idle();
        return delivered;
    }

    /** What a new process does to the push client, PushManager and the unread counter. */
    private static void restartPush() {
        // This unbinds any alias an earlier test left behind.
        MiPushClient.unregisterPush(RuntimeEnvironment.getApplication());
        try {
            Field registered = PushManager.class.getDeclaredField("receiverRegistered");
            registered.setAccessible(true);
            // These statics keep their values from earlier tests in the same process. Resetting
            // the flag and clearing the counts makes each test start like a fresh launch.
            registered.setBoolean(null, false);
            Field counts = UnreadCounter.class.getDeclaredField("counts");
            counts.setAccessible(true);
            ((Map<?, ?>) counts.get(UnreadCounter.getInstance())).clear();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
