/*
 * Robolectric tests that drive the catalogue screens with taps, scrolls and intents, then check
 * the texts on screen, the intent the next started screen receives and the requests in the app's
 * server log. setUp gives each test a fresh App and tearDown stops it. Most tests log in as user 1
 * first. A screen is either opened directly with the extras its callers pass, or reached from home
 * by tapping and following the started screen. The helpers find rows and tap targets, read what
 * was started or shared, and count logged requests or the shows user 1 follows on the server.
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
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.PopupWindow;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import cn.dorvovo.mobile.adapter.CategoryPagerAdapter;
import cn.dorvovo.mobile.gui.AlbumActivity;
import cn.dorvovo.mobile.gui.AlbumVideoActivity;
import cn.dorvovo.mobile.gui.CategoryDetailActivity;
import cn.dorvovo.mobile.gui.LoginActivity;
import cn.dorvovo.mobile.gui.ShowBoxActivity;
import cn.dorvovo.mobile.gui.ShowBoxPageActivity;
import cn.dorvovo.mobile.gui.ShowDetailActivity;
import cn.dorvovo.mobile.gui.VideoListActivity;
import cn.dorvovo.mobile.gui.VideoPlayActivity;

import com.dorvovo.presenter.presenter.LoginSession;

import io.swagger.client.api.DefaultApi;
import io.swagger.client.model.IndexPageSeg;
import io.swagger.client.model.Show;
import io.swagger.client.model.Showbox;
import io.swagger.client.model.Video;

import java.io.Serializable;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The catalogue: a show and its episode ranges, show boxes and the list of them, albums, a
 * category with its subcategory tabs, and the video lists of the home segments.
 */
@RunWith(RobolectricTestRunner.class)
public class CatalogueTest {
    /**
     * Made new by setUp before each test and stopped by tearDown after it; count reads its
     * server's request log.
     */
    private App app;

    @Before
    public void setUp() {
        app = App.start();
    }

    @After
    public void tearDown() {
        app.stop();
    }

    // ---- show detail --------------------------------------------------------------------------

    @Test
    public void aShowOpensOnItsLastRangeNewestFirstAndPlaysFromAPickedRange() {
        app.login("13800000001", "123456");
        // as a push or a recommendation opens a show: by its id
        Activity detail = app.open(intent(ShowDetailActivity.class).putExtra("id", 1));
        app.settle();
        assertEquals("每日一笑", title(detail));
        // Every text the screen shows, in view order; the order matters to the before checks
        // below.
        List<String> texts = App.texts(detail);
        assertTrue(texts.toString(), texts.contains("每天一期，三分钟笑出腹肌。"));
        // 205 episodes: 40 a page, the last page first
        assertEquals(Arrays.asList("201-205集", "161-200集", "121-160集", "81-120集", "41-80集", "1-40集"), ranges(texts));
        // 205 = 5 × 40 + 5 gives six ranges, and the screen opens on the last one, 201-205, newest
        // first; episode 200 belongs to the next range, so it must not be listed yet.
        assertTrue(texts.toString(), before(texts, "每日一笑 第205期", "每日一笑 第201期"));
        assertFalse(texts.contains("每日一笑 第200期"));

        // The range label's text may not take clicks itself, so clickable climbs to the view that
        // does.
        App.tap(clickable(App.find(detail, "161-200集")));
        app.settle();
        texts = App.texts(detail);
        // Picking 161-200 replaces the episodes on the same screen, again newest first, and the
        // 201-205 episodes go away.
        assertTrue(texts.toString(), before(texts, "每日一笑 第200期", "每日一笑 第199期"));
        assertFalse(texts.contains("每日一笑 第205期"));

        // The player start is read straight after the tap; played fails unless VideoPlayActivity
        // was started with this episode under "video".
        App.tap(clickable(App.find(detail, "每日一笑 第199期")));
        assertEquals("每日一笑 第199期", played(detail).getName());
    }

