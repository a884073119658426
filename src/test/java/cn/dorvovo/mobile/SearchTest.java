/*
 * Drives the search screen end to end under Robolectric: each test logs in, reaches SearchActivity
 * from the discover tab, types keywords and presses Enter. It then checks the texts on screen and
 * the GET lines in the server's log. All helpers share the App created in setUp and stopped in
 * tearDown, and they must run in order: home() logs in and launches, openSearch() opens the
 * screen, and searchFor() searches. Paging and pull animations only advance as frames() draws the
 * window, so each gesture is followed by frames.
 */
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
import android.os.Looper;
import android.os.SystemClock;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageButton;

import io.swagger.client.api.DefaultApi;
import io.swagger.client.model.IndexPageSeg;
import io.swagger.client.model.Show;
import io.swagger.client.model.Video;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collections;
import java.util.List;

import cn.dorvovo.mobile.gui.SearchActivity;
import cn.dorvovo.mobile.gui.ShowDetailActivity;
import cn.dorvovo.mobile.gui.VideoListActivity;
import cn.dorvovo.mobile.gui.VideoPlayActivity;
import cn.dorvovo.mobile.gui.fragment.DiscoverNewFragment;
import cn.dorvovo.mobile.widget.SuperSwipeRefreshLayout;

/**
 * Search: keywords on SearchActivity's shows and videos pages, what their results open,
 * and the index page's search segment opening VideoListActivity.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchTest {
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
    public void enterSearchesShowsAndVideosWithTheirCountsAndHidesTheKeyboard() {
        Activity search = openSearch(R.id.search);
        EditText keywords = (EditText) search.findViewById(R.id.keywords);
        InputMethodManager keyboard = (InputMethodManager) search.getSystemService(Context.INPUT_METHOD_SERVICE);
        // The keyboard is shown first, so the later assertion proves the search hid it rather than
        // that it never appeared.
        keyboard.showSoftInput(keywords, 0);

        // Each expected show title contains just one of the two space-separated words, so both
        // words take part in the search.
        searchFor(search, "日记 合集");

        assertFalse(shadowOf(keyboard).isSoftInputVisible());
        List<String> shows = App.texts(search);
        assertTrue(shows.toString(), shows.containsAll(Arrays.asList("共找到2个结果", "喵星人日记", "萌宠搞笑合集")));
        // The shows page is shown first; switching to the videos tab gives the second page's
        // texts.
        showPage(search, "视频");
        List<String> videos = App.texts(search);
        assertTrue(videos.toString(), videos.containsAll(Arrays.asList("共找到11个结果", "三只小猫抢食", "萌宠搞笑合集 第4弹")));
    }

    @Test
    public void aPullRepeatsTheSearchAndItsSpinnerStops() {
        Activity search = openSearch(R.id.search);
        searchFor(search, "日记 合集");
        // Counts every /search/ request so far, so the pull's own requests are measured as the
        // difference.
        int before = requests("/search/").size();

        pull(search);
        app.settle();

        // The single pull must add exactly two /search/ requests; one more or one fewer fails.
        assertEquals(before + 2, requests("/search/").size());
        assertFalse(((SuperSwipeRefreshLayout) search.findViewById(R.id.swipe_refresh)).isRefreshing());
        assertTrue(App.shows(search, "共找到2个结果"));
    }

    @Test
    public void aBlankKeywordSearchesNothingAndAPullThenOnlyStopsTheSpinner() {
        Activity search = openSearch(R.id.search);
        // A keyword of only spaces counts as blank, so no request may reach the server.
        searchFor(search, "   ");
        pull(search);
        app.settle();

        // The prefix "/search" has no trailing slash, so this also catches /searchQuery requests.
        assertEquals(Collections.emptyList(), requests("/search"));
        assertFalse(((SuperSwipeRefreshLayout) search.findViewById(R.id.swipe_refresh)).isRefreshing());
        // Every result count line starts with this prefix, so none may appear.
        assertFalse(App.texts(search).toString(), App.texts(search).stream().anyMatch(t -> t.startsWith("共找到")));
    }

    @Test
    public void scrollingToTheEndLoadsTheNextPageAndANewSearchStartsOver() {
        Activity search = openSearch(R.id.search);
        searchFor(search, "每日一笑");
        showPage(search, "视频");
        assertTrue(App.shows(search, "共找到205个结果"));
        RecyclerView list = (RecyclerView) search.findViewById(R.id.video_list);
        // The first load holds 20 rows, far fewer than the 205 results.
        assertEquals(20, list.getAdapter().getItemCount());

        // Scrolling far past the end reaches the last row, which loads the next page.
        list.scrollBy(0, 100000);
        app.settle();
        // The trailing & anchors the value: "skip=200&" contains "skip=20" but not "skip=20&". The
        // page starts at the 20 rows already loaded.
        assertTrue(last(requests("/search/videos")).contains("skip=20&"));
        // 20 rows plus a page of 20 gives 40.
        assertEquals(40, list.getAdapter().getItemCount());

        int before = requests("/search/").size();
        pull(search);
        app.settle();
        assertEquals("a drag down on a scrolled list scrolls it back", before, requests("/search/").size());

        searchFor(search, "每日一笑");
        // Searching the same keywords again starts at skip=0 and replaces the 40 rows with a first
        // page of 20.
        assertTrue(last(requests("/search/videos")).contains("skip=0&"));
        assertEquals(20, list.getAdapter().getItemCount());
    }

    @Test
    public void aFailedSearchShowsTheRetryPanelWhoseTapSearchesAgain() {
        Activity search = openSearch(R.id.search);
        // Port 1 on loopback makes the search fail to connect. DefaultApi is a shared instance, so
        // the base path has to be restored before the retry.
        DefaultApi.getInstance().setBasePath("http://127.0.0.1:1");
        searchFor(search, "日记 合集");
        assertTrue(App.texts(search).toString(), App.shows(search, "加载失败，点击重试"));

        DefaultApi.getInstance().setBasePath(app.server.baseUrl());
        // The tap goes to the failure text's parent view, not to the text itself.
        App.tap((View) App.find(search, "加载失败，点击重试").getParent());
        app.settle();

        assertFalse(App.shows(search, "加载失败，点击重试"));
        assertTrue(App.texts(search).toString(), App.shows(search, "喵星人日记"));
    }

    @Test
    public void aShowOpensItsDetailSubscribesAtOnceAndUnsubscribesOnlyAfterAConfirm() throws Exception {
        // Enters through the title bar's search entry, the other route openSearch supports.
        Activity search = openSearch(R.id.title);
        searchFor(search, "日记 合集");

        // Subscribing takes effect on the first tap, with no dialog.
        App.tap(subscribeButton(search, "萌宠搞笑合集"));
        app.settle();
        // Draws frames so the button's icon settles before its drawable is compared.
        frames(search);
        // follows() reads the server, so this checks the subscription was saved and not only
        // shown.
        assertTrue(follows().contains("萌宠搞笑合集"));
        assertEquals(R.drawable.anim_small_submit, icon(subscribeButton(search, "萌宠搞笑合集")));

        App.tap(subscribeButton(search, "喵星人日记"));
        // Declining the confirm must leave the follow in place.
        answer(DialogInterface.BUTTON_NEGATIVE);
        assertTrue(follows().contains("喵星人日记"));
        App.tap(subscribeButton(search, "喵星人日记"));
        answer(DialogInterface.BUTTON_POSITIVE);
        app.settle();
        frames(search);
        assertFalse(follows().contains("喵星人日记"));
        assertEquals(R.drawable.submit_s0001, icon(subscribeButton(search, "喵星人日记")));

        // Taps the row itself, not its subscribe button, to open the detail screen.
        App.tap(rowOf(App.find(search, "喵星人日记")));
        Intent next = App.started(search);
        assertEquals(ShowDetailActivity.class.getName(), next.getComponent().getClassName());
        // The detail screen receives the whole Show in the "data" extra, here the show with id 13.
        assertEquals(Integer.valueOf(13), ((Show) next.getSerializableExtra("data")).getId());
        Activity detail = app.open(next);
        app.settle();
        assertTrue(App.texts(detail).toString(), App.shows(detail, "记录猫主子们的日常。"));
    }

    @Test
    public void aVideoResultOpensThePlayer() {
        Activity search = openSearch(R.id.search);
        searchFor(search, "日记 合集");
        showPage(search, "视频");

        App.tap(rowOf(App.find(search, "三只小猫抢食")));
        Intent next = App.started(search);
        assertEquals(VideoPlayActivity.class.getName(), next.getComponent().getClassName());
        // The player receives a serialized Video in the "video" extra.
        assertEquals("三只小猫抢食", ((Video) next.getSerializableExtra("video")).getName());
        Activity play = app.open(next);
        app.settle();
        assertTrue(App.texts(play).toString(), App.shows(play, "三只小猫抢食"));
    }

    @Test
    public void theIndexSearchSegmentListsItsQueryInVideoList() {
        Activity home = home();
        RecyclerView flow = (RecyclerView) home.findViewById(R.id.list_flow);
        // Counts rows whose view type is 2; the second such row is the one tapped.
        int headers = 0;
        // Walks positions one by one and scrolls each into view, so its holder is bound and
        // findViewHolderForAdapterPosition can return it.
        for (int p = 0; headers < 2; p++) {
            flow.scrollToPosition(p);
            App.idle();
            // Because of the &&, headers grows only on type-2 rows; at the second one the tap
            // happens and the loop condition ends the walk.
            if (flow.getAdapter().getItemViewType(p) == 2 && ++headers == 2) {
                App.tap(flow.findViewHolderForAdapterPosition(p).itemView);
            }
        }

        Intent next = App.started(home);
        assertEquals(VideoListActivity.class.getName(), next.getComponent().getClassName());
        // The action extra carries the enum's ordinal, not its name.
        assertEquals(IndexPageSeg.ActionTypeEnum.search.ordinal(), next.getIntExtra("action", -1));
        assertEquals("猫 狗", next.getStringExtra("data"));
        assertEquals(6, next.getIntExtra("searchsize", -1));
        Activity list = app.open(next);
        app.settle();

        // The query is sent as URL-safe Base64 of the UTF-8 bytes. Padding '=' appears as %3D in
        // the logged URL, and the trailing & keeps a longer q from matching.
        String q = Base64.getUrlEncoder().encodeToString("猫 狗".getBytes(StandardCharsets.UTF_8));
        assertTrue(last(requests("/searchQuery/videos")).contains("q=" + q.replace("=", "%3D") + "&"));
        List<String> texts = App.texts(list);
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("萌宠来了", "猫和狗的友谊", "狗狗和猫咪抢窝")));
    }

    /** Home after a login and a restart, as the launcher reaches it. */
    private Activity home() {
        // Logging in and then restarting the session makes the next launch start as a logged-in
        // user.
        app.login("13800000001", "123456");
        App.restartSession();
        Activity home = app.follow(app.launch(), 3000);
        app.settle();
        return home;
    }

    /** The discover tab's search icon (R.id.search) or its title bar's search entry (R.id.title). */
    private Activity openSearch(int entry) {
        Activity home = home();
        TabLayout tabs = (TabLayout) home.findViewById(R.id.tabs);
        // Taps the second tab view in the strip, whose page holds DiscoverNewFragment.
        App.tap(((ViewGroup) tabs.getChildAt(0)).getChildAt(1));
        app.settle();
        View discover = null;
        // Looks through the attached fragments for the discover fragment's view; if several match,
        // the last one wins.
        for (Fragment fragment : ((FragmentActivity) home).getSupportFragmentManager().getFragments()) {
            if (fragment instanceof DiscoverNewFragment) {
                discover = fragment.getView();
            }
        }
        App.tap(discover.findViewById(entry));
        Activity search = app.follow(home);
        // Fails fast here if the entry opened some other screen.
        assertTrue(search instanceof SearchActivity);
        return search;
    }

    /** Types the keywords and presses Enter. */
    private void searchFor(Activity search, String keywords) {
        EditText input = (EditText) search.findViewById(R.id.keywords);
        input.setText(keywords);
        // Sends both key down and key up, as a real key press does; settle then waits for the
        // search responses.
        input.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        input.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        app.settle();
    }

    /** Taps a tab of the search screen and lets the pager scroll to its page. */
    private static void showPage(Activity activity, String tab) {
        // Tabs are found by their label text; the tap goes to the label's parent.
        App.tap((View) App.find(activity, tab).getParent());
        frames(activity);
    }

    /** Pulls the refresh layout down with a finger and lets go. */
    private static void pull(Activity activity) {
        View layout = activity.findViewById(R.id.swipe_refresh);
        // All events share one down time t, and each event's time grows with y.
        long t = SystemClock.uptimeMillis();
        float x = layout.getWidth() / 2f;
        // The finger goes down 10 px from the top, makes 20 moves in 40 px steps from 30 to 790,
        // and lifts at 810.
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, 10, 0));
        for (int y = 30; y <= 810; y += 40) {
            layout.dispatchTouchEvent(MotionEvent.obtain(t, t + y, MotionEvent.ACTION_MOVE, x, y, 0));
        }
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 900, MotionEvent.ACTION_UP, x, 810, 0));
        frames(activity);
    }

    /** Draws the window frame by frame for a second: paging and the pull's animations move on draws. */
    private static void frames(Activity activity) {
        // A 1x1 bitmap is enough, since only the draw calls matter and not the pixels.
        Canvas canvas = new Canvas(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888));
        // Runs 60 frames of 16 ms, about a second of main looper time, with one full draw per
        // frame.
        for (int i = 0; i < 60; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            activity.getWindow().getDecorView().draw(canvas);
        }
        // Runs whatever the last frame posted.
        App.idle();
    }

    private static void answer(int button) {
        // Takes the newest dialog, the confirm that the previous tap opened.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        assertTrue(dialog.isShowing());
        dialog.getButton(button).performClick();
        App.idle();
    }

    private static View subscribeButton(Activity search, String show) {
        // Searches inside the row that holds the show's name, so each show gets its own button.
        return rowOf(App.find(search, show)).findViewById(R.id.subscribe);
    }

    private static int icon(View button) {
        // Returns the drawable resource the button's current image was created from.
        return shadowOf(((ImageButton) button).getDrawable()).getCreatedFromResId();
    }

    /** The list row holding a view. */
    private static View rowOf(View view) {
        // Climbs to the ancestor sitting directly under a RecyclerView, which is the row.
        while (!(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        return view;
    }

    /** The names of user 1's followed shows, as the server now holds them. */
    private static List<String> follows() throws Exception {
        List<String> names = new ArrayList<String>();
        // Reads the follows from the server each time, not from the screen.
        for (Show show : DefaultApi.getInstance().usersUserIdFollowShowsGet(1, true, null, null, 0, 50)) {
            names.add(show.getName());
        }
        return names;
    }

    /** The server's log lines of requests to a path. */
    private List<String> requests(String path) {
        List<String> lines = new ArrayList<String>();
        for (String line : app.server.log()) {
            // Only matches GET lines whose path starts with the prefix, so "/search/" leaves out
            // "/searchQuery/".
            if (line.startsWith("GET " + path)) {
                lines.add(line);
            }
        }
        return lines;
    }

    private static String last(List<String> lines) {
        // Returns the most recent matching line; the list must not be empty, or get(-1) throws.
        return lines.get(lines.size() - 1);
    }
}
