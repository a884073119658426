/*
 * Exercises the user's personal-list screens (watch history, watch later, liked videos and the
 * tabbed play history screen) under Robolectric against the test server reached through the
 * DefaultApi client, logged in as user 3 in setUp. Each test first creates state, either through
 * the player screen's later and praise buttons and by opening videos, or by calling the same
 * endpoints directly. It then opens a list screen and acts on it with taps, long presses answered
 * in the confirm dialog, pulls, tab switches and clear taps. Finally it checks both the shown
 * texts and the server's lists as read back by recent(), later() and liked(). app.settle() follows
 * every step that leads to a request, before anything is asserted.
 */
package cn.dorvovo.mobile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import cn.dorvovo.mobile.gui.DelayListActivity;
import cn.dorvovo.mobile.gui.HistoryActivity;
import cn.dorvovo.mobile.gui.HomeActivity;
import cn.dorvovo.mobile.gui.LikeListActivity;
import cn.dorvovo.mobile.gui.LoginActivity;
import cn.dorvovo.mobile.gui.PlayHistoryActivity;
import cn.dorvovo.mobile.gui.VideoPlayActivity;

import com.dorvovo.presenter.presenter.LoginSession;

import io.swagger.client.api.DefaultApi;
import io.swagger.client.model.ListItem;
import io.swagger.client.model.Video;

/**
 * The personal lists (watch history, watch later, liked videos, the play history screen) of a
 * user whose plays, likes and watch-later picks were made in the app. User 3 starts with none.
 * Video n of the seed is "每日一笑 第n期".
 */
@RunWith(RobolectricTestRunner.class)
public class PersonalListsTest {
    /**
     * The id of the account logged in by setUp; every direct API call and the request path counted
     * in the close test ("/users/3/...") must use this same user.
     */
    private static final int USER = 3;

    private App app;

    @Before
    public void setUp() {
        // A fresh App is started for each test and stopped in tearDown, so no list state carries
        // over from one test to the next.
        app = App.start();
        app.login("13800000003", "654321");
    }

    @After
    public void tearDown() {
        app.stop();
    }

    // ---- watch history ------------------------------------------------------------------------

    @Test
    public void historyShowsPlaysNewestFirstPagesOnAndATapPlays() throws Exception {
        // 24 plays are more than the 20 rows the first page holds (asserted below), so video 1 can
        // only appear after the list has loaded more rows.
        for (int id = 1; id <= 24; id++) {
            // what the player does for each video it opens
            DefaultApi.getInstance().videosVideoIdGet(id, "show,isLiked,isDelayed", null, null, true);
        }
        Activity history = open(HistoryActivity.class);
        List<String> texts = App.texts(history);
        // The three header texts must come first and in this exact order, ahead of any video row.
        assertEquals(Arrays.asList("观看历史", "清空", "今天"), texts.subList(0, 3));
        // Video 24 was opened last, so newest first puts its row above that of video 23.
        assertBefore(texts, name(24), name(23));
        RecyclerView list = (RecyclerView) history.findViewById(R.id.video_list);
        assertEquals(20, list.getAdapter().getItemCount());

        // The first scroll reaches the end of the 20 loaded rows; after settling, the second
        // scroll reaches the rows added since, where video 1, the oldest play, must be.
        list.scrollBy(0, 100000);
        app.settle();
        list.scrollBy(0, 100000);
        app.settle();
        // The message carries every shown text, so a failure shows what the screen held instead.
        assertTrue(App.texts(history).toString(), App.shows(history, name(1)));

        // assertPlays checks that the started intent goes to the player and carries video 2 both
        // as the int extra and as the serialized Video.
        tapRow(history, name(2));
        assertPlays(App.started(history), 2);
    }

    @Test
    public void historyRemovesALongPressedPlayOnlyAfterConfirmAndClearEmptiesIt() {
        // Video 5 is played after video 3, so the server's history reads [5, 3], newest first.
        play(3);
        play(5);
        Activity history = open(HistoryActivity.class);

        // Answering the dialog with the negative button must leave the server's list as it was;
        // deletion happens only on confirm.
        longPress(history, name(3));
        button(DialogInterface.BUTTON_NEGATIVE);
        app.settle();
        assertEquals(Arrays.asList(5, 3), recent());

        longPress(history, name(3));
        button(DialogInterface.BUTTON_POSITIVE);
        app.settle();
        assertEquals(Arrays.asList(5), recent());
        assertFalse(App.shows(history, name(3)));
        assertTrue(App.shows(history, name(5)));

        // The clear button's text is tapped; it must empty the server's history, drop the
        // remaining row and show the empty layout.
        App.tap(App.find(history, "清空"));
        app.settle();
        assertEquals(Arrays.asList(), recent());
        assertFalse(App.shows(history, name(5)));
        assertTrue(history.findViewById(R.id.empty_layout).isShown());
    }