    @Test
    public void unsubscribingAShowWaitsForTheConfirmAndSubscribingDoesNot() throws Exception {
        app.login("13800000001", "123456");
        // as a show box row opens it: the whole show under "data"
        Show show = DefaultApi.getInstance().showsShowIdGet(1, true, "isSubscribe", null);
        // The screen gets a whole Show under "data" instead of an id, as when a show box row opens
        // it.
        Activity detail = app.open(intent(ShowDetailActivity.class).putExtra("data", show));
        app.settle();

        App.tap(detail.findViewById(R.id.subscribe));
        // User 1 already follows show 1, so the first tap only raises a confirm dialog.
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(confirm.isShowing());
        // Settling while the dialog is open proves that nothing is sent before the answer: the
        // server still lists show 1.
        app.settle();
        assertTrue(follows().contains(1));
        // Only the positive button sends the unsubscribe.
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        app.settle();
        assertFalse(follows().contains(1));
        // The subscribe button's image after an unsubscribe, checked by its resource id.
        assertEquals(R.drawable.submit0001, icon(detail.findViewById(R.id.subscribe)));

        // The show is now unfollowed, so this tap subscribes at once.
        App.tap(detail.findViewById(R.id.subscribe));
        app.settle();
        assertTrue(follows().contains(1));
        // The latest dialog is still the earlier, dismissed one, which shows that subscribing
        // opened no new dialog.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(R.drawable.anim_submit, icon(detail.findViewById(R.id.subscribe)));
    }

    @Test
    public void aShowTheServerDoesNotKnowShowsItsMessageAndTheRetryPanel() {
        // No login here; the server knows no show 99.
        Activity detail = app.open(intent(ShowDetailActivity.class).putExtra("id", 99));
        app.settle();
        // The server's error message for an unknown show reaches the user as a toast.
        assertEquals("节目不存在", ShadowToast.getTextOfLatestToast());
        View retry = detail.findViewById(R.id.error_layout);
        assertTrue(retry.isShown());
        // Tapping the error panel repeats the request, so the log holds two of them.
        App.tap(retry);
        app.settle();
        // The trailing "?" keeps longer ids such as /shows/990 from matching the prefix.
        assertEquals(2, count("GET /shows/99?"));
    }

    // ---- show box -----------------------------------------------------------------------------

