/*
 * Robolectric tests of the screens around a first use: the looping intro video, the welcome pager,
 * the one-time guides of home's tabs, the interest bubbles and the show onboarding. Each test
 * works on a fresh App and drives screens with taps, synthetic swipes and touch events. Where a
 * screen waits on a timer or an animation, passTime moves the main looper's clock forward. Results
 * come from what a screen shows, the next intent it started, and the server read through the
 * client API. PlatformVideoView lets VideoView's own code run, so the intro's playback can be
 * watched.
 */
package cn.dorvovo.mobile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.support.design.widget.TabLayout;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.VideoView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSurfaceView;
import org.robolectric.shadows.util.DataSource;


import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import cn.dorvovo.mobile.gui.HomeActivity;
import cn.dorvovo.mobile.gui.InterestActivity;
import cn.dorvovo.mobile.gui.IntroduceVideoActivity;
import cn.dorvovo.mobile.gui.LoginActivity;
import cn.dorvovo.mobile.gui.NewInterestActivity;
import cn.dorvovo.mobile.gui.RecommendActivity;
import cn.dorvovo.mobile.gui.RegisterActivity;
import cn.dorvovo.mobile.gui.SubscribeActivity;
import cn.dorvovo.mobile.gui.UserGuideActivity;
import cn.dorvovo.mobile.gui.WelcomeActivity;
import cn.dorvovo.mobile.quickmenu.FloatBall;
import cn.dorvovo.mobile.quickmenu.FloatBubbleView;

import io.swagger.client.api.DefaultApi;
import io.swagger.client.model.Category;
import io.swagger.client.model.RecommendTag;
import io.swagger.client.model.Show;

/**
 * The first-run and taste screens: the intro video, the welcome pages, the tabs' one-time guides,
 * the interest pages and the show onboarding.
 */