    @Test
    public void aFailedHistoryLoadShowsTheErrorPanelAndATapOnItLoadsAgain() {
        play(3);
        // Points the shared client at a local port where the request fails, so the screen's first
        // load errors.
        DefaultApi.getInstance().setBasePath("http://127.0.0.1:1");
        Activity history = open(HistoryActivity.class);
        // Only the presence of a toast is checked, not its wording.
        assertNotNull(ShadowToast.getTextOfLatestToast());
        assertTrue(history.findViewById(R.id.error_layout).isShown());

        // The real server is restored before the retry, so the tap on the error panel must reload,
        // hide the panel and show video 3.
        DefaultApi.getInstance().setBasePath(app.server.baseUrl());
        App.tap(history.findViewById(R.id.error_layout));
        app.settle();
        assertFalse(history.findViewById(R.id.error_layout).isShown());
        assertTrue(App.shows(history, name(3)));
    }

    // ---- watch later --------------------------------------------------------------------------

    @Test
    public void watchLaterFollowsAddsAndRemovalsMadeOnThePlayer() {
        // User 3 starts with no watch-later videos, so the list opens on its empty layout.
        Activity later = open(DelayListActivity.class);
        assertTrue(later.findViewById(R.id.empty_layout).isShown());

        // The list stays open while the player's later button toggles: the first tap adds video 7,
        // the second removes it, and the open list must follow both without being reopened.
        Activity player = play(7);
        App.tap(player.findViewById(R.id.later));
        app.settle();
        assertEquals(Arrays.asList(7), later());
        assertTrue(App.texts(later).toString(), App.shows(later, name(7)));
        assertFalse(later.findViewById(R.id.empty_layout).isShown());

        App.tap(player.findViewById(R.id.later));
        app.settle();
        assertEquals(Arrays.asList(), later());
        assertFalse(App.shows(later, name(7)));
        assertTrue(later.findViewById(R.id.empty_layout).isShown());
    }

    @Test
    public void watchLaterRemovesALongPressedVideoPlaysATapAndClearsAll() {
        // Video 7 is added before video 9, so the list shows 9 above 7.
        App.tap(play(7).findViewById(R.id.later));
        App.tap(play(9).findViewById(R.id.later));
        app.settle();
        Activity later = open(DelayListActivity.class);
        assertEquals(Arrays.asList("稍后看", "清空", "今天"), App.texts(later).subList(0, 3));
        assertBefore(App.texts(later), name(9), name(7));

        // Confirming removes only the pressed video; video 9 stays both on the server and on
        // screen.
        longPress(later, name(7));
        button(DialogInterface.BUTTON_POSITIVE);
        app.settle();
        assertEquals(Arrays.asList(9), later());
        assertFalse(App.shows(later, name(7)));

        tapRow(later, name(9));
        assertPlays(App.started(later), 9);

        // Clear empties the server list and brings back the empty layout.
        App.tap(App.find(later, "清空"));
        app.settle();
        assertEquals(Arrays.asList(), later());
        assertTrue(later.findViewById(R.id.empty_layout).isShown());
    }

    @Test
    public void watchLaterAndLikedVideosPageOn() throws Exception {
        // Both lists get 24 videos through the endpoints directly, more than a 20-row page, so
        // each screen must page on to reach video 1.
        for (int id = 1; id <= 24; id++) {
            // what the player's later and like buttons send
            DefaultApi.getInstance().usersUserIdDelayVideosVideoIdPost(USER, id);
            DefaultApi.getInstance().usersUserIdLikeVideosVideoIdPost(USER, id);
        }
        // The two screens are checked with the same scroll-twice routine used for the history.
        for (Class<? extends Activity> screen : Arrays.asList(DelayListActivity.class, LikeListActivity.class)) {
            Activity list = open(screen);
            assertTrue(App.shows(list, name(24)));
            RecyclerView rows = (RecyclerView) list.findViewById(R.id.video_list);
            assertEquals(20, rows.getAdapter().getItemCount());
            rows.scrollBy(0, 100000);
            app.settle();
            rows.scrollBy(0, 100000);
            app.settle();
            // The message starts with the screen's class name so a failure tells which of the two
            // lists did not page.
            assertTrue(screen.getSimpleName() + App.texts(list), App.shows(list, name(1)));
        }
    }