    @Test
    public void aShowBoxListsItsShowsToSubscribeOpenAndShare() {
        app.login("13800000001", "123456");
        // as a push or a recommendation opens a box: by its id
        Activity box = app.open(intent(ShowBoxActivity.class).putExtra("id", 1));
        app.settle();
        assertEquals("周末必看", title(box));
        // The box header image is fetched once, with a blur operation appended to its URL.
        assertEquals(1, count("GET /files/images/showbox-1.png?imageMogr2/blur"));
        List<String> texts = App.texts(box);
        // A show row also shows its latest episode, after "最近更新:" and two spaces.
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("每日一笑", "最近更新:  每日一笑 第205期", "三分钟看电影", "喵星人日记", "家常菜谱")));

        // Show 4 is not followed, so its button subscribes with no dialog.
        App.tap(row(box, "三分钟看电影").findViewById(R.id.subscribe));
        app.settle();
        assertTrue(follows().contains(4));
        // Show 1 is followed, so its button asks first and confirm answers yes.
        App.tap(row(box, "每日一笑").findViewById(R.id.subscribe));
        confirm();
        app.settle();
        assertFalse(follows().contains(1));

        // Opening a show from a box passes the whole Show under "data", not its id.
        App.tap(clickable(App.find(box, "喵星人日记")));
        assertEquals("喵星人日记", ((Show) opened(box, ShowDetailActivity.class, "data")).getName());

        // share returns what the share step was given, which holds the box link with this box's
        // id.
        assertTrue(share(box).contains("http://www.clipshare.example/share/showbox?id=1"));
    }

    @Test
    @Config(qualifiers = "w360dp-h320dp-xhdpi")
    public void aShowBoxAsksForItsNextShowsAtTheEndOfItsList() {
        // a short screen, so that the box's four shows fill more than it
        Activity box = app.open(intent(ShowBoxActivity.class).putExtra("id", 1));
        app.settle();
        // The first load brought the box's four shows, so reaching the end asks the server for the
        // next ten, skipping those four.
        scrollToEnd((RecyclerView) box.findViewById(R.id.show_list));
        app.settle();
        assertEquals(1, count("GET /showboxes/1/shows?isPublished=true&skip=4&limit=10"));
    }

    // ---- the list of show boxes ---------------------------------------------------------------

    @Test
    public void theShowBoxListPreviewsThreeShowsABoxToOpenOrFollowAndPages() {
        app.login("13800000001", "123456");
        // as the show box entry opens it: no extras, every box
        Activity page = app.open(intent(ShowBoxPageActivity.class));
        app.settle();
        List<String> texts = App.texts(page);
        // Worked example: the box 周末必看 holds four shows (每日一笑, 三分钟看电影, 喵星人日记, 家常菜谱), but between
        // its title and the next box title only the first three appear.
        assertTrue(texts.toString(), texts.subList(texts.indexOf("周末必看"), texts.indexOf("萌宠专区"))
                .equals(Arrays.asList("周末必看", "每日一笑", "三分钟看电影", "喵星人日记")));

        View pets = row(page, "萌宠专区");
        // Each preview slot in a box row has its own show icon and subscribe button; the icon
        // opens the show.
        App.tap(pets.findViewById(R.id.show2).findViewById(R.id.show_icon));
        assertEquals("汪星人出没", ((Show) opened(page, ShowDetailActivity.class, "data")).getName());
        // The slot's button follows show 14 straight away, with no dialog.
        App.tap(pets.findViewById(R.id.show2).findViewById(R.id.subscribe));
        app.settle();
        assertTrue(follows().contains(14));

        RecyclerView list = (RecyclerView) page.findViewById(R.id.showbox_list);
        scrollToEnd(list);
        app.settle();
        // The first page held six boxes, so the next request skips six.
        assertEquals(1, count("GET /showboxes?skip=6&"));
        scrollToEnd(list);
        // After the second page the list has nothing left to load, and its end shows "没有更多了".
        assertTrue(App.texts(page).toString(), App.shows(page, "没有更多了"));

        // Back to the top so that the 萌宠专区 row is laid out again before row looks it up and taps
        // it.
        list.scrollToPosition(0);
        App.idle();
        App.tap(row(page, "萌宠专区"));
        Activity box = app.follow(page);
        app.settle();
        // A box opened from the list gets the whole Showbox under "data", and its title comes from
        // that.
        assertEquals("萌宠专区", ((Showbox) box.getIntent().getSerializableExtra("data")).getName());
        assertEquals("萌宠专区", title(box));
        assertTrue(App.texts(box).toString(), App.texts(box).containsAll(Arrays.asList("喵星人日记", "汪星人出没", "萌宠搞笑合集")));
    }

    @Test
    public void theRecommendedShowBoxesAreOnlyTheRecommendedOnes() {
        // as the empty list of followed shows opens it
        Activity page = app.open(intent(ShowBoxPageActivity.class).putExtra("recommend", true));
        // With "recommend" set, only recommended boxes are listed.
        app.settle();
        List<String> texts = App.texts(page);
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("周末必看", "萌宠专区", "听歌时间")));
        // 吃货天堂 exists on the server (another test opens it by id 3) but is not recommended, so it
        // must be absent.
        assertFalse(texts.toString(), texts.contains("吃货天堂"));
    }

    @Test
    public void followingAPreviewShowLoggedOutGoesToLogin() {
        // Logged out explicitly, so the following tap finds no session.
        LoginSession.getInstance().logout();
        Activity page = app.open(intent(ShowBoxPageActivity.class));
        app.settle();
        App.tap(row(page, "萌宠专区").findViewById(R.id.show2).findViewById(R.id.subscribe));
        // A logged-out tap on a preview subscribe starts login instead.
        assertEquals(LoginActivity.class.getName(), App.started(page).getComponent().getClassName());
        // No path with /followShows/ appears, whatever the method, so no follow was even tried.
        assertEquals(0, count("/followShows/"));
    }

    // ---- albums -------------------------------------------------------------------------------

    @Test
    public void albumsOpenFromDiscoverWithTheirDescriptionVideosAndShare() {
        Activity home = discover();
        // The "更多" of the album section on the discover tab.
        App.tap(App.find(home, "更多"));
        Activity albums = app.follow(home);
        app.settle();
        List<String> texts = App.texts(albums);
        // An album row shows its author and its video count as "author · 共N个视频".
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("年度爆笑合集", "小编阿笑 · 共9个视频", "治愈系萌宠", "下饭电影解说")));

        App.tap(clickable(App.find(albums, "治愈系萌宠")));
        Activity album = app.follow(albums);
        app.settle();
        texts = App.texts(album);
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("治愈系萌宠", "共8个视频", "小编喵喵 推荐", "不开心的时候，看看它们。")));

        ViewPager pages = (ViewPager) album.findViewById(R.id.pages);
        // Nine pages for this album; index 8 is the last.
        assertEquals(9, pages.getAdapter().getCount());
        // Set without smooth scrolling, so an idle is enough to show the page.
        pages.setCurrentItem(8, false);
        App.idle();
        assertTrue(App.texts(album).toString(), App.shows(album, "狗狗接飞盘"));
        App.tap(clickable(App.find(album, "狗狗接飞盘")));
        assertEquals("狗狗接飞盘", played(album).getName());

        // The share link carries this album's id, 2.
        assertTrue(share(album).contains("http://www.clipshare.example/share/album?id=2"));
    }

    @Test
    @Config(qualifiers = "w360dp-h240dp-xhdpi")
    public void theAlbumListAsksForItsNextAlbumsAtTheEndOfItsList() {
        // as the album section's "more" opens it, on a screen shorter than the three albums
        Activity albums = app.open(intent(AlbumActivity.class));
        app.settle();
        // Three albums fill more than this 240dp screen, so the list can reach its end; the one
        // request sent there is asserted below with exactly these paging parameters.
        scrollToEnd((RecyclerView) albums.findViewById(R.id.album_list));
        app.settle();
        assertEquals(1, count("GET /albums?page=3&pageSize=10"));
    }

    @Test
    public void anAlbumOpenedByItsIdLoadsTheAlbumFirst() {
        // as a push opens an album
        Activity album = app.open(intent(AlbumVideoActivity.class).putExtra("id", 3));
        // Opened by id alone, the screen has to fetch the album before it can show anything.
        app.settle();
        List<String> texts = App.texts(album);
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("下饭电影解说", "小编影子 · 共8个视频", "吃饭时正好看完一部。")));
        // The same nine pages as when the album is opened from the list.
        assertEquals(9, ((ViewPager) album.findViewById(R.id.pages)).getAdapter().getCount());
    }

    // ---- category detail ----------------------------------------------------------------------

    @Test
    public void aCategoryShowsItsLatestVideosAndASubcategoryTabItsShows() {
        Activity home = discover();
        // The 搞笑 category on the discover tab.
        App.tap(clickable(App.find(home, "搞笑")));
        Activity category = app.follow(home);
        app.settle();
        List<String> texts = App.texts(category);
        // The first tab is 最近更新; the others are the subcategories.
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("最近更新", "段子", "恶搞配音", "街头整蛊")));
        // On the latest tab, 每日一笑 第205期 comes before 还珠格格rap版.
        assertTrue(texts.toString(), before(texts, "每日一笑 第205期", "还珠格格rap版"));
        App.tap(clickable(App.find(category, "还珠格格rap版")));
        assertEquals("还珠格格rap版", played(category).getName());
        // The latest list lives in the pager's current fragment, so visibleList looks it up there.
        scrollToEnd(visibleList(category));
        app.settle();
        assertEquals(1, count("GET /categories/1/videos/lastest?pageSize=10&page=10"));

        // Tapping the subcategory tab switches the pager page.
        App.tap(App.find(category, "恶搞配音"));
        // The page switch needs its animation run and a frame drawn before the new page's texts
        // can be read.
        frame(category);
        texts = App.texts(category);
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("配音狂人", "最近更新:  还珠格格rap版")));
        // The subcategory's page lists shows, not the latest videos.
        assertFalse(texts.toString(), texts.contains("每日一笑 第205期"));
        App.tap(row(category, "配音狂人").findViewById(R.id.subscribe));
        app.settle();
        // Subscribing from the subcategory list follows show 2 with no dialog.
        assertTrue(follows().contains(2));
        App.tap(clickable(App.find(category, "配音狂人")));
        // As in a show box, the show opens with the whole Show under "data".
        assertEquals("配音狂人", ((Show) opened(category, ShowDetailActivity.class, "data")).getName());
    }

    // ---- video lists --------------------------------------------------------------------------

    @Test
    public void aShowBoxSegmentListsItsVideosPagesAndPlays() {
        Activity home = home();
        // Position 1 of home's list is a show box segment's header, which has a picture but no
        // text to find.
        App.tap(segment(home, 1));
        Activity list = app.follow(home);
        app.settle();
        assertTrue(list instanceof VideoListActivity);
        List<String> texts = App.texts(list);
        // The box title comes first, then its videos, 三只小猫抢食 before 每日一笑 第205期.
        assertTrue(texts.toString(), before(texts, "周末必看", "三只小猫抢食"));
        assertTrue(texts.toString(), before(texts, "三只小猫抢食", "每日一笑 第205期"));

        App.tap(clickable(App.find(list, "每日一笑 第205期")));
        assertEquals("每日一笑 第205期", played(list).getName());

        scrollToEnd((RecyclerView) list.findViewById(R.id.video_list));
        app.settle();
        // The first page held 20 videos, so the next request skips 20 and asks for 20 more.
        assertEquals(1, count("GET /showbox/1/videos?isPublished=true&skip=20&limit=20"));
    }

    @Test
    public void aShowBoxWhoseVideosFitOnePageAsksForNoMore() {
        // as the 吃货天堂 segment opens it (AccountNavigator.openSegmentAction): 14 videos
        Activity list = app.open(intent(VideoListActivity.class).putExtra("action", IndexPageSeg.ActionTypeEnum.showbox.ordinal())
                .putExtra("title", "吃货天堂").putExtra("id", 3).putExtra("data", (String) null));
        // id 3 selects the box, and "data" is null because a box segment carries no query.
        app.settle();
        RecyclerView videos = (RecyclerView) list.findViewById(R.id.video_list);
        // Two scrolls to the end, but only one request for box 3 is logged: 14 videos are fewer
        // than a page, so the list knows it is complete.
        scrollToEnd(videos);
        app.settle();
        scrollToEnd(videos);
        assertEquals(1, count("GET /showbox/3/videos"));
        assertTrue(App.texts(list).toString(), App.shows(list, "没有更多了"));
    }

    @Test
    public void aSearchSegmentListsItsResultsToPlay() {
        Activity home = home();
        App.tap(segment(home, 4));
        Activity list = app.follow(home);
        app.settle();
        // The search segment passes its result count, 6, to the list under "searchsize".
        assertEquals(6, list.getIntent().getIntExtra("searchsize", -1));
        List<String> texts = App.texts(list);
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("萌宠来了", "猫咪第一次见到雪", "狗狗接飞盘")));

        App.tap(clickable(App.find(list, "猫咪第一次见到雪")));
        assertEquals("猫咪第一次见到雪", played(list).getName());
    }

    @Test
    public void aSearchListLoadsNoPageBeyondItsSearchSize() {
        // as a search segment opens it (AccountNavigator.openSegmentAction), for 205 results
        Activity list = app.open(intent(VideoListActivity.class).putExtra("action", IndexPageSeg.ActionTypeEnum.search.ordinal())
                .putExtra("title", "每日一笑").putExtra("id", 0).putExtra("data", "每日一笑").putExtra("searchsize", 20));
        // "searchsize" 20 caps the list, though the query matches 205 videos.
        app.settle();
        assertTrue(App.shows(list, "每日一笑 第205期"));
        scrollToEnd((RecyclerView) list.findViewById(R.id.video_list));
        app.settle();
        // Reaching the end of the 20 results sends no second search request.
        assertEquals(1, count("GET /searchQuery/videos"));
    }

    // ---- helpers ------------------------------------------------------------------------------

    private static Intent intent(Class<?> screen) {
        // An explicit intent for one screen, built on the Robolectric application, as app.open
        // takes it.
        return new Intent(RuntimeEnvironment.getApplication(), screen);
    }

    /** Home after a login and a start, on its first tab. */
    private Activity home() {
        // Logs in user 1 and restarts the session, so the launch that follows goes straight to
        // home.
        app.login("13800000001", "123456");
        App.restartSession();
        // follow returns the screen the launch screen starts, here with 3000 passed as its wait.
        Activity home = app.follow(app.launch(), 3000);
        app.settle();
        return home;
    }

    /** Home on its discover tab, as a tap on the tab leaves it. */
    private Activity discover() {
        Activity home = home();
        ((ViewPager) home.findViewById(R.id.content_pages)).setCurrentItem(1, false);
        // Settling lets the discover page load its content.
        app.settle();
        return home;
    }

    /** The header row of a home segment (a picture, no text) at its list position. */
    private static View segment(Activity home, int position) {
        // Scrolls first and then idles, so the row is laid out; otherwise
        // findViewHolderForAdapterPosition returns null and itemView throws.
        RecyclerView index = (RecyclerView) home.findViewById(R.id.list_flow);
        index.scrollToPosition(position);
        App.idle();
        return index.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The view a tap on this text reaches: the text itself or the nearest clickable row around it. */
    private static View clickable(View view) {
        // Stops at the first clickable view or at the top of the window, whose parent is not a
        // View; a text with no clickable ancestor gives back the top view.
        while (!view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        return view;
    }

    /** The list of the pager's current page. */
    private static RecyclerView visibleList(Activity activity) {
        ViewPager pages = (ViewPager) activity.findViewById(R.id.pages);
        // The adapter's fragment for the current page must already have its view, or getView
        // returns null.
        return (RecyclerView) ((CategoryPagerAdapter) pages.getAdapter()).getFragment(pages.getCurrentItem())
                .getView().findViewById(R.id.video_list);
    }

    /** The list row that shows this text. */
    private static View row(Activity activity, String text) {
        View view = App.find(activity, text);
        // Climbs until the parent is a RecyclerView; a text outside any list reaches the window
        // root, and the cast there throws.
        while (!(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        return view;
    }

    private static String title(Activity activity) {
        // String.valueOf turns a null title into "null" instead of throwing.
        return String.valueOf(((CollapsingToolbarLayout) activity.findViewById(R.id.collapsing)).getTitle());
    }

    /** The drawable resource an image view shows. */
    private static int icon(View image) {
        // The shadow records which resource the drawable came from, so the result compares with
        // R.drawable ids.
        return shadowOf(((android.widget.ImageView) image).getDrawable()).getCreatedFromResId();
    }

    private static List<String> ranges(List<String> texts) {
        List<String> ranges = new ArrayList<String>();
        for (String text : texts) {
            // Keeps range labels such as "161-200集" in screen order; an episode title like "每日一笑
            // 第200期" does not match.
            if (text.matches("\\d+-\\d+集")) {
                ranges.add(text);
            }
        }
        return ranges;
    }

    private static boolean before(List<String> texts, String first, String second) {
        // False when either text is missing; for repeated texts the first occurrences are
        // compared.
        return texts.contains(first) && texts.contains(second) && texts.indexOf(first) < texts.indexOf(second);
    }

    /** The video the next started screen plays. */
    private static Video played(Activity from) {
        // Fails unless VideoPlayActivity was the next screen started.
        return (Video) opened(from, VideoPlayActivity.class, "video");
    }

    /** The extra the next started screen, of this type, got under this key. */
    private static Serializable opened(Activity from, Class<?> screen, String key) {
        // The next intent this activity started; a null here means nothing was started.
        Intent next = App.started(from);
        assertNotNull(next);
        assertEquals(screen.getName(), next.getComponent().getClassName());
        // Null when the key was not set.
        return next.getSerializableExtra(key);
    }

    private static void confirm() {
        // Expects the latest dialog to be showing; its positive button is clicked without a
        // settle, so the caller settles.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    /** Taps the share menu item and then WeChat; returns what the share SDK was given. */
    private static String share(Activity activity) {
        // The share menu item opens a popup; its WeChat entry performs the share.
        App.tap(App.find(activity, "分享"));
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        popup.getContentView().findViewById(R.id.wechat).performClick();
        App.idle();
        // The toast confirms the share went through before the log is read.
        assertEquals("分享成功", ShadowToast.getTextOfLatestToast());
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("umeng_socialize");
        // The last message under this log tag is what the share step was given; with no such
        // message, get throws.
        return logs.get(logs.size() - 1).msg;
    }

    /** Drags the list to its end, as a finger would. */
    private static void scrollToEnd(RecyclerView list) {
        // 100000 px is more than any of these lists, and RecyclerView stops at its end; the idle
        // runs what the scroll posted.
        list.scrollBy(0, 100000);
        App.idle();
    }

    /** Lets running animations end and draws a frame, as the display does. */
    private static void frame(Activity activity) {
        // Advancing the main looper by a second runs the animations and delayed work due in that
        // time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        View decor = activity.getWindow().getDecorView();
        for (int i = 0; i < 2; i++) {
            // Each pass draws the whole window and then runs what the drawing posted; a window
            // with no size makes createBitmap throw.
            decor.draw(new Canvas(Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888)));
            App.idle();
        }
    }

    private int count(String request) {
        // Counts log lines containing the text anywhere, so a prefix counts every request that
        // starts with it.
        int count = 0;
        for (String line : app.server.log()) {
            if (line.contains(request)) {
                count++;
            }
        }
        return count;
    }

    /** The shows user 1 follows, as the server holds them. */
    private static List<Integer> follows() {
        try {
            List<Integer> ids = new ArrayList<Integer>();
            // The server's list of shows user 1 follows, with 0 and 100 as the last two arguments;
            // the first argument is the user id.
            for (Show show : DefaultApi.getInstance().usersUserIdFollowShowsGet(1, true, null, null, 0, 100)) {
                ids.add(show.getId());
            }
            return ids;
        } catch (Exception e) {
            // A failed call becomes an AssertionError, so the test fails without its method
            // declaring exceptions.
            throw new AssertionError(e);
        }
    }
}