@RunWith(RobolectricTestRunner.class)
public class FirstRunTest {
    /**
     * Made new by setUp and stopped by tearDown for every test.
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

    @Test
    @Config(shadows = PlatformVideoView.class)
    public void theIntroLoopsShowsTheEnterButtonWhenPreparedAndEntersHome() {
        // The device knows the raw video: a 2 s clip.
        Uri video = Uri.parse("android.resource://" + RuntimeEnvironment.getApplication().getPackageName()
                + "/" + R.raw.introduce_video);
        // Registered so the shadow media player accepts this data source: 2000 ms long, prepared
        // with no delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(RuntimeEnvironment.getApplication(), video),
                new ShadowMediaPlayer.MediaInfo(2000, 0));
        app.launch(); // the first start, with the welcome pages, is behind
        // The second launch starts the intro; follow is given 1500 to wait for it.
        Activity intro = app.follow(app.launch(), 1500);
        assertTrue(intro instanceof IntroduceVideoActivity);
        // The enter button stays hidden until the video has been prepared.
        assertFalse(App.shows(intro, "进入推刻"));

        // The VideoView is the video layout's first child.
        VideoView videoView = (VideoView) ((ViewGroup) intro.findViewById(R.id.video_layout)).getChildAt(0);
        // Until its surface exists the VideoView does not open the media; createSurface gives it
        // one.
        createSurface(videoView);
        App.idle();
        assertTrue(App.texts(intro).toString(), App.shows(intro, "每天为你精选有趣的短视频"));
        assertTrue(videoView.isPlaying());
        // 2500 ms is past the 2000 ms clip, so still playing means the video looped.
        passTime(2500);
        assertTrue("the intro stopped at its end", videoView.isPlaying());

        App.tap(App.find(intro, "进入推刻"));
        assertEquals(HomeActivity.class.getName(), App.started(intro).getComponent().getClassName());
        // Entering home also finishes the intro, so back does not return to it.
        assertTrue(intro.isFinishing());
    }

    @Test
    public void theWelcomePagesSwipeAndLeadToLoginRegisterOrHome() {
        Activity welcome = app.open(new Intent(RuntimeEnvironment.getApplication(), WelcomeActivity.class));
        assertTrue(App.texts(welcome).toString(), App.shows(welcome, "每天为你精选有趣的短视频"));
        // One swipe moves the pager from the first page to the second.
        swipeLeft(welcome.findViewById(R.id.pages));
        assertTrue(App.texts(welcome).toString(), App.shows(welcome, "节目更新第一时间通知你"));
        assertFalse(App.shows(welcome, "每天为你精选有趣的短视频"));

        // Register starts its screen; skip goes to home and closes the welcome pages.
        App.tap(welcome.findViewById(R.id.register));
        assertEquals(RegisterActivity.class.getName(), App.started(welcome).getComponent().getClassName());
        App.tap(App.find(welcome, "跳过"));
        assertEquals(HomeActivity.class.getName(), App.started(welcome).getComponent().getClassName());
        assertTrue(welcome.isFinishing());
    }

    @Test
    public void aLoginFromTheWelcomePagesClosesThem() {
        Activity welcome = app.open(new Intent(RuntimeEnvironment.getApplication(), WelcomeActivity.class));
        App.tap(welcome.findViewById(R.id.login));
        Activity login = app.follow(welcome);
        assertTrue(login instanceof LoginActivity);
        ((EditText) login.findViewById(R.id.phone)).setText("13800000001");
        ((EditText) login.findViewById(R.id.password)).setText("123456");
        App.tap(login.findViewById(R.id.login));
        // The login completes after a server answer, so the test waits for the welcome screen to
        // finish instead of checking at once.
        App.waitFor(() -> welcome.isFinishing());
    }

    @Test
    public void theDiscoverAndUpdateTabsShowTheirGuideOnce() {
        app.login("13800000001", "123456");
        App.restartSession();
        Activity home = app.follow(app.launch(), 3000);
        app.settle();
        // The first tab has no guide, so nothing is started.
        assertNull(App.started(home));

        selectTab(home, 1);
        Activity guide = app.follow(home, 1000);
        assertTrue(guide instanceof UserGuideActivity);
        ImageView image = (ImageView) guide.findViewById(R.id.iv);
        // The discover tab's guide image, checked by resource id.
        assertEquals(R.drawable.guide_page10038, shadowOf(image.getDrawable()).getCreatedFromResId());
        // Tapping the guide image closes it.
        App.tap(image);
        assertTrue(guide.isFinishing());

        selectTab(home, 2);
        guide = app.follow(home, 1000);
        assertEquals(R.drawable.guide_page20038,
                shadowOf(((ImageView) guide.findViewById(R.id.iv)).getDrawable()).getCreatedFromResId());

        // Visiting all three tabs again within 500 ms must start no guide.
        selectTab(home, 0);
        selectTab(home, 1);
        selectTab(home, 2);
        passTime(500);
        assertNull("a guide showed twice", App.started(home));
    }

    @Test
    public void interestsChosenFromTheFeedPromptAreSavedAndTheFeedLoads() throws Exception {
        // User 2, whose interests the feed prompts for.
        app.login("13800000002", "123456");
        Activity recommend = app.open(new Intent(RuntimeEnvironment.getApplication(), RecommendActivity.class));
        app.settle();
        App.tap(App.find(recommend, "马上开启"));
        Activity interests = app.follow(recommend);
        assertTrue(interests instanceof NewInterestActivity);
        // The interest screen has its own "马上开启" that starts the bubble pages.
        App.tap(App.find(interests, "马上开启"));
        app.settle();
        tapBubble(interests, "搞笑");
        tapBubble(interests, "美食");
        // The first page picks categories and "下一步" moves on to the tag page.
        App.tap(App.find(interests, "下一步"));
        app.settle();
        tapBubble(interests, "段子");
        tapBubble(interests, "甜品");
        App.tap(App.find(interests, "完成"));
        app.settle();
        // The screen closes 1300 ms after "完成", not at once.
        passTime(1300);
        assertTrue(interests.isFinishing());
        app.settle();
        assertFalse(App.shows(recommend, "马上开启"));
        // Back on the feed, the prompt is gone and the videos are loaded.
        assertTrue(App.texts(recommend).toString(), App.shows(recommend, "每日一笑 第205期"));

        List<String> chosen = new ArrayList<String>();
        // The server's categories with their selection flag; only the selected ones are kept, in
        // server order.
        for (Category category : DefaultApi.getInstance().categoriesGet(null, "isSelected", true)) {
            if (category.getIsSelected()) {
                chosen.add(category.getName());
            }
        }
        assertEquals(Arrays.asList("搞笑", "音乐", "美食", "萌宠"), chosen);
        chosen.clear();
        // User 2's recommend tags, of which only the two tapped ones are selected.
        for (RecommendTag tag : DefaultApi.getInstance().recommendTagsGet(2, null, true, null, "isSelected")) {
            if (tag.getIsSelected()) {
                chosen.add(tag.getName());
            }
        }
        assertEquals(Arrays.asList("段子", "甜品"), chosen);

        // Reopened, the feed knows the choice from the flag and loads without asking the server.
        int seen = app.server.log().size();
        Activity again = app.open(new Intent(RuntimeEnvironment.getApplication(), RecommendActivity.class));
        app.settle();
        assertFalse(App.shows(again, "马上开启"));
        // List contains needs an exact line, so this matches only the status request answered with
        // 200.
        assertFalse(app.server.log().subList(seen, app.server.log().size()).toString(),
                app.server.log().subList(seen, app.server.log().size()).contains("GET /users/2/recommendTags/status -> 200"));
    }

    @Test
    public void theShowOnboardingSubscribesThePickedShowsBatchByBatchThenEntersHome() throws Exception {
        // User 3, who has not picked any shows yet.
        app.login("13800000003", "654321");
        Activity interest = app.open(new Intent(RuntimeEnvironment.getApplication(), InterestActivity.class));
        app.settle();
        // Rows take the tap, not their texts, so tapRow climbs to the clickable row.
        tapRow(App.find(interest, "美食"));
        tapRow(App.find(interest, "旅行"));
        app.settle();
        App.tap(App.find(interest, "下一步"));
        app.settle();
        Activity subscribe = app.follow(interest);
        assertTrue(subscribe instanceof SubscribeActivity);
        for (String show : new String[] {"家常菜谱", "夜市寻味", "烘焙时光", "一路向西", "环球旅拍"}) {
            assertTrue(App.texts(subscribe).toString(), App.shows(subscribe, show));
        }

        tapRow(App.find(subscribe, "家常菜谱"));
        // "换一批" swaps in the next batch of shows; a pick made before the swap still counts.
        App.tap(App.find(subscribe, "换一批"));
        app.settle();
        assertFalse(App.shows(subscribe, "家常菜谱"));
        assertTrue(App.shows(subscribe, "一路向西"));
        tapRow(App.find(subscribe, "一路向西"));
        App.tap(App.find(subscribe, "完成"));
        app.settle();
        // "完成" sends the subscriptions, then starts home and finishes onboarding.
        assertEquals(HomeActivity.class.getName(), App.started(subscribe).getComponent().getClassName());
        assertTrue(subscribe.isFinishing());

        List<String> followed = new ArrayList<String>();
        for (Show show : DefaultApi.getInstance().usersUserIdFollowShowsGet(3, true, null, null, 0, 50)) {
            followed.add(show.getName());
        }
        assertTrue(followed.toString(), followed.containsAll(Arrays.asList("家常菜谱", "一路向西")));
        // Exactly four followed shows on the server, the two picked ones among them.
        assertEquals(followed.toString(), 4, followed.size());
    }

    /** A finger on a row's text: the tap lands on the row around it that takes clicks. */
    static void tapRow(View text) {
        View row = text;
        // Climbs with no check at the root: the text must lie inside a clickable view.
        while (!row.isClickable()) {
            row = (View) row.getParent();
        }
        App.tap(row);
    }

