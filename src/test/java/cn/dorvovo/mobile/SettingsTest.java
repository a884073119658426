/*
 * Tests the settings jobs of a logged-in user 1, starting from the settings screen that setUp
 * opens through AccountTest's helpers. A test taps a row, answers its dialog or picker, and then
 * polls the server through me() with App.waitFor until the save lands. Only after that does settle
 * run, so the screen text is checked against the saved state. General settings and the about page
 * are started intents that openGeneral or waitStarted returns; the test opens them by hand, since
 * Robolectric starts no activity on its own.
 */
package cn.dorvovo.mobile;

import static cn.dorvovo.mobile.AccountTest.inDialog;
import static cn.dorvovo.mobile.AccountTest.openSettings;
import static cn.dorvovo.mobile.AccountTest.pickDate;
import static cn.dorvovo.mobile.AccountTest.takeAvatar;
import static cn.dorvovo.mobile.AccountTest.waitStarted;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v7.app.AlertDialog;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.facebook.cache.common.CacheKey;
import com.facebook.cache.common.SimpleCacheKey;
import com.facebook.cache.disk.FileCache;
import com.facebook.imagepipeline.core.ImagePipelineFactory;
import com.afollestad.materialdialogs.MaterialDialog;
import com.dorvovo.presenter.presenter.LoginSession;
import com.rey.material.widget.Switch;

import io.swagger.client.ApiException;
import io.swagger.client.api.DefaultApi;
import io.swagger.client.model.User;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.lang.reflect.Method;
import java.text.SimpleDateFormat;

import cn.dorvovo.mobile.gui.GeneralSettingActivity;
import cn.dorvovo.mobile.gui.VideoPlayActivity;
import cn.dorvovo.mobile.gui.WelcomeActivity;
import cn.dorvovo.mobile.x5browser.WebViewActivity;

