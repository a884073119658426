/*
 * Robolectric tests of the video screen, reached by logging in, opening the liked videos and
 * tapping a video. Robolectric's ShadowMediaPlayer plays the streams: setUp gives three stream
 * URLs a duration and collects every shadow player made, so last() is the newest stream's player.
 * Each test drives the screen with touches, key presses and looper time, and checks the views, the
 * server's request log counted by count(), and the server's data read back through DefaultApi.
 * Time moves only when a helper idles the main looper, so animations and posted work run at those
 * points.
 */
package cn.dorvovo.mobile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.drawable.AnimationDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import cn.dorvovo.mobile.gui.GeneralSettingActivity;
import cn.dorvovo.mobile.gui.LikeListActivity;
import cn.dorvovo.mobile.gui.LoginActivity;
import cn.dorvovo.mobile.gui.VideoPlayActivity;
import cn.dorvovo.mobile.quickmenu.MenuItem2;
import cn.dorvovo.mobile.quickmenu.QuickMenuView;
import com.dorvovo.presenter.presenter.LoginSession;
import com.rey.material.widget.Switch;
import io.swagger.client.api.DefaultApi;
import io.swagger.client.model.Show;
import io.swagger.client.model.Video;
import io.swagger.client.model.VideoComment;
import tv.danmaku.ijk.media.player.widget.media.IjkVideoView;