    @Test
    public void closingTheWatchLaterScreenAfterAClearTellsTheOtherListsOnce() {
        App.tap(play(7).findViewById(R.id.later));
        app.settle();
        // The play history screen is opened first and kept, on its watch-later tab, so it is alive
        // and showing video 7 when the standalone screen later closes.
        Activity history = open(PlayHistoryActivity.class);
        selectTab(history, "稍后看");
        assertTrue(App.shows(history, name(7)));

        // Built through a controller rather than open() so the test itself can drive the screen's
        // pause, stop and destroy.
        ActivityController<DelayListActivity> screen = Robolectric.buildActivity(DelayListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), DelayListActivity.class)).setup();
        app.settle();
        App.tap(App.find(screen.get(), "清空"));
        app.settle();
        // The server log size before closing marks where the requests caused by the close begin;
        // only lines after it are counted.
        int before = app.server.log().size();
        screen.pause().stop().destroy();
        app.settle();

        // the play history's watch-later page reloads; the closed screen itself does not
        assertEquals(1, count(app.server.log().subList(before, app.server.log().size()), "GET /users/3/delayVideos"));
        assertFalse(App.shows(history, name(7)));
    }

    // ---- liked videos -------------------------------------------------------------------------

    @Test
    public void likedVideosFollowLikesMadeOnThePlayerAndATapPlays() {
        // User 3 has no likes, so the liked list opens empty.
        Activity likes = open(LikeListActivity.class);
        assertTrue(likes.findViewById(R.id.empty_layout).isShown());

        Activity player = play(7);
        // The praise button likes video 7 on the server and the open liked list must show it.
        App.tap(player.findViewById(R.id.praise));
        app.settle();
        assertEquals(Arrays.asList(7), liked());
        // The first texts are the title, the row's time text as the seed gives it for video 7,
        // then its name.
        assertEquals(Arrays.asList("我的喜欢", "04:19", name(7)), App.texts(likes).subList(0, 3));

        tapRow(likes, name(7));
        assertPlays(App.started(likes), 7);

        // A second praise tap unlikes; the list must return to its empty layout.
        App.tap(player.findViewById(R.id.praise));
        app.settle();
        assertEquals(Arrays.asList(), liked());
        assertFalse(App.shows(likes, name(7)));
        assertTrue(likes.findViewById(R.id.empty_layout).isShown());
    }

    @Test
    public void likedVideoIsRemovedAfterConfirm() {
        // Video 9 is liked after video 7, so it shows first.
        App.tap(play(7).findViewById(R.id.praise));
        App.tap(play(9).findViewById(R.id.praise));
        app.settle();
        Activity likes = open(LikeListActivity.class);
        assertBefore(App.texts(likes), name(9), name(7));

        longPress(likes, name(7));
        button(DialogInterface.BUTTON_POSITIVE);
        app.settle();
        assertEquals(Arrays.asList(9), liked());
        assertFalse(App.shows(likes, name(7)));
        assertTrue(App.shows(likes, name(9)));
    }

    // ---- play history screen ------------------------------------------------------------------

    @Test
    public void homeHistoryIconOpensRecentPlaysAndWatchLaterPages() {
        // Video 7 is added to watch later (and played); video 9 is only played, so 9 is the newest
        // play and 7 the only watch-later entry.
        App.tap(play(7).findViewById(R.id.later));
        play(9);
        // The session is restarted and the app launched so Home is reached the way a user would
        // reach it before its history icon is tapped.
        App.restartSession();
        Activity home = app.follow(app.launch(), 3000);
        assertTrue(home instanceof HomeActivity);
        app.settle();
        App.tap(home.findViewById(R.id.history));
        Activity history = app.follow(home);
        assertTrue(history instanceof PlayHistoryActivity);
        app.settle();

        List<String> texts = App.texts(history);
        // Five fixed header texts: title, clear, the two tab titles, then the date heading, in
        // this order.
        assertEquals(Arrays.asList("播放历史", "清空", "最近播放", "稍后看", "今天"), texts.subList(0, 5));
        assertBefore(texts, name(9), name(7));
        tapRow(history, name(9));
        assertPlays(App.started(history), 9);

        // On the watch-later tab only video 7 may show, since video 9 was never added there.
        selectTab(history, "稍后看");
        assertTrue(App.shows(history, name(7)));
        assertFalse(App.shows(history, name(9)));
        tapRow(history, name(7));
        assertPlays(App.started(history), 7);
    }

    @Test
    public void playHistoryPullReloadsTheShownPageAndClearEmptiesOnlyIt() throws Exception {
        App.tap(play(7).findViewById(R.id.later));
        // The screen is opened before video 9 is played, so the shown recent page does not hold it
        // until pulled.
        Activity history = open(PlayHistoryActivity.class);
        play(9);
        assertFalse(App.shows(history, name(9)));

        pull(history);
        assertTrue(App.texts(history).toString(), App.shows(history, name(9)));

        // Clear on the recent page empties only the history; the watch-later list still holds
        // video 7.
        App.tap(App.find(history, "清空"));
        app.settle();
        assertEquals(Arrays.asList(), recent());
        assertEquals(Arrays.asList(7), later());
        assertFalse(App.shows(history, name(9)));

        selectTab(history, "稍后看");
        assertTrue(App.shows(history, name(7)));
        // Clear on the watch-later tab then empties that list as well.
        App.tap(App.find(history, "清空"));
        app.settle();
        assertEquals(Arrays.asList(), later());
        assertFalse(App.shows(history, name(7)));
    }

    @Test
    public void playHistoryPagesRemoveALongPressedVideoAfterConfirm() {
        // Both videos are played and added to watch later, so each is on both pages.
        App.tap(play(7).findViewById(R.id.later));
        App.tap(play(9).findViewById(R.id.later));
        app.settle();
        Activity history = open(PlayHistoryActivity.class);

        // The recent page is shown first; removing video 7 there leaves it in watch later, as the
        // later check shows.
        longPress(history, name(7));
        button(DialogInterface.BUTTON_POSITIVE);
        app.settle();
        assertEquals(Arrays.asList(9), recent());
        assertFalse(App.shows(history, name(7)));

        selectTab(history, "稍后看");
        // Removing video 9 from watch later leaves [7] there and video 7 still shown.
        longPress(history, name(9));
        button(DialogInterface.BUTTON_POSITIVE);
        app.settle();
        assertEquals(Arrays.asList(7), later());
        assertFalse(App.shows(history, name(9)));
        assertTrue(App.shows(history, name(7)));
    }

    @Test
    public void playHistoryWatchLaterPageFollowsThePlayer() {
        // The screen is opened on its watch-later tab before the player toggles video 7, so only
        // live updates can change it.
        Activity history = open(PlayHistoryActivity.class);
        selectTab(history, "稍后看");
        assertFalse(App.shows(history, name(7)));

        Activity player = play(7);
        App.tap(player.findViewById(R.id.later));
        app.settle();
        assertTrue(App.shows(history, name(7)));

        App.tap(player.findViewById(R.id.later));
        app.settle();
        assertFalse(App.shows(history, name(7)));
    }

    @Test
    public void loggedOutPlayHistoryOffersLogin() {
        // With the session logged out, the screen offers the login button, whose tap must start
        // LoginActivity.
        LoginSession.getInstance().logout();
        Activity history = open(PlayHistoryActivity.class);
        App.tap(App.find(history, "马上登录"));
        Intent next = App.started(history);
        assertNotNull(next);
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    }

    // ---- helpers ------------------------------------------------------------------------------

    private static String name(int videoId) {
        // The seed's naming for video n, used to find rows by their text.
        return "每日一笑 第" + videoId + "期";
    }

    /**
     * Opens the screen and settles, so its first load has been answered before the test looks at
     * it.
     */
    private Activity open(Class<? extends Activity> screen) {
        Activity activity = app.open(new Intent(RuntimeEnvironment.getApplication(), screen));
        app.settle();
        return activity;
    }

    /** Opens the player as AccountNavigator.openVideo does with an id. */
    private Activity play(int videoId) {
        return open(VideoPlayActivity.class, videoId);
    }

    /**
     * Passes the id as the int extra "id", the same extra assertPlays checks on the intents the
     * lists start.
     */
    private Activity open(Class<? extends Activity> screen, int id) {
        Activity activity = app.open(new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("id", id));
        app.settle();
        return activity;
    }

    private static void assertBefore(List<String> texts, String first, String second) {
        // The contains check is needed because indexOf gives -1 for a missing text: with first
        // missing and second at index 4, -1 < 4 alone would pass.
        assertTrue(texts.toString(), texts.contains(first) && texts.indexOf(first) < texts.indexOf(second));
    }

    private static void assertPlays(Intent intent, int videoId) {
        assertNotNull("nothing started", intent);
        assertEquals(VideoPlayActivity.class.getName(), intent.getComponent().getClassName());
        // The -1 default makes a missing id extra fail, since video ids here start at 1.
        assertEquals(videoId, intent.getIntExtra("id", -1));
        // The serialized Video must carry the same id as the int extra.
        assertEquals(Integer.valueOf(videoId), ((Video) intent.getSerializableExtra("video")).getId());
    }

    private static View row(Activity activity, String text) {
        View row = App.find(activity, text);
        // Climbs from the text up to the direct child of the RecyclerView, which is the row that
        // takes clicks and long presses; the text must sit inside a list row.
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        return row;
    }

    private static void tapRow(Activity activity, String text) {
        App.tap(row(activity, text));
    }

    private static void longPress(Activity activity, String text) {
        row(activity, text).performLongClick();
        App.idle();
    }

    private static void button(int which) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(which).performClick();
        App.idle();
    }

    /** Taps a page tab and lets the pager come to rest on the page. */
    private void selectTab(Activity activity, String title) {
        // The tab title's parent is the tab view that takes the tap.
        App.tap((View) App.find(activity, title).getParent());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // a device ends the page scroll while drawing frames
        ((ViewPager) activity.findViewById(R.id.pages)).computeScroll();
        app.settle();
    }

    /** Pulls the screen's list down past the refresh distance and lets go. */
    private void pull(Activity activity) {
        View swipe = activity.findViewById(R.id.swipe_refresh);
        // Every event uses the same time t for its down and event times.
        long t = SystemClock.uptimeMillis();
        float x = swipe.getWidth() / 2f;
        // Down at y 20, then moves from 60 to 980 in 40-pixel steps (24 moves), then up at 1000: a
        // drag of 980 pixels down the middle of the view.
        swipe.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, 20, 0));
        for (int y = 60; y <= 1000; y += 40) {
            swipe.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, x, y, 0));
        }
        swipe.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, x, 1000, 0));
        // One second of main looper time lets the refresh start before settling waits on its
        // request.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        app.settle();
    }

    /**
     * Counts lines by prefix, so a request path followed by a query string is still counted.
     */
    private static int count(List<String> lines, String prefix) {
        int n = 0;
        for (String line : lines) {
            if (line.startsWith(prefix)) {
                n++;
            }
        }
        return n;
    }

    private static List<Integer> ids(List<ListItem> items) {
        List<Integer> ids = new ArrayList<Integer>();
        for (ListItem item : items) {
            // Items with no video are skipped, so only video ids are compared.
            if (item.getVideo() != null) {
                ids.add(item.getVideo().getId());
            }
        }
        return ids;
    }

    /** The user's watch history as the server now holds it, newest first. */
    private static List<Integer> recent() {
        try {
            // Reads the first 50 entries from offset 0, more than the two at most that any test
            // reads back through this helper.
            return ids(DefaultApi.getInstance().usersUserIdRecentVideosGet(USER, 0, 50, "show", null, new ArrayList<org.apache.http.Header>()));
        } catch (Exception e) {
            // A failed request becomes a test failure carrying the cause instead of a checked
            // exception the tests would have to declare.
            throw new AssertionError(e);
        }
    }

    private static List<Integer> later() {
        try {
            // Unlike recent(), this list is asked for its first page with a null start instead of
            // 0.
            return ids(DefaultApi.getInstance().usersUserIdDelayVideosGet(USER, null, 50, "show", null, new ArrayList<org.apache.http.Header>()));
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    private static List<Integer> liked() {
        try {
            List<Integer> ids = new ArrayList<Integer>();
            // This endpoint returns Videos directly rather than ListItems, so ids are taken
            // without the filtering of ids().
            for (Video video : DefaultApi.getInstance().usersUserIdLikeVideosGet(USER, true, null, 50, "show", null, new ArrayList<org.apache.http.Header>())) {
                ids.add(video.getId());
            }
            return ids;
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }
}