    /**
     * Taps the bubble that shows this text on the interest page in front, once it floats in sight
     * clear of the others: each frame the display draws moves the bubbles.
     */
    static void tapBubble(Activity activity, String text) throws Exception {
        ViewGroup pages = (ViewGroup) activity.findViewById(R.id.root);
        // The page in front is the root's last child.
        FloatBubbleView view = (FloatBubbleView) pages.getChildAt(pages.getChildCount() - 1).findViewById(R.id.float_ball);
        // The bubbles are read from FloatBubbleView's private field by reflection, so the field
        // name must stay "bubbles".
        Field field = FloatBubbleView.class.getDeclaredField("bubbles");
        field.setAccessible(true);
        List<?> bubbles = (List<?>) field.get(view);
        for (Object o : bubbles) {
            FloatBall<?> bubble = (FloatBall<?>) o;
            if (text.equals(bubble.getText())) {
                Canvas frame = new Canvas(Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888));
                // At most 1000 frames; a bubble still out of sight after them is tapped where it
                // stands.
                for (int i = 0; i < 1000 && !inSight(bubble, bubbles, view); i++) {
                    view.draw(frame);
                }
                // One down and one up 50 ms apart at the bubble's centre, as a short tap.
                long down = SystemClock.uptimeMillis();
                float x = bubble.getCenterX();
                float y = bubble.getCenterY();
                view.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
                view.dispatchTouchEvent(MotionEvent.obtain(down, down + 50, MotionEvent.ACTION_UP, x, y, 0));
                App.idle();
                return;
            }
        }
        // Reached only when no bubble on the front page shows this text.
        throw new AssertionError("no bubble shows " + text);
    }

    private static boolean inSight(FloatBall<?> bubble, List<?> bubbles, View view) {
        // Any edge outside the view hides the bubble.
        if (bubble.getLeft() < 0 || bubble.getRight() > view.getWidth() || bubble.getTop() < 0 || bubble.getBottom() > view.getHeight()) {
            return false;
        }
        for (Object o : bubbles) {
            FloatBall<?> other = (FloatBall<?>) o;
            // Hidden when this centre lies within another bubble's radius: with a radius of 40,
            // centres 30 px apart count as covered.
            if (other != bubble && Math.hypot(other.getCenterX() - bubble.getCenterX(), other.getCenterY() - bubble.getCenterY()) < other.getRadius()) {
                return false;
            }
        }
        return true;
    }

    /**
     * VideoView as the platform has it: Robolectric's default shadow stands in for all of it and
     * never opens a MediaPlayer; with this one the view's own code opens it once its surface exists.
     */
    @Implements(VideoView.class)
    public static class PlatformVideoView extends ShadowSurfaceView {
    }

    /** What the window does for a SurfaceView once it is laid out on a device: its surface is created. */
    static void createSurface(VideoView videoView) {
        ShadowSurfaceView.FakeSurfaceHolder holder = ((ShadowSurfaceView) Shadow.extract(videoView)).getFakeSurfaceHolder();
        // Copies the callbacks into an array first, so a callback that adds or removes a callback
        // during the loop does not disturb it.
        for (SurfaceHolder.Callback callback : holder.getCallbacks().toArray(new SurfaceHolder.Callback[0])) {
            callback.surfaceCreated(holder);
        }
    }

    static void passTime(long millis) {
        // Moves the main looper's clock forward and runs everything that comes due in that time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** A finger dragged from the right edge to the left one. */
    static void swipeLeft(View view) {
        // From 90% of the width, eight moves of 10% 10 ms apart; on a 1000 px view the finger goes
        // 900, 800, … 100 and lifts at 100 after 90 ms.
        float y = view.getHeight() / 2f;
        float right = view.getWidth() * 0.9f;
        long down = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, right, y, 0));
        for (int i = 1; i <= 8; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(down, down + i * 10, MotionEvent.ACTION_MOVE,
                    right - view.getWidth() * 0.1f * i, y, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(down, down + 90, MotionEvent.ACTION_UP,
                right - view.getWidth() * 0.8f, y, 0));
        // A second for the pager to settle on its new page.
        passTime(1000);
    }

    private static View findOutside(ViewGroup group, int id, View skipped) {
        // Depth-first over the children, leaving out the skipped subtree entirely; returns the
        // first view with the id, or null.
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child == skipped) {
                continue;
            }
            if (child.getId() == id) {
                return child;
            }
            View found = child instanceof ViewGroup ? findOutside((ViewGroup) child, id, skipped) : null;
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Taps the tab at this index in Home's tab strip. */
    static void selectTab(Activity home, int index) {
        // Home's own strip, outside the pager: the update page has a strip of the same id.
        TabLayout tabs = (TabLayout) findOutside((ViewGroup) home.getWindow().getDecorView(),
                R.id.tabs, home.findViewById(R.id.content_pages));
        // The strip's first child holds one view per tab, in tab order.
        App.tap(((ViewGroup) tabs.getChildAt(0)).getChildAt(index));
        // 300 ms lets the tab switch and anything it schedules run.
        passTime(300);
    }
}