/**
 * Watching a video: VideoPlayActivity reached by a tap on a liked video, its player (the ijkplayer
 * stand-in on Robolectric's MediaPlayer), the related videos, like, watch later, comments, share
 * and the long-press quick menu, against the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
public class VideoPlayTest {
    /**
     * The name of video 205. It is used to find its row and to check the intent and the shared
     * text.
     */
    private static final String TITLE = "每日一笑 第205期";
    /**
     * 232000 ms, that is 3:52, given to every stream. The controller's time is read against it,
     * and the seek aims at its middle, 116000 ms.
     */
    private static final int DURATION = 232000;

    private App app;
    /**
     * Filled by the create listener set in setUp, in the order the players are made.
     */
    private final List<ShadowMediaPlayer> players = new ArrayList<ShadowMediaPlayer>();

    @Before
    public void setUp() {
        app = App.start();
        // The spinner reports a selection after layout, as on a device.
        System.setProperty("robolectric.useRealSpinnerSelection", "true");
        // Every MediaPlayer shadow made during the test is collected, so last() finds the newest.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
        // The shadow player needs media info for each data source it prepares: video 205 in both
        // qualities, and 210 in SD.
        media(205, "SD");
        media(205, "HD");
        media(210, "SD");
    }

    @After
    public void tearDown() {
        app.stop();
        // Cleared so the property does not carry over into later tests in the same JVM.
        System.clearProperty("robolectric.useRealSpinnerSelection");
    }

    // ---- open and play -------------------------------------------------------------------------

    @Test
    public void aTappedVideoPlaysItsStreamAndTheControllerShowsTimePlaysPausesAndSeeks() {
        Activity likes = likes();
        tapRow(App.find(likes, TITLE));
        // Peeking leaves the intent in place, so app.follow can still start it.
        Intent intent = shadowOf(likes).peekNextStartedActivity();
        assertEquals(205, intent.getIntExtra("id", -1));
        assertEquals(TITLE, ((Video) intent.getSerializableExtra("video")).getName());
        Activity play = app.follow(likes);
        app.settle();

        assertTrue(play instanceof VideoPlayActivity);
        // The first play uses the SD stream.
        assertEquals(stream(205, "SD"), last().getDataSource());
        IjkVideoView video = play.findViewById(R.id.video);
        assertTrue(video.isPlaying());

        tapVideo(play);
        TextView time = play.findViewById(R.id.controller_time);
        assertTrue(time.isShown());
        // Only the first seconds have played: 00:0x out of 03:52, the DURATION.
        assertTrue(time.getText().toString(), time.getText().toString().matches("00:0\\d/03:52"));
        assertTrue(((SeekBar) play.findViewById(R.id.controller_seek_bar)).getProgress() > 0);

        App.tap(play.findViewById(R.id.controller_play));
        assertFalse(video.isPlaying());
        assertEquals("播放", ((TextView) play.findViewById(R.id.controller_play)).getText().toString());
        App.tap(play.findViewById(R.id.controller_play));
        assertTrue(video.isPlaying());

        SeekBar bar = play.findViewById(R.id.controller_seek_bar);
        // A tap at half the bar's width seeks to about half of 232000 ms. The slack of 5000 ms
        // covers rounding and play after the seek.
        drag(bar, bar.getWidth() / 2f);
        assertTrue(video.getCurrentPosition() + "", Math.abs(video.getCurrentPosition() - DURATION / 2) < 5000);
    }

    @Test
    public void fullScreenTurnsTheScreenAndBackAndAQualitySwitchKeepsThePosition() {
        Activity play = openVideo();
        tapVideo(play);
        App.tap(play.findViewById(R.id.controller_fullscreen));
        // Full screen turns the screen to landscape and sets the window's full-screen flag; back
        // undoes both.
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, play.getRequestedOrientation());
        assertTrue((play.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
        App.tap(play.findViewById(R.id.controller_back));
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, play.getRequestedOrientation());
        assertTrue((play.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) == 0);

        IjkVideoView video = play.findViewById(R.id.video);
        // Twenty seconds of play give a non-zero position for the switch to keep.
        pass(Duration.ofSeconds(20));
        int position = video.getCurrentPosition();
        tapVideo(play);
        Spinner quality = play.findViewById(R.id.controller_quality);
        assertEquals("标清", quality.getSelectedItem());
        // Index 1 is HD. The switch loads the HD stream in a new player.
        quality.setSelection(1);
        app.settle();
        assertEquals(stream(205, "HD"), last().getDataSource());
        assertTrue(video.isPlaying());
        // The new stream resumes at or past the old position instead of from zero.
        assertTrue(position + " -> " + video.getCurrentPosition(), video.getCurrentPosition() >= position);
    }

    @Test
    public void theWifiOnlySettingHoldsPlaybackBackOffWifiUntilStartIsTapped() {
        Activity settings = app.open(new Intent(RuntimeEnvironment.getApplication(), GeneralSettingActivity.class));
        // A real touch flips the switch, as a finger would.
        touch(settings.findViewById(R.id.switch_wifi));
        assertTrue(((Switch) settings.findViewById(R.id.switch_wifi)).isChecked());

        Activity play = openVideo();
        assertTrue(App.shows(play, "当前不是Wi-Fi网络，点击播放"));
        // No segments are requested and no player is made until start is tapped.
        assertEquals(0, count("GET /videoSegments?videoId=205"));
        assertTrue(players.isEmpty());

        App.tap(play.findViewById(R.id.start));
        app.settle();
        // Exactly one request follows the tap.
        assertEquals(1, count("GET /videoSegments?videoId=205"));
        assertTrue(((IjkVideoView) play.findViewById(R.id.video)).isPlaying());
    }

    @Test
    public void offWifiARelatedVideoPlayedInPlaceShowsNoStartHint() {
        Activity settings = app.open(new Intent(RuntimeEnvironment.getApplication(), GeneralSettingActivity.class));
        touch(settings.findViewById(R.id.switch_wifi));
        Activity play = openVideo();
        // The related video starts VideoPlayActivity again. The next lines hand its intent to this
        // screen as a new intent, as a singleTop screen gets it.
        tapRow(App.find(play, "还珠格格rap版"));
        ((android.app.ActivityThread) RuntimeEnvironment.getActivityThread()).getInstrumentation()
                .callActivityOnNewIntent(play, shadowOf(play).getNextStartedActivity());
        app.settle();
        assertEquals(stream(210, "SD"), last().getDataSource());
        // A video switched in place plays at once, with no hint, even off Wi-Fi.
        assertFalse(App.shows(play, "当前不是Wi-Fi网络，点击播放"));
    }

    @Test
    public void aStreamThatFailsAsksForTheSegmentsOnceMore() {
        // The shadow player throws on this stream, so playback fails.
        ShadowMediaPlayer.addException(stream(205, "SD"), new java.io.IOException("no decoder"));
        openVideo();
        pass(Duration.ofSeconds(5));
        app.settle();
        // Two requests: the first load and the one after the failure.
        assertEquals(2, count("GET /videoSegments?videoId=205"));
    }

    // ---- related videos and the show panel -----------------------------------------------------

    @Test
    public void theShowPanelUnsubscribesAndSubscribesAndARelatedVideoPlaysInPlace() throws Exception {
        Activity play = openVideo();
        assertTrue(App.shows(play, "每日一笑"));
        assertTrue(App.shows(play, "已更新205集"));
        assertTrue(App.shows(play, "每日一笑 第196期"));
        assertTrue(App.shows(play, "还珠格格rap版"));

        View subscribe = play.findViewById(R.id.subscribe);
        App.tap(subscribe);
        // Unsubscribing asks for confirmation in a dialog; subscribing below does not.
        tapIn(ShadowDialog.getLatestDialog(), "确定");
        app.settle();
        // Show 1's subscription as the server holds it.
        assertFalse(followsShow(1));
        App.tap(subscribe);
        app.settle();
        assertTrue(followsShow(1));

        tapRow(App.find(play, "还珠格格rap版"));
        Intent next = shadowOf(play).getNextStartedActivity();
        assertEquals(VideoPlayActivity.class.getName(), next.getComponent().getClassName());
        // singleTop: the screen on top takes the new video.
        ((android.app.ActivityThread) RuntimeEnvironment.getActivityThread()).getInstrumentation().callActivityOnNewIntent(play, next);
        app.settle();
        // The related video, 210, now plays in SD in the same screen, and the title and comments
        // follow it.
        assertEquals(stream(210, "SD"), last().getDataSource());
        assertTrue(App.texts(play).toString(), App.shows(play, "评论"));
        assertTrue(App.shows(play, "配音狂人"));
        assertEquals("还珠格格rap版", ((TextView) play.findViewById(R.id.title)).getText().toString());

        // The related videos end in the end row, which opens nothing.
        RecyclerView related = play.findViewById(R.id.video_list);
        // At most 30 scrolls of 2000 pixels, settling after each so further pages load, until the
        // end row shows.
        for (int i = 0; i < 30 && !App.shows(play, "没有更多了"); i++) {
            related.scrollBy(0, 2000);
            app.settle();
        }
        tapRow(App.find(play, "没有更多了"));
        assertNull(App.started(play));
    }

    // ---- like ----------------------------------------------------------------------------------

    @Test
    public void thePraiseButtonUnlikesAndLikesWithTheCountAndTheAnimation() throws Exception {
        Activity play = openVideo();
        // 83 is video 205's like count for user 1 at the start.
        assertTrue(App.shows(play, "83"));
        ImageView icon = play.findViewById(R.id.iv_praise);

        App.tap(App.find(play, "83"));
        app.settle();
        assertTrue(App.shows(play, "82"));
        // Unliking shows the unlike animation in the icon.
        assertEquals(R.drawable.anim_unlike, shadowOf(icon.getDrawable()).getCreatedFromResId());
        assertFalse(video(205).getIsLiked());

        App.tap(App.find(play, "82"));
        app.settle();
        assertTrue(App.shows(play, "83"));
        // Liking runs a frame animation; three seconds later the icon rests on the selected one.
        assertTrue(((AnimationDrawable) icon.getDrawable()).isRunning());
        pass(Duration.ofSeconds(3));
        assertEquals(R.drawable.ic_like_select, shadowOf(icon.getDrawable()).getCreatedFromResId());
        assertTrue(video(205).getIsLiked());
    }

    @Test
    public void loggedOutTheBarActionsGoToLogin() {
        LoginSession.getInstance().logout();
        // Opened straight by id, since the liked list is only reached after a login here.
        Activity play = app.open(new Intent(RuntimeEnvironment.getApplication(), VideoPlayActivity.class).putExtra("id", 205));
        app.settle();
        assertTrue(App.shows(play, "83"));
        // The request count before the taps; an equal count afterwards means no tap reached the
        // server.
        int requests = app.server.log().size();
        for (int id : new int[]{R.id.praise, R.id.later, R.id.comment}) {
            App.tap(play.findViewById(id));
            // Taking the next started activity removes it, so each pass sees only its own tap's
            // intent.
            assertEquals(LoginActivity.class.getName(), shadowOf(play).getNextStartedActivity().getComponent().getClassName());
        }
        app.settle();
        assertEquals(requests, app.server.log().size());
    }

    // ---- watch later ---------------------------------------------------------------------------

    @Test
    public void theLaterButtonAddsAndRemovesTheVideoWithTheToastAndTheIcon() throws Exception {
        Activity play = openVideo();
        ImageView later = play.findViewById(R.id.later);
        App.tap(later);
        app.settle();
        // Adding shows a toast and the selected icon; removing only swaps the icon back.
        assertEquals("加入稍后看成功", ShadowToast.getTextOfLatestToast());
        assertEquals(R.drawable.ic_later_select, shadowOf(later.getDrawable()).getCreatedFromResId());
        assertTrue(video(205).getIsDelayed());

        App.tap(later);
        app.settle();
        assertEquals(R.drawable.ic_later_normal, shadowOf(later.getDrawable()).getCreatedFromResId());
        assertFalse(video(205).getIsDelayed());
    }

    // ---- comments ------------------------------------------------------------------------------

    @Test
    public void theCommentTabCountsAndListsHotAndAllCommentsAndPagesOn() {
        Activity play = openVideo();
        // The tab title carries the count, 34 comments.
        showPage(play, "评论(34)");
        assertTrue(App.shows(play, "最热评论"));
        assertTrue(App.shows(play, "精选评论"));
        assertTrue(App.shows(play, "全部评论"));
        assertTrue(App.shows(play, "笑到停不下来哈哈哈"));
        // A section title is no comment: a tap on it opens nothing.
        tapRow(App.find(play, "最热评论"));
        assertNull(App.started(play));
        RecyclerView list = play.findViewById(R.id.comment_list);
        // The row count before paging, for the growth check below.
        int rows = list.getAdapter().getItemCount();

        // One large scroll reaches the list's end and asks for the next page.
        list.scrollBy(0, 100000);
        app.settle();
        // count matches by prefix, so this counts page requests of any flag value; only one
        // follows the scroll.
        assertEquals(1, count("GET /videoComments?flag="));
        assertTrue(list.getAdapter().getItemCount() >= rows + 14);
        // Scrolled to the last row so the oldest comment is laid out and can be found.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        App.idle();
        assertTrue(App.shows(play, "第1条评论：哈哈哈"));
    }

    @Test
    public void aCommentIsPostedAndAReplyAnswersItsAuthorButAnEmptyOneIsNotSent() throws Exception {
        Activity play = openVideo();
        App.tap(play.findViewById(R.id.comment));
        EditText input = input();
        input.setText("   ");
        enter(input);
        app.settle();
        // Spaces only are refused before any request is made.
        assertEquals(0, count("POST /videoComments"));

        input.setText("太好笑了");
        enter(input);
        app.settle();
        // Frames are drawn so the updated tab title reaches the screen.
        frames(play);
        // 34 plus the new comment makes 35.
        assertTrue(App.shows(play, "评论(35)"));
        assertTrue(App.shows(play, "太好笑了"));
        VideoComment posted = comment(205, "太好笑了");
        // Posted as user 1, the logged-in user.
        assertEquals(Integer.valueOf(1), posted.getUser().getId());

        tapRow(App.find(play, "这期的梗太密了"));
        tapIn(ShadowDialog.getLatestDialog(), "回复");
        input = input();
        assertEquals("@阿杰:", input.getText().toString());
        // Appending keeps the prefix the reply item put in the input.
        input.append("确实");
        enter(input);
        app.settle();
        VideoComment reply = comment(205, "确实");
        assertEquals("阿杰", reply.getToUser().getNickname());
        // A reply counts as a comment too, making 36.
        assertTrue(App.shows(play, "评论(36)"));
    }

    @Test
    public void aRefusedCommentShowsTheServersMessageAndTheNextOneIsSent() throws Exception {
        Activity play = openVideo();
        App.tap(play.findViewById(R.id.comment));
        EditText input = input();
        input.setText(new String(new char[501]).replace('\0', '哈'));
        enter(input);
        app.settle();
        assertEquals("评论内容不能超过500字", ShadowToast.getTextOfLatestToast());
        // The input stays on screen after a refusal, ready for the next try.
        assertTrue(input.isShown());

        input.setText("第二次");
        enter(input);
        app.settle();
        // Both sends reached the server: the refused one and this one.
        assertEquals(2, count("POST /videoComments"));
        // comment() throws an AssertionError when the server lacks the text, so this call checks
        // that it was stored.
        comment(205, "第二次");
    }

    @Test
    public void aCommentIsLikedAndReported() {
        Activity play = openVideo();
        showPage(play, "评论(34)");
        View row = row(App.find(play, "这期的梗太密了"));
        TextView like = row.findViewById(R.id.like);
        // Comment 2 has 2 likes. User 1's like goes to a path holding both ids, and the row then
        // shows 3.
        assertEquals("2", like.getText().toString());
        App.tap(like);
        app.settle();
        assertEquals(1, count("POST /users/1/likeVideoComments/2"));
        // The row is found again, as the list may have bound a new view after the update.
        assertEquals("3", ((TextView) row(App.find(play, "这期的梗太密了")).findViewById(R.id.like)).getText().toString());

        // Each comment's menu acts on that comment.
        tapRow(App.find(play, "这期的梗太密了"));
        tapIn(ShadowDialog.getLatestDialog(), "举报");
        app.settle();
        assertEquals(1, count("POST /users/1/reportVideoComments/2"));
        assertEquals("举报成功", ShadowToast.getTextOfLatestToast());
        tapRow(App.find(play, "笑到停不下来哈哈哈"));
        tapIn(ShadowDialog.getLatestDialog(), "举报");
        app.settle();
        // The second menu reports comment 1, not comment 2 again.
        assertEquals(1, count("POST /users/1/reportVideoComments/1"));
    }

    // ---- share ---------------------------------------------------------------------------------

    @Test
    public void theShareButtonSharesTheVideosLinkAndTitle() {
        Activity play = openVideo();
        App.tap(play.findViewById(R.id.share));
        PopupWindow panel = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(panel.isShowing());
        // Cleared after the panel opens, so shared() holds only this share's lines.
        ShadowLog.clear();
        App.tap(panel.getContentView().findViewById(R.id.wechat));
        App.idle();
        assertEquals("分享成功", ShadowToast.getTextOfLatestToast());
        // The video's link, then its title in quotes with a suffix, as the share SDK logged them.
        assertTrue(shared().contains("http://www.clipshare.example/share/video?id=205 \"" + TITLE + " |看点视频\""));
    }

    // ---- quick menu ----------------------------------------------------------------------------

    @Test
    public void aLongPressedRelatedVideoIsLikedDelayedAndSharedFromTheQuickMenu() throws Exception {
        Activity play = openVideo();
        longPress(App.find(play, "还珠格格rap版"));
        // The menu item is read from the latest PopupWindow; null means the long press opened no
        // menu with that title.
        assertTrue(App.texts(play).toString(), menuItem("喜欢") != null);
        App.tap(menuItem("喜欢").getImageView());
        app.settle();
        // A second lets the menu close and the request's result reach the screen.
        later();
        assertTrue(video(210).getIsLiked());

        longPress(App.find(play, "还珠格格rap版"));
        App.tap(menuItem("稍后看").getImageView());
        app.settle();
        later();
        assertEquals("加入稍后看成功", ShadowToast.getTextOfLatestToast());
        assertTrue(video(210).getIsDelayed());

        // Two related videos paired with their ids, so each share is checked against its own row.
        String[][] shares = {{"还珠格格rap版", "210"}, {"猫和老鼠四川话", "209"}};
        for (String[] share : shares) {
            longPress(App.find(play, share[0]));
            App.tap(menuItem("分享").getImageView());
            // Cleared after the menu's share opens the panel and before the tap, so shared() holds
            // this share alone.
            ShadowLog.clear();
            App.tap(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.wechat));
            later();
            assertTrue(shared(), shared().contains("share/video?id=" + share[1] + " \"" + share[0]));
        }
    }

    // ---- helpers -------------------------------------------------------------------------------

    private Activity likes() {
        // Logs in as user 1 before the liked list opens, as that list is a user's own.
        app.login("13800000001", "123456");
        Activity likes = app.open(new Intent(RuntimeEnvironment.getApplication(), LikeListActivity.class));
        app.settle();
        return likes;
    }

    /** Logged in as user 1, the video is opened by a tap on it in the liked videos. */
    private Activity openVideo() {
        // The path every test but the logged-out one takes to video 205. The tap also gives the
        // screen the video extra.
        Activity likes = likes();
        tapRow(App.find(likes, TITLE));
        Activity play = app.follow(likes);
        app.settle();
        return play;
    }

    private void media(int videoId, String quality) {
        // Every stream gets the 232000 ms duration and a preparation delay of 0.
        ShadowMediaPlayer.addMediaInfo(stream(videoId, quality), new ShadowMediaPlayer.MediaInfo(DURATION, 0));
    }

    private DataSource stream(int videoId, String quality) {
        // The URL the screen plays. For 205 in SD it is the base URL, then
        // /files/videos/205-SD.mp4.
        return DataSource.toDataSource(app.server.baseUrl() + "/files/videos/" + videoId + "-" + quality + ".mp4");
    }

    private ShadowMediaPlayer last() {
        // Fails with a message, instead of an index error, when no player was made.
        assertFalse("no player made", players.isEmpty());
        return players.get(players.size() - 1);
    }

    private int count(String request) {
        int n = 0;
        for (String line : app.server.log()) {
            // A prefix match: a shorter request text counts every log line that starts with it.
            if (line.startsWith(request)) {
                n++;
            }
        }
        return n;
    }

    private static Video video(int id) throws Exception {
        // Asks for the isLiked and isDelayed fields, so those getters carry values.
        return DefaultApi.getInstance().videosVideoIdGet(id, "isLiked,isDelayed", null, null, true);
    }

    private static boolean followsShow(int showId) throws Exception {
        Show show = DefaultApi.getInstance().showsShowIdGet(showId, true, "isSubscribe", null);
        return show.getIsSubscribe();
    }

    private static VideoComment comment(int videoId, String content) throws Exception {
        // Up to 100 comments with their users; the first exact match wins.
        for (VideoComment comment : DefaultApi.getInstance().videoCommentsGet(null, 0, 100, "user", false, videoId, null, null, null).getResponse()) {
            if (content.equals(comment.getContent())) {
                return comment;
            }
        }
        throw new AssertionError("the server holds no comment " + content);
    }

    /** What the share SDK was asked to share (its debug log). */
    private static String shared() {
        StringBuilder text = new StringBuilder();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("umeng_socialize")) {
            text.append(item.msg).append('\n');
        }
        return text.toString();
    }

    /** Taps the clickable row (or button) that holds the view, as a finger on it would. */
    private static void tapRow(View view) {
        // Climbs to the nearest clickable view, the view itself included. It stops at the top view
        // when none is clickable.
        while (!view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        App.tap(view);
    }

    /** The list row holding the view. */
    private static View row(View view) {
        // Climbs until the parent is a RecyclerView, so the result is the whole list item.
        while (!(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        return view;
    }

    /** A second passes: posted dismissals and animations run. */
    private static void later() {
        pass(Duration.ofSeconds(1));
    }

    /** Time passes on the main looper. */
    private static void pass(Duration time) {
        shadowOf(Looper.getMainLooper()).idleFor(time);
    }

    private static void longPress(View view) {
        // The long press goes to the row, which opens the quick menu.
        row(view).performLongClick();
        App.idle();
    }

    /** A tap on the tab with this title; the pager scrolls to its page over the next frames. */
    private static void showPage(Activity activity, String tab) {
        tapRow(App.find(activity, tab));
        frames(activity);
    }

    /** A second of frames drawn: the scrolls and animations under way move on. */
    private static void frames(Activity activity) {
        View decor = activity.getWindow().getDecorView();
        // An offscreen bitmap the size of the window takes the frames, so drawing needs no screen.
        android.graphics.Canvas canvas = new android.graphics.Canvas(
                android.graphics.Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), android.graphics.Bitmap.Config.ARGB_8888));
        // 60 frames 16 ms apart, about a second, each drawn so that draw-driven scrolls and
        // animations advance.
        for (int frame = 0; frame < 60; frame++) {
            pass(Duration.ofMillis(16));
            decor.draw(canvas);
        }
        App.idle();
    }

    /** A finger put on the view's middle and lifted. */
    private static void touch(View view) {
        long now = SystemClock.uptimeMillis();
        // The coordinates are local to the view, since the events go to it directly.
        float x = view.getWidth() / 2f;
        float y = view.getHeight() / 2f;
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        // 400 ms pass after the lift, so the delayed work the tap posts runs before the caller
        // checks.
        pass(Duration.ofMillis(400));
    }

    /** A single tap on the video: the controller shows or hides. */
    private static void tapVideo(Activity play) {
        touch(play.findViewById(R.id.video_layout));
    }

    /** A finger put on the seek bar and lifted at x. */
    private static void drag(SeekBar bar, float x) {
        long now = SystemClock.uptimeMillis();
        // x is local to the bar. A down and an up at the same point tap the bar at that position.
        float y = bar.getHeight() / 2f;
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_UP, x, y, 0));
        App.idle();
    }

    private static EditText input() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Fails when the newest dialog is already closed, so a call after sending cannot pick up a
        // closed input.
        assertTrue(dialog.isShowing());
        EditText input = dialog.findViewById(R.id.input);
        assertNotNull(input);
        return input;
    }

    private static void enter(EditText input) {
        input.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        input.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        App.idle();
    }

    private static void tapIn(Dialog dialog, String text) {
        // Fails with a message naming the missing text, instead of a null view reaching tapRow.
        View found = find(dialog.getWindow().getDecorView(), text);
        assertNotNull("the dialog shows no " + text, found);
        tapRow(found);
    }

    private static View find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The item of the quick menu now open, by its title. */
    private static MenuItem2 menuItem(String title) {
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        // The popup's content is the quick menu view; its items are searched by exact title.
        for (MenuItem2 item : ((QuickMenuView) popup.getContentView()).getMenuItemList()) {
            if (item.getTitle().equals(title)) {
                return item;
            }
        }
        return null;
    }
}
