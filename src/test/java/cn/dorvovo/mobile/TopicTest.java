/*
 * Robolectric tests of the topic screens, each driving real activities through the App helper. A
 * test opens a screen with the screen helper, which passes the topic id as the id extra, settles
 * it, then acts through drag, tapRow and send, which feed touch and key events to the views and
 * run the main looper. Checks compare what the views show with the server's request log and with
 * the server's data read back through DefaultApi. Tests that act as a user log in first; the
 * logged-out test calls logout itself.
 */
package cn.dorvovo.mobile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.AnimationDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dorvovo.presenter.presenter.LoginSession;
import com.facebook.drawee.view.SimpleDraweeView;

import io.swagger.client.api.DefaultApi;
import io.swagger.client.model.TopicComment;
import io.swagger.client.model.TopicCommentInsert;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;

import cn.dorvovo.mobile.gui.FeedbackActivity;
import cn.dorvovo.mobile.gui.LoginActivity;
import cn.dorvovo.mobile.gui.TopicDetailActivity;
import cn.dorvovo.mobile.gui.TopicListActivity;

/**
 * Topics: the topic list, a topic's detail with its like bar, comments and share panel,
 * and feedback, against the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
public class TopicTest {
    /**
     * Made in setUp and stopped in tearDown for every test.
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
    public void theTopicListPagesRefreshesAndOpensATopic() {
        Activity list = app.open(screen(TopicListActivity.class, 2));
        app.settle();
        // The first page, four topics of list 2, must have loaded before the list is scrolled.
        assertTrue(App.texts(list).toString(), App.shows(list, "你家的猫主子有什么怪癖？"));
        RecyclerView topics = (RecyclerView) list.findViewById(R.id.topic_list);

        // scrolling to the end asks for the page after the four shown; it is empty, so the end row shows
        drag(topics, -600);
        drag(topics, -600);
        app.settle();
        assertTrue(app.server.log().contains("GET /topics?skip=4&limit=20&topicListId=2&isPublished=true -> 200"));
        // Four topics plus the end row make five rows.
        assertEquals(5, topics.getAdapter().getItemCount());
        assertTrue(App.texts(list).toString(), App.shows(list, "没有更多了"));

        // a pull from the top loads the first page again in place of the list
        drag(topics, 3000);
        // The 3000-pixel drag above only brings the list back to its top. Requests are counted
        // from here, so the check below sees only what the following 400-pixel pull asks for, not
        // the load made when the screen opened.
        int before = app.server.log().size();
        drag(topics, 400);
        app.settle();
        List<String> asked = app.server.log().subList(before, app.server.log().size());
        assertTrue(asked.toString(), asked.contains("GET /topics?skip=0&limit=20&topicListId=2&isPublished=true -> 200"));
        // The reload replaces the list rather than adding to it: four topics and no end row, down
        // from five.
        assertEquals(4, topics.getAdapter().getItemCount());

        tapRow(App.find(list, "最近在追什么剧？"));
        Intent next = App.started(list);
        assertEquals(TopicDetailActivity.class.getName(), next.getComponent().getClassName());
        // The tapped row's topic id travels as the id extra, 3 for this row; the default of 0
        // would mean no id was sent.
        assertEquals(3, next.getIntExtra("id", 0));
    }

    @Test
    public void aTopicShowsItsEditorItemsAndCommentsAndRefreshesOnPull() throws Exception {
        app.login("13800000001", "123456");
        Activity detail = app.open(screen(TopicDetailActivity.class, 2));
        app.settle();
        List<String> texts = App.texts(detail);
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList(
                "你家的猫主子有什么怪癖？", "推刻小编", "8小时前", "评论区见！", "我家猫喜欢睡在键盘上")));
        // The author's avatar is requested with a width suffix appended to its path, so the log
        // must hold that exact line.
        assertTrue(app.server.log().contains("GET /files/images/avatar-100.png?imageView2/0/w/60 -> 200"));

        // a text item is HTML rendered as spans
        Spanned text = (Spanned) ((TextView) App.find(detail, "有的猫爱钻纸箱，有的猫爱喝马桶水，你家的呢？")).getText();
        // Only one span may be bold, and it must cover exactly the words the item's HTML puts in
        // bold.
        StyleSpan[] bold = text.getSpans(0, text.length(), StyleSpan.class);
        assertEquals(1, bold.length);
        assertEquals(Typeface.BOLD, bold[0].getStyle());
        assertEquals("钻纸箱", text.subSequence(text.getSpanStart(bold[0]), text.getSpanEnd(bold[0])).toString());
        // an image item is loaded in the picture's own proportions
        SimpleDraweeView image = (SimpleDraweeView) detail.findViewById(R.id.image);
        // The view's ratio is the served picture's width over its height, 640 by 360, about 1.778.
        assertEquals(640f / 360f, image.getAspectRatio(), 0.001f);
        assertTrue(app.server.log().contains("GET /files/images/topic-2-1.png -> 200"));

        // a comment written elsewhere shows after a pull, once
        comment(2, "从另一台手机写的评论");
        // A downward drag starting on the title at the top of the screen acts as a pull to
        // refresh.
        drag(detail.findViewById(R.id.topic_title), 400);
        app.settle();
        assertNotNull(scrollTo(detail, "从另一台手机写的评论"));
        RecyclerView comments = (RecyclerView) detail.findViewById(R.id.comment_list);
        // hot title + 2, star title + 1, all title + 4 comments
        assertEquals(10, comments.getAdapter().getItemCount());
    }

    @Test
    public void aTopicThatFailedToLoadLoadsOnRetry() {
        // The API points at a local port where no server listens, so the first load fails and the
        // retry row shows.
        DefaultApi.getInstance().setBasePath("http://127.0.0.1:1");
        final Activity detail = app.open(screen(TopicDetailActivity.class, 2));
        // The failure ends off the main thread, so the test waits for the row instead of settling
        // once.
        App.waitFor(() -> App.shows(detail, "加载失败，点击重试"));
        assertFalse(App.shows(detail, "你家的猫主子有什么怪癖？"));

        // The base path is restored before the retry; otherwise the retry would fail the same way.
        DefaultApi.getInstance().setBasePath(app.server.baseUrl());
        tapRow(App.find(detail, "加载失败，点击重试"));
        app.settle();
        assertTrue(App.texts(detail).toString(), App.shows(detail, "你家的猫主子有什么怪癖？"));
        assertFalse(App.shows(detail, "加载失败，点击重试"));
        assertNotNull(scrollTo(detail, "我家猫喜欢睡在键盘上"));
    }

    @Test
    public void aTopicIsUnlikedAndLikedWithItsCountAndAnimation() throws Exception {
        app.login("13800000001", "123456");
        Activity detail = app.open(screen(TopicDetailActivity.class, 2));
        app.settle();
        TextView praise = (TextView) detail.findViewById(R.id.praise);
        ImageView icon = (ImageView) detail.findViewById(R.id.iv_praise);
        // 37 likes and the selected icon: user 1 already likes topic 2 when the test starts.
        assertEquals("37", praise.getText().toString());
        assertEquals(R.drawable.ic_like_select, shadowOf(icon.getDrawable()).getCreatedFromResId());

        App.tap(praise);
        app.settle();
        assertEquals("36", praise.getText().toString());
        // Right after the tap the icon is a frame animation. After a second on the main looper it
        // rests on the plain icon.
        assertTrue(icon.getDrawable() instanceof AnimationDrawable);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(R.drawable.ic_like, shadowOf(icon.getDrawable()).getCreatedFromResId());
        // The server's record, read through the API, must agree with the screen: the unlike was
        // stored.
        assertFalse(DefaultApi.getInstance().topicsTopicIdGet(2, null, null, true).getIsLiked());

        App.tap(praise);
        app.settle();
        assertEquals("37", praise.getText().toString());
        assertTrue(icon.getDrawable() instanceof AnimationDrawable);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(R.drawable.ic_like_select, shadowOf(icon.getDrawable()).getCreatedFromResId());
        assertTrue(DefaultApi.getInstance().topicsTopicIdGet(2, null, null, true).getIsLiked());
    }

    @Test
    public void topicCommentsPageAsTheListScrolls() throws Exception {
        app.login("13800000001", "123456");
        // Twenty-five comments on topic 5 are more than one page holds.
        for (int i = 1; i <= 25; i++) {
            comment(5, "第" + i + "条评论");
        }
        Activity detail = app.open(screen(TopicDetailActivity.class, 5));
        app.settle();
        assertTrue(App.shows(detail, "第25条评论"));
        RecyclerView comments = (RecyclerView) detail.findViewById(R.id.comment_list);
        // 21 rows now and 26 after paging. The one row besides the comments stays, while the
        // comments grow from the first page's 20 to all 25.
        assertEquals(21, comments.getAdapter().getItemCount());

        // Six drags of 600 pixels reach the list's end and ask for the next page.
        for (int i = 0; i < 6; i++) {
            drag(comments, -600);
        }
        app.settle();
        assertEquals(26, comments.getAdapter().getItemCount());
        // A long drag on reaches the end of the list, where the first comment posted sits.
        drag(comments, -3000);
        assertTrue(App.texts(detail).toString(), App.shows(detail, "第1条评论"));
    }

    @Test
    public void aCommentAndAReplyArePostedAndShown() throws Exception {
        app.login("13800000001", "123456");
        Activity detail = app.open(screen(TopicDetailActivity.class, 2));
        app.settle();

        // Opens the comment dialog that send types into.
        App.tap(detail.findViewById(R.id.comment));
        send("我家的猫也爱钻纸箱");
        app.settle();
        // A sent comment closes its dialog.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertNotNull(scrollTo(detail, "我家的猫也爱钻纸箱"));
        // The comment is stored on the server, not only added to the screen.
        assertNotNull(find(comments(2), "我家的猫也爱钻纸箱"));

        // the menu of a comment replies to that comment
        tapRow(scrollTo(detail, "回复@小明哈哈哈真实"));
        // Each comment's menu is a dialog; its reply item fills the input with the author's name
        // as a prefix.
        tapRow(findIn(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "回复"));
        assertEquals("@阿杰:", input().getText().toString());
        // Sending the current text plus more keeps the prefix the reply item wrote.
        send(input().getText() + "同意");
        app.settle();
        assertNotNull(scrollTo(detail, "回复@阿杰同意"));
        // The answered comment's id goes into the query below, which then lists the reply among
        // that comment's answers.
        int answered = find(comments(2), "哈哈哈真实").getId();
        TopicComment reply = find(DefaultApi.getInstance().topicCommentsGet(null, null, 200, null, false, 2, answered,
                null, null).getResponse(), "同意");
        // The reply is addressed to user 3, the author named in the prefix.
        assertEquals(Integer.valueOf(3), reply.getToUser().getId());
    }

    @Test
    public void commentsAreReportedAndLikedOneByOne() throws Exception {
        app.login("13800000001", "123456");
        Activity detail = app.open(screen(TopicDetailActivity.class, 2));
        app.settle();
        // Read once before any action, to get the ids the report log lines are checked against.
        List<TopicComment> all = comments(2);

        tapRow(App.find(detail, "我家猫喜欢睡在键盘上"));
        tapRow(findIn(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "举报"));
        app.settle();
        assertEquals("举报成功", ShadowToast.getTextOfLatestToast());
        // The server logs each report with the comment's id and the reporting user, user 1 after
        // this login.
        assertTrue(app.server.log().contains("Comment " + find(all, "我家猫喜欢睡在键盘上").getId() + " reported by user 1"));
        // a second comment's menu reports that one
        tapRow(scrollTo(detail, "回复@小明哈哈哈真实"));
        tapRow(findIn(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "举报"));
        app.settle();
        assertTrue(app.server.log().contains("Comment " + find(all, "哈哈哈真实").getId() + " reported by user 1"));

        View row = row(scrollTo(detail, "回复@小明哈哈哈真实"));
        TextView like = (TextView) row.findViewById(R.id.like);
        // With no likes the button shows a word instead of a number.
        assertEquals("赞", like.getText().toString());
        App.tap(like);
        app.settle();
        // The row is found again by its text rather than reused, as the list may have bound a new
        // view after the update.
        assertEquals("1", ((TextView) row(scrollTo(detail, "回复@小明哈哈哈真实")).findViewById(R.id.like)).getText().toString());
        TopicComment liked = find(comments(2), "哈哈哈真实");
        // The server now counts one like on this comment, and marks it as liked by the user.
        assertEquals(Integer.valueOf(1), liked.getLikeCount());
        assertTrue(liked.getIsLiked());
    }

    @Test
    public void aBlankCommentIsRefusedAndAFailedOneCanBeSentAgain() throws Exception {
        app.login("13800000001", "123456");
        Activity detail = app.open(screen(TopicDetailActivity.class, 2));
        app.settle();
        App.tap(detail.findViewById(R.id.comment));

        // Text of spaces only counts as blank: nothing is posted and the dialog stays open.
        send("   ");
        app.settle();
        assertFalse(app.server.log().toString().contains("POST /topicComments"));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        // the server's refusal is shown, and the input may be sent again
        send(new String(new char[501]).replace('\0', '喵'));
        app.settle();
        assertEquals("评论内容不能超过500字", ShadowToast.getTextOfLatestToast());
        // The same dialog still takes input after the server's refusal.
        send("短一点的评论");
        app.settle();
        assertNotNull(scrollTo(detail, "短一点的评论"));
        assertNotNull(find(comments(2), "短一点的评论"));
    }

    @Test
    public void loggedOutTopicActionsGoToLogin() {
        // logged out as the settings' logout does (an earlier test's login stays in the database)
        LoginSession.getInstance().logout();
        Activity detail = app.open(screen(TopicDetailActivity.class, 2));
        app.settle();
        // The like bar, the comment button, a comment row and that row's like button must each
        // lead to login instead of acting.
        for (View view : new View[] {detail.findViewById(R.id.praise), detail.findViewById(R.id.comment),
                row(scrollTo(detail, "回复@小明哈哈哈真实")), row(scrollTo(detail, "回复@小明哈哈哈真实")).findViewById(R.id.like)}) {
            App.tap(view);
            // Checked right after each tap, so every view's own start is seen.
            Intent next = App.started(detail);
            assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        }
        app.settle();
        // The count is unchanged and no POST reached the server, so none of the taps did anything
        // but ask for login.
        assertEquals("37", ((TextView) detail.findViewById(R.id.praise)).getText().toString());
        assertFalse(app.server.log().toString().contains("POST"));
    }

    @Test
    public void aTopicIsSharedThroughTheSharePanel() {
        Activity detail = app.open(screen(TopicDetailActivity.class, 2));
        app.settle();
        App.tap(detail.findViewById(R.id.share));
        // The share panel is a PopupWindow, found through the application's shadow.
        PopupWindow panel = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(panel.isShowing());
        assertNotNull(findIn(panel.getContentView(), "朋友圈"));

        // The log is cleared so only lines written by this share are searched below.
        ShadowLog.clear();
        tapRow(findIn(panel.getContentView(), "微信"));
        // A second on the main looper lets the share end, its toast show and the panel close.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("分享成功", ShadowToast.getTextOfLatestToast());
        assertFalse(panel.isShowing());
        boolean shared = false;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("umeng_socialize")) {
            // The share SDK logs each share under its tag; a line starting with the platform name
            // and the topic's link proves the share went out for topic 2.
            shared |= item.msg.startsWith("share WEIXIN http://www.clipshare.example/share/topic?id=2");
        }
        assertTrue(ShadowLog.getLogsForTag("umeng_socialize").toString(), shared);
    }

    @Test
    public void feedbackFromThePersonalTabIsReadAndPosted() throws Exception {
        app.login("13800000001", "123456");
        App.restartSession();
        Activity home = app.follow(app.launch(), 3000);
        app.settle();
        ((ViewPager) home.findViewById(R.id.content_pages)).setCurrentItem(3, false);
        app.settle();
        // An upward drag of 600 pixels scrolls the tab on so the feedback entry below can be
        // tapped.
        drag(App.find(home, "观看历史"), -600);
        App.tap(App.find(home, "意见反馈"));
        Activity feedback = app.follow(home);
        assertTrue(feedback instanceof FeedbackActivity);
        app.settle();
        assertTrue(App.texts(feedback).toString(), App.shows(feedback, "意见反馈"));
        // The feedback screen lists its own topics, not topic 2.
        assertFalse(App.shows(feedback, "你家的猫主子有什么怪癖？"));

        tapRow(App.find(feedback, "意见反馈：说说你对推刻的建议"));
        Activity topic = app.follow(feedback);
        app.settle();
        assertTrue(App.texts(topic).toString(), App.shows(topic, "希望能加个夜间模式"));
        App.tap(topic.findViewById(R.id.comment));
        send("希望能倍速播放");
        app.settle();
        assertNotNull(scrollTo(topic, "希望能倍速播放"));
        // The feedback entry is topic 1, so that is where the comment is stored.
        assertNotNull(find(comments(1), "希望能倍速播放"));
    }

    // ---- helpers ----

    private static Intent screen(Class<? extends Activity> type, int id) {
        // Every topic screen reads its topic from the id extra.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), type);
        intent.putExtra("id", id);
        return intent;
    }

    /** A comment posted by the logged-in user from outside the screen. */
    private static void comment(int topicId, String content) throws Exception {
        // Posted straight through the API as the logged-in user, so the screen only learns of it
        // when it loads again.
        TopicCommentInsert insert = new TopicCommentInsert();
        insert.setTopicId(topicId);
        insert.setContent(content);
        DefaultApi.getInstance().topicCommentsPost(insert);
    }

    /** The topic's comments as the server holds them now. */
    private static List<TopicComment> comments(int topicId) throws Exception {
        // A limit of 200 takes in every comment a test here makes on one topic.
        return DefaultApi.getInstance().topicCommentsGet(null, null, 200, null, false, topicId, null, null, null).getResponse();
    }

    /**
     * Returns the first comment whose content equals the text exactly, or null when none does.
     */
    private static TopicComment find(List<TopicComment> comments, String content) {
        for (TopicComment comment : comments) {
            if (content.equals(comment.getContent())) {
                return comment;
            }
        }
        return null;
    }

    /** The comment dialog's input. */
    private static EditText input() {
        // The newest dialog is the comment dialog only while it is open; the isShowing check fails
        // a test that calls this after the dialog closed.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return (EditText) dialog.findViewById(R.id.input);
    }

    /** Types the text into the comment dialog and presses enter. */
    private static void send(String text) {
        EditText input = input();
        input.setText(text);
        // Enter is the send key of the input. Both down and up are dispatched, as a keyboard sends
        // them.
        input.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        input.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        // Runs the work the send posts, so the request starts before the caller settles.
        App.idle();
    }

    /** Scrolls the comment list on until a view shows the text, and returns that view. */
    private static View scrollTo(Activity detail, String text) {
        // Gives up after ten drags of 200 pixels, 2000 in all, then returns whatever App.find
        // gives.
        for (int i = 0; i < 10 && !App.shows(detail, text); i++) {
            drag(detail.findViewById(R.id.comment_list), -200);
        }
        return App.find(detail, text);
    }

    /** The row (the nearest view that takes taps) that holds a view. */
    private static View row(View view) {
        // Walks up from the view itself to the first view with a click listener; callers pass
        // views that lie inside a tappable row.
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        return view;
    }

    /** Taps the row that holds a view, as a finger on that text does. */
    private static void tapRow(View view) {
        App.tap(row(view));
    }

    private static View findIn(View view, String text) {
        // Depth-first search of the view tree. It returns the first text view whose whole text
        // equals the text, or null.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findIn(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Drags a finger dy pixels over the shown part of a view (negative: upwards, which scrolls a
     * list on; positive at the top: a pull), then lets the screen settle its animations.
     */
    private static void drag(View view, int dy) {
        // Only the visible part is used, so a partly scrolled view is touched where it is on
        // screen.
        Rect shown = new Rect();
        view.getGlobalVisibleRect(shown);
        float x = shown.centerX();
        // A pull starts 5 pixels below the top edge and a scroll 5 pixels above the bottom,
        // leaving room to move the full dy the other way.
        float y = dy > 0 ? shown.top + 5 : shown.bottom - 5;
        View root = view.getRootView();
        long start = SystemClock.uptimeMillis();
        // Events go to the root so they pass through the view's parents, as real touches do,
        // letting a list or a refresh layout take the gesture.
        root.dispatchTouchEvent(MotionEvent.obtain(start, start, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            // Ten moves 30 ms apart, each a tenth of dy further. With dy of -600, y drops 60
            // pixels per move; the up comes at 330 ms at the end point.
            root.dispatchTouchEvent(MotionEvent.obtain(start, start + i * 30, MotionEvent.ACTION_MOVE, x, y + dy * i / 10f, 0));
        }
        root.dispatchTouchEvent(MotionEvent.obtain(start, start + 330, MotionEvent.ACTION_UP, x, y + dy, 0));
        // Two seconds on the main looper let flings, refreshes and loads end.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }
}