/** The settings jobs: the profile ("user_data"), logout, the general settings and the about page. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    private App app;
    /**
     * Opened fresh in setUp for every test; the profile tests and openGeneral all tap rows on it.
     */
    private Activity settings;

    @Before
    public void setUp() throws Exception {
        app = App.start();
        // Logs in before openSettings, so the settings screen opens for a logged-in user.
        app.login("13800000001", "123456");
        settings = openSettings(app, 1);
    }

    @After
    public void tearDown() {
        app.stop();
    }

    // ---- profile -----------------------------------------------------------------------------

    @Test
    public void theNicknameTakesOneToSixteenCharactersAndIsSavedOnTheFirstTap() throws Exception {
        App.tap(settings.findViewById(R.id.nickname));
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // 17 characters, one over the 16 limit, so the positive button must be disabled.
        dialog.getInputEditText().setText("一二三四五六七八九十一二三四五六七");
        App.idle();
        assertFalse(dialog.getActionButton(DialogAction.POSITIVE).isEnabled());
        // Three characters fit, so the button is enabled again.
        dialog.getInputEditText().setText("新昵称");
        App.idle();
        App.tap(dialog.getActionButton(DialogAction.POSITIVE));

        // The save is asynchronous, so this polls the server for the new nickname and only then
        // settles the screen.
        App.waitFor(() -> "新昵称".equals(me().getNickname()));
        app.settle();
        assertEquals("新昵称", ((TextView) settings.findViewById(R.id.nickname)).getText().toString());
    }

    @Test
    public void theGenderIsChosenOnTheFirstTapSavedAndShown() throws Exception {
        assertEquals("男", ((TextView) settings.findViewById(R.id.gender)).getText().toString());
        App.tap(settings.findViewById(R.id.gender));
        App.tap(inDialog("女"));
        // Confirms the choice; the server stores 女 as gender 0, as the wait below checks.
        App.tap(((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE));

        App.waitFor(() -> Integer.valueOf(0).equals(me().getGender()));
        app.settle();
        assertEquals("女", ((TextView) settings.findViewById(R.id.gender)).getText().toString());
    }

    @Test
    public void theBirthdayPickedIsSavedAndShown() throws Exception {
        App.tap(settings.findViewById(R.id.birth));
        // The month is zero-based, so 2000, 0, 2 becomes 2000-01-02 below.
        pickDate(settings, 2000, 0, 2);

        App.waitFor(() -> "2000-01-02".equals(new SimpleDateFormat("yyyy-MM-dd").format(me().getBirthday())));
        app.settle();
        assertEquals("2000-01-02", ((TextView) settings.findViewById(R.id.birth)).getText().toString());
    }

    @Test
    public void anAvatarPickedFromTheGalleryIsUploadedAndSaved() throws Exception {
        // Keeps the old URL, or null when there is none, so the wait passes only when a different
        // file replaces it.
        String before = me().getAvatarFile() == null ? null : me().getAvatarFile().getUrl();
        takeAvatar(app, settings, settings.findViewById(R.id.avatar), false);
        App.waitFor(() -> me().getAvatarFile() != null && !me().getAvatarFile().getUrl().equals(before));
        // The new URL must point at an uploaded file.
        assertTrue(me().getAvatarFile().getUrl(), me().getAvatarFile().getUrl().contains("upload-"));
    }

    @Test
    public void weChatIsBoundToTheAccountAndItsIconLightsUp() throws Exception {
        ImageView icon = (ImageView) settings.findViewById(R.id.sns_wechat);
        // The icon starts from the grey resource and must switch to the green one once the server
        // records the binding.
        assertEquals(R.drawable.ic_setting_login_wechat_grey2, shadowOf(icon.getDrawable()).getCreatedFromResId());
        App.tap(icon);
        App.waitFor(() -> Boolean.TRUE.equals(me().getIsWechat()));
        app.settle();
        assertEquals(R.drawable.ic_setting_login_wechat_green2, shadowOf(icon.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void logoutAfterTheConfirmLeavesTheAppLoggedOut() throws Exception {
        // Kept so the test can show that the server rejects it after logout.
        String token = LoginSession.getInstance().getAccessToken();
        App.tap(settings.findViewById(R.id.logout));
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(confirm.isShowing());
        App.tap(confirm.getButton(AlertDialog.BUTTON_POSITIVE));

        // The settings screen finishing is the app's reaction to the confirm.
        App.waitFor(settings::isFinishing);
        assertFalse(LoginSession.getInstance().isLoggedIn());
        // Sends the old token on the shared API client; the finally removes it so later calls
        // carry no stale header.
        DefaultApi.getInstance().addHeader("X-Access-Token", token);
        try {
            DefaultApi.getInstance().usersUserIdGet(1, null);
            fail("the old login still works");
        } catch (ApiException e) {
            // A 401 proves the server ended the session, not only that the app forgot it.
            assertEquals(401, e.getCode());
        } finally {
            DefaultApi.getInstance().removeHeader("X-Access-Token");
        }
        // Restarts so the next launch reads the logged-out session.
        App.restartSession();
        // logged out; this app's first start, so the welcome pages
        assertEquals(WelcomeActivity.class, app.follow(app.launch(), 1500).getClass());
    }

    // ---- general settings and the about page -------------------------------------------------

    @Test
    public void theWifiOnlySwitchIsKeptAndHoldsThePlayerOffMobileData() throws Exception {
        Activity general = openGeneral();
        Switch wifiOnly = (Switch) general.findViewById(R.id.switch_wifi);
        assertFalse(wifiOnly.isChecked());
        // A real touch instead of setChecked, so the change goes through the switch's touch
        // handling as a user's would.
        touch(wifiOnly);
        assertTrue(wifiOnly.isChecked());
        // Opening the general settings again must show the stored value.
        assertTrue(((Switch) openGeneral().findViewById(R.id.switch_wifi)).isChecked());

        // Opens the player for video 1 directly through its "id" extra.
        Activity player = app.open(new Intent(RuntimeEnvironment.getApplication(), VideoPlayActivity.class).putExtra("id", 1));
        app.settle();
        assertTrue(player.findViewById(R.id.sdk_start_layout).isShown());
        // With wifi-only on, the player's start layout stays shown and no /videoSegments request
        // is made.
        assertFalse(app.server.log().toString(), app.server.log().toString().contains("/videoSegments"));
    }

    @Test
    public void theCacheAndVersionRowsClearTheImagesAndOpenTheStorePage() throws Exception {
        Activity general = openGeneral();
        // Fresco's main disk cache, the one the cache row clears.
        FileCache images = ImagePipelineFactory.getInstance().getMainFileCache();
        CacheKey picture = new SimpleCacheKey("http://127.0.0.1/files/images/show-1.png");
        // Writes three bytes under an image key so there is something to clear.
        images.insert(picture, out -> out.write(new byte[] {1, 2, 3}));
        assertTrue(images.hasKey(picture));
        App.tap(general.findViewById(R.id.cache_title));
        assertEquals("清理缓存空间已完成", ShadowToast.getTextOfLatestToast());
        // The toast appears at once, but the key's removal is polled because it can finish later.
        App.waitFor(() -> !images.hasKey(picture));

        ComponentName store = new ComponentName("com.android.vending", "com.android.vending.Store");
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme("market");
        // Registers a store activity with a market: filter, so the version row's intent resolves
        // and is started.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(store);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(store, filter);
        App.tap(general.findViewById(R.id.version_title));
        Intent market = waitStarted(general);
        // The market URI names this app's own package.
        assertEquals("market://details?id=cn.dorvovo.mobile", market.getDataString());
    }

    @Test
    public void theAboutPageLoadsWithItsBridgeFollowsLinksAndGoesBackOnlyOnBack() throws Exception {
        App.tap(settings.findViewById(R.id.aboutus_title));
        Intent intent = waitStarted(settings);
        assertEquals(WebViewActivity.class.getName(), intent.getComponent().getClassName());
        Activity about = app.open(intent);
        WebView web = (WebView) about.findViewById(R.id.fragment_webview_content);
        ShadowWebView page = shadowOf(web);
        assertEquals("http://www.company.example/about", page.getLastLoadedUrl());
        // The bridge is found under the name "mobile" and called by reflection, as the page's
        // script would call it. getBarHeight returns a String.
        Object bridge = page.getJavascriptInterface("mobile");
        Method barHeight = bridge.getClass().getMethod("getBarHeight");
        assertEquals("56", barHeight.invoke(bridge));

        // Simulates the page's title arriving, which the activity copies into its title bar.
        page.getWebChromeClient().onReceivedTitle(web, "关于推刻");
        assertEquals("关于推刻", ((TextView) about.findViewById(R.id.title)).getText().toString());

        // a tapped link loads in the page; volume keys leave it, the back key returns
        assertTrue(page.getWebViewClient().shouldOverrideUrlLoading(web, "http://www.company.example/team"));
        // Returning true means the client handled the link by loading it in the same WebView.
        assertEquals("http://www.company.example/team", page.getLastLoadedUrl());
        // A volume key must not navigate the page.
        about.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP));
        assertEquals("http://www.company.example/team", page.getLastLoadedUrl());
        // Back is handled (returns true) and goes back to the about URL while the activity stays
        // open.
        assertTrue(about.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertEquals("http://www.company.example/about", page.getLastLoadedUrl());
        assertFalse(about.isFinishing());

        // a mailto link asks for a mail app, addressed to the link's recipient
        page.getWebViewClient().shouldOverrideUrlLoading(web, "mailto:hello@company.example");
        Intent chooser = waitStarted(about);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the mail intent in EXTRA_INTENT.
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertArrayEquals(new String[] {"hello@company.example"}, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
        // The mailto link must not change the loaded page.
        assertEquals("http://www.company.example/about", page.getLastLoadedUrl());
    }

    // ---- helpers -----------------------------------------------------------------------------

    /** The user as the server now holds it. */
    private static User me() {
        try {
            // Fetches user 1 anew on each call. An ApiException becomes an AssertionError, so
            // callers, the waitFor lambdas included, handle no checked exception.
            return DefaultApi.getInstance().usersUserIdGet(1, null);
        } catch (ApiException e) {
            throw new AssertionError(e);
        }
    }

    /** A finger's tap: down and up on the middle of the view. */
    private static void touch(View view) {
        long now = android.os.SystemClock.uptimeMillis();
        float x = view.getWidth() / 2f;
        float y = view.getHeight() / 2f;
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        // Down and up are 50 ms apart at the view's centre; idle then runs what the touch posted.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        App.idle();
    }

    /** The general settings, as the settings screen opens them. */
    private Activity openGeneral() {
        App.tap(settings.findViewById(R.id.general_title));
        // Checks the started intent's target before opening it by hand.
        Intent intent = waitStarted(settings);
        assertEquals(GeneralSettingActivity.class.getName(), intent.getComponent().getClassName());
        return app.open(intent);
    }
}
