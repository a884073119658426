/*
 * Checks the recommendation feed against the test server, reached the way a user reaches it:
 * openFeed logs in as user 1, launches to Home and taps the index page's recommend entrance. Tests
 * then scroll the feed's RecyclerView, tap rows or showbox subscribe buttons and check the intents
 * started, the drawables shown and, through DefaultApi, the server's followed shows and request
 * log.
 */
package cn.dorvovo.mobile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;


import io.swagger.client.api.DefaultApi;
import io.swagger.client.model.Show;
import io.swagger.client.model.Showbox;
import io.swagger.client.model.Video;

import java.util.ArrayList;
import java.util.List;

import cn.dorvovo.mobile.gui.HomeActivity;
import cn.dorvovo.mobile.gui.RecommendActivity;
import cn.dorvovo.mobile.gui.ShowBoxActivity;
import cn.dorvovo.mobile.gui.ShowDetailActivity;
import cn.dorvovo.mobile.gui.TopicDetailActivity;
import cn.dorvovo.mobile.gui.VideoPlayActivity;

/** The recommendation feed, reached from the recommend entrance of the index page. */
@RunWith(RobolectricTestRunner.class)
public class RecommendTest {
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
    public void theFeedShowsTheRecommendationsAndPagesToTheirEnd() {
        // The first page must show video 205 and the heading text.
        Activity feed = openFeed();
        assertTrue(App.texts(feed).toString(), App.shows(feed, "每日一笑 第205期"));
        assertTrue(App.shows(feed, "今日热门"));
        RecyclerView list = (RecyclerView) feed.findViewById(R.id.list_flow);
        // Scrolls 400 pixels at a time, at most 60 times, stopping once the list cannot scroll
        // further down.
        for (int i = 0; i < 60 && list.canScrollVertically(1); i++) {
            list.scrollBy(0, 400);
            app.settle();
        }
        // The last of the 24 recommendations, and nothing after it again.
        assertTrue(App.texts(feed).toString(), App.shows(feed, "萌宠搞笑合集 第4弹"));
        // After reaching the end, video 205 must no longer show: it scrolled away and was not
        // added again below.
        assertFalse(App.texts(feed).toString(), App.shows(feed, "每日一笑 第205期"));
        int pages = 0;
        // Requests with latest=false are counted in the server log; exactly two are allowed, so a
        // further one would mean the feed kept asking past its end.
        for (String line : app.server.log()) {
            if (line.startsWith("GET /users/1/flow/recommend2?latest=false")) {
                pages++;
            }
        }
        assertEquals(2, pages);
    }

    @Test
    public void tapsOpenTheRecommendedVideoShowShowboxAndTopic() {
        Activity feed = openFeed();
        // scrollTo only scrolls down, so the four targets must be visited in the order they appear
        // in the feed.
        tapRow(scrollTo(feed, "每日一笑 第205期"));
        Intent video = App.started(feed);
        assertEquals(VideoPlayActivity.class.getName(), video.getComponent().getClassName());
        Video played = (Video) video.getSerializableExtra("video");
        assertEquals("每日一笑 第205期", played.getName());
        // The int extra and the Video's id must match.
        assertEquals((int) played.getId(), video.getIntExtra("id", -1));

        tapRow(scrollTo(feed, "《喵星人日记》"));
        Intent show = App.started(feed);
        assertEquals(ShowDetailActivity.class.getName(), show.getComponent().getClassName());
        assertEquals(13, show.getIntExtra("id", -1));

        tapRow(scrollTo(feed, "编辑推荐"));
        Intent showbox = App.started(feed);
        assertEquals(ShowBoxActivity.class.getName(), showbox.getComponent().getClassName());
        // The whole showbox travels as the serializable "data" extra, checked by its name.
        assertEquals("周末必看", ((Showbox) showbox.getSerializableExtra("data")).getName());

        tapRow(scrollTo(feed, "你家的猫主子有什么怪癖？"));
        Intent topic = App.started(feed);
        assertEquals(TopicDetailActivity.class.getName(), topic.getComponent().getClassName());
        assertEquals(2, topic.getIntExtra("id", -1));
    }

    @Test
    public void aShowboxShowIsSubscribedAtOnceAndUnsubscribedAfterConfirming() throws Exception {
        Activity feed = openFeed();
        scrollTo(feed, "编辑推荐");
        // Tapping the subscribe button of a show not yet followed takes effect at once, with no
        // dialog.
        ImageButton subscribe = subscribeButton(feed, "三分钟看电影");
        App.tap(subscribe);
        app.settle();
        // The button is looked up again after settling rather than reusing subscribe, so the check
        // reads whichever view now shows that show.
        assertEquals(R.drawable.anim_small_submit, shadowOf(subscribeButton(feed, "三分钟看电影").getDrawable()).getCreatedFromResId());
        assertTrue(followed().contains("三分钟看电影"));

        // A show already followed asks first; only the positive button unfollows it and resets its
        // icon.
        App.tap(subscribeButton(feed, "每日一笑"));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        App.tap(dialog.getButton(AlertDialog.BUTTON_POSITIVE));
        app.settle();
        assertFalse(followed().contains("每日一笑"));
        assertEquals(R.drawable.submit_s0001, shadowOf(subscribeButton(feed, "每日一笑").getDrawable()).getCreatedFromResId());
    }

    /** Logged in as the richest user: Home, then the recommend entrance of the index page's banner. */
    private Activity openFeed() {
        // The login happens before the restarted launch, so the feed is user 1's, matching the
        // follow list and the log paths read by the tests.
        app.login("13800000001", "123456");
        App.restartSession();
        Activity home = app.follow(app.launch(), 3000);
        assertTrue(home instanceof HomeActivity);
        app.settle();
        App.tap(home.findViewById(R.id.recommend_enter_layout));
        Activity feed = app.follow(home);
        assertTrue(feed instanceof RecommendActivity);
        app.settle();
        return feed;
    }

    private List<String> followed() throws Exception {
        List<String> names = new ArrayList<String>();
        // Reads user 1's followed shows, up to 50, from offset 0.
        for (Show show : DefaultApi.getInstance().usersUserIdFollowShowsGet(1, true, null, null, 0, 50)) {
            names.add(show.getName());
        }
        return names;
    }

    /** Scrolls the feed down until a row shows the text. */
    private View scrollTo(Activity feed, String text) {
        RecyclerView list = (RecyclerView) feed.findViewById(R.id.list_flow);
        // At most 40 steps of 300 pixels, stopping as soon as the text shows.
        for (int i = 0; i < 40 && !App.shows(feed, text); i++) {
            list.scrollBy(0, 300);
            app.settle();
        }
        return App.find(feed, text);
    }

    /** A finger on a row's text: the tap lands on the nearest view around it that takes clicks. */
    private static void tapRow(View text) {
        View row = text;
        // Climbs until a clickable view, so the tap lands on the row's handler rather than on the
        // text view.
        while (!row.isClickable()) {
            row = (View) row.getParent();
        }
        App.tap(row);
    }

    /** The subscribe button beside a show's name in a shown showbox row. */
    private static ImageButton subscribeButton(Activity feed, String show) {
        RecyclerView list = (RecyclerView) feed.findViewById(R.id.list_flow);
        // Only the rows attached now are searched, so the showbox must already be scrolled into
        // view.
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            // A showbox row holds three show slots; rows without them give null and are skipped.
            for (int slot : new int[] {R.id.show1, R.id.show2, R.id.show3}) {
                View item = row.findViewById(slot);
                // contentEquals compares the label's CharSequence directly, without turning it
                // into a String.
                if (item != null && show.contentEquals(((TextView) item.findViewById(R.id.show_name)).getText())) {
                    return (ImageButton) item.findViewById(R.id.subscribe);
                }
            }
        }
        // Fails the test when no shown showbox row holds that show.
        throw new AssertionError("no showbox shows " + show);
    }
}
