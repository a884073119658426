/*
 * Drives the account screens under Robolectric against a local HTTP server that App starts fresh
 * for each test: phone login, WeChat and Weibo sign-in, registration with an SMS code, profile
 * completion with avatar and birthday, password reset and change, and phone binding. Each test
 * opens a screen through App, types into views and taps them, then waits for the next started
 * intent or a toast, because background tasks post their results to the main looper. SMS codes and
 * upload counts are read back from the server's request log. The login lives in the LoginSession
 * singleton, which App.restartSession drops so the next use reloads it as after an app restart.
 */
package cn.dorvovo.mobile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.dorvovo.presenter.presenter.LoginSession;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import io.swagger.client.api.DefaultApi;
import io.swagger.client.model.LoginResp;
import io.swagger.client.model.MobilePhoneNumber;
import io.swagger.client.model.MobilePhoneUserLogin;
import io.swagger.client.model.SnsUserRegLogin;
import io.swagger.client.model.User;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.List;

import cn.dorvovo.mobile.gui.BindPhoneActivity;
import cn.dorvovo.mobile.gui.ChangePwdActivity;
import cn.dorvovo.mobile.gui.ForgetPwdActivity;
import cn.dorvovo.mobile.gui.HomeActivity;
import cn.dorvovo.mobile.gui.LoginActivity;
import cn.dorvovo.mobile.gui.NewInterestActivity;
import cn.dorvovo.mobile.gui.RegisterActivity;
import cn.dorvovo.mobile.gui.RegisterCompleteActivity;
import cn.dorvovo.mobile.gui.UserSettingActivity;
import cn.dorvovo.mobile.upload.UploadHelper;

/** The account jobs: login, WeChat/Weibo sign-in, registration, passwords and phone binding. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {
    /**
     * Built anew by setUp for every test, so each test gets its own server, base path, empty
     * session and cleared uploader.
     */
    private App app;

    @Before
    public void setUp() {
        app = App.start();
    }

    @After
    public void tearDown() {
        // One test sets this property to make the client look absent; clearing it keeps later
        // tests from seeing that.
        System.clearProperty("umeng.installed");
        app.stop();
    }

    // ---- phone login ---------------------------------------------------------------------------

    @Test
    public void phoneLoginOpensHomeLoggedInAndSurvivesARestart() {
        Activity login = openLogin();
        View button = login.findViewById(R.id.login);
        // A five-character password leaves the login button disabled and a six-character one
        // enables it, with the same phone.
        type(login, R.id.phone, "13800000001");
        type(login, R.id.password, "12345");
        assertFalse(button.isEnabled());
        type(login, R.id.password, "123456");
        assertTrue(button.isEnabled());

        App.tap(button);
        // waitStarted consumes the intent, so a later wait on this activity sees only screens
        // started after this one.
        assertEquals(HomeActivity.class.getName(), waitStarted(login).getComponent().getClassName());
        assertTrue(login.isFinishing());
        // User id 1 is the server's account for 13800000001.
        assertEquals(1, LoginSession.getInstance().getUserId());

        // Dropping the singleton forces the session to be reread from storage; the launcher then
        // reaching home within 3000 ms shows the login was persisted.
        App.restartSession();
        assertTrue(app.follow(app.launch(), 3000) instanceof HomeActivity);
        assertEquals(1, LoginSession.getInstance().getUserId());
    }

    @Test
    public void aWrongPasswordShowsTheServersErrorAndABadPhoneIsNotSent() {
        Activity login = openLogin();
        type(login, R.id.phone, "13800000001");
        type(login, R.id.password, "1234567");
        App.tap(login.findViewById(R.id.login));
        waitToast("手机号或密码错误");
        assertNull(App.started(login));
        assertFalse(login.isFinishing());
        assertFalse(LoginSession.getInstance().isLoggedIn());

        // Taken before the bad phone is tried, so an unchanged log size after settle proves no
        // request left the app.
        int requests = app.server.log().size();
        type(login, R.id.phone, "12345");
        App.tap(login.findViewById(R.id.login));
        // Read right after the tap without waiting, which holds because the number check happens
        // before any request.
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        app.settle();
        assertEquals(requests, app.server.log().size());
    }

    // ---- WeChat and Weibo ------------------------------------------------------------------------

    @Test
    public void weChatLoginEndsLoggedInAtHome() throws Exception {
        Activity login = openLogin();
        App.tap(login.findViewById(R.id.weixin_sso));
        assertEquals(HomeActivity.class.getName(), waitStarted(login).getComponent().getClassName());
        assertTrue(login.isFinishing());

        // Reads the account back from the server by the session's id; the WeChat flag and nickname
        // prefix show the sign-in created it through that path.
        User user = DefaultApi.getInstance().usersUserIdGet(LoginSession.getInstance().getUserId(), null);
        assertTrue(user.getIsWechat());
        assertTrue(user.getNickname(), user.getNickname().startsWith("WeChat user "));
    }

    @Test
    public void weiboRegistrationEndsLoggedInAtHomeAndClosesTheLogin() throws Exception {
        Activity login = openLogin();
        App.tap(login.findViewById(R.id.to_register));
        Activity register = app.follow(login);
        assertTrue(register instanceof RegisterActivity);

        App.tap(register.findViewById(R.id.weibo_sso));
        assertEquals(HomeActivity.class.getName(), waitStarted(register).getComponent().getClassName());
        assertTrue(register.isFinishing());
        // Both screens finish: registration closes the login screen underneath as well as itself.
        assertTrue(login.isFinishing());

        User user = DefaultApi.getInstance().usersUserIdGet(LoginSession.getInstance().getUserId(), null);
        assertTrue(user.getIsWeibo());
        assertTrue(user.getNickname(), user.getNickname().startsWith("Weibo user "));
    }

    @Test
    public void weChatWithoutItsClientSaysSoAndSignsNothingIn() {
        // Set before the login screen opens so the sign-in check sees no client installed.
        System.setProperty("umeng.installed", "false");
        Activity login = openLogin();
        App.tap(login.findViewById(R.id.weixin_sso));
        assertEquals("请先安装微信客户端", ShadowToast.getTextOfLatestToast());
        // Lets any request the tap might have started finish, so the following nulls are not just
        // early.
        app.settle();
        assertNull(App.started(login));
        assertFalse(LoginSession.getInstance().isLoggedIn());
    }

    // ---- registration --------------------------------------------------------------------------

    @Test
    public void registrationCodeCountsDownAndOnlyTheRightCodeGoesOn() {
        Activity login = openLogin();
        App.tap(login.findViewById(R.id.to_register));
        Activity register = app.follow(login);
        final Button getCode = (Button) register.findViewById(R.id.get_code);
        type(register, R.id.phone, "13900000009");
        App.tap(getCode);
        // The button disables once the countdown starts, which happens only after the code request
        // is handled.
        App.waitFor(() -> !getCode.isEnabled());
        // Either 60 or 59 seconds passes, depending on whether one tick already ran before the
        // check.
        assertTrue(getCode.getText().toString(), getCode.getText().toString().matches("(60|59)秒后重新获取"));

        String code = smsCode("13900000009");
        // A code that differs from the real one only in its first digit.
        type(register, R.id.code, wrong(code));
        App.tap(register.findViewById(R.id.next));
        waitToast("验证码错误");
        assertNull(App.started(register));

        type(register, R.id.code, code);
        App.tap(register.findViewById(R.id.next));
        Intent complete = waitStarted(register);
        assertEquals(RegisterCompleteActivity.class.getName(), complete.getComponent().getClassName());
        // The completion screen receives the phone and the verified code as extras and needs both
        // to create the account.
        assertEquals("13900000009", complete.getStringExtra("phone"));
        assertEquals(code, complete.getStringExtra("code"));
        assertTrue(register.isFinishing());
    }

    @Test
    public void completingTheProfileCreatesTheAccountThenTheInterestPromptLeadsHome() throws Exception {
        // Requests the code through the API directly, skipping the register screen, and the intent
        // below carries the same extras that screen passes on.
        DefaultApi.getInstance().smsCodeRegPost(phone("13900000008"));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RegisterCompleteActivity.class)
                .putExtra("code", smsCode("13900000008")).putExtra("phone", "13900000008");
        Activity complete = app.open(intent);
        Button button = (Button) complete.findViewById(R.id.complete);

        // Takes the camera path, so the upload comes from the file the media store handed out.
        takeAvatar(app, complete, complete.findViewById(R.id.avatar), true);
        type(complete, R.id.nickname, "新用户");
        type(complete, R.id.password, "abc123");
        App.tap(complete.findViewById(R.id.age));
        pickDate(complete, 1996, 4, 20);
        // The picker's month is zero-based: pickDate(1996, 4, 20) selects May, shown as 1996-5-20.
        assertEquals("1996-5-20", ((TextView) complete.findViewById(R.id.age)).getText().toString());
        // All other fields are filled; only the missing gender keeps the button disabled.
        assertFalse(button.isEnabled());
        App.tap(complete.findViewById(R.id.male));
        assertTrue(button.isEnabled());

        App.tap(button);
        Intent next = waitStarted(complete);
        assertEquals(NewInterestActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(complete.isFinishing());

        int userId = LoginSession.getInstance().getUserId();
        User user = DefaultApi.getInstance().usersUserIdGet(userId, null);
        assertEquals("新用户", user.getNickname());
        // Tapping the male option is stored as gender 1.
        assertEquals(Integer.valueOf(1), user.getGender());
        assertEquals("1996-05-20", new SimpleDateFormat("yyyy-MM-dd").format(user.getBirthday()));
        // The avatar URL comes from the upload made in takeAvatar.
        assertTrue(user.getAvatarFile().getUrl(), user.getAvatarFile().getUrl().contains("/upload-"));
        assertEquals("13900000008", user.getMobilePhoneNumber());

        Activity interest = app.open(next);
        // The interest screen's button is found by its shown text, not by id.
        App.tap(App.find(interest, "马上开启"));
        assertEquals(HomeActivity.class.getName(), waitStarted(interest).getComponent().getClassName());
        assertTrue(interest.isFinishing());

        App.restartSession();
        assertTrue(app.follow(app.launch(), 3000) instanceof HomeActivity);
        assertEquals(userId, LoginSession.getInstance().getUserId());
        // A non-null login answer for the chosen password shows the server stored it with the new
        // account.
        assertNotNull(DefaultApi.getInstance().loginPost(login("13900000008", "abc123")));
    }

    // ---- passwords -----------------------------------------------------------------------------

    @Test
    public void aForgottenPasswordIsResetByCodeAndLoginWorksWithTheNewOne() throws Exception {
        Activity login = openLogin();
        App.tap(login.findViewById(R.id.forget_pwd));
        Activity forget = app.follow(login);
        assertTrue(forget instanceof ForgetPwdActivity);

        type(forget, R.id.phone, "13800000002");
        App.tap(forget.findViewById(R.id.get_code));
        App.waitFor(() -> !forget.findViewById(R.id.get_code).isEnabled());
        type(forget, R.id.code, smsCode("13800000002"));
        type(forget, R.id.new_password, "newpass1");
        App.tap(forget.findViewById(R.id.next));
        waitToast("密码重置成功");
        assertTrue(forget.isFinishing());

        // The login screen is still open beneath the finished reset screen, so the test types into
        // it again.
        type(login, R.id.phone, "13800000002");
        type(login, R.id.password, "newpass1");
        App.tap(login.findViewById(R.id.login));
        assertEquals(HomeActivity.class.getName(), waitStarted(login).getComponent().getClassName());
        // User id 2 is the account of 13800000002, so the new password logs into the same account.
        assertEquals(2, LoginSession.getInstance().getUserId());
    }

    @Test
    public void aPasswordChangeFromTheSettingsKeepsTheUserLoggedInWithTheNewOne() throws Exception {
        // Logs in through the API and stores the session without using the login form.
        app.login("13800000001", "123456");
        Activity settings = openSettings(app, 1);
        App.tap(settings.findViewById(R.id.password_title));
        Intent intent = waitStarted(settings);
        assertEquals(ChangePwdActivity.class.getName(), intent.getComponent().getClassName());
        Activity change = app.open(intent);
        // The change screen shows the logged-in user's phone prefilled, so only the code and new
        // password are typed.
        assertEquals("13800000001", ((TextView) change.findViewById(R.id.phone)).getText().toString());

        App.tap(change.findViewById(R.id.get_code));
        App.waitFor(() -> !change.findViewById(R.id.get_code).isEnabled());
        type(change, R.id.code, smsCode("13800000001"));
        type(change, R.id.new_password, "12345");
        // Five characters keep the next button disabled here as on the login screen.
        assertFalse(change.findViewById(R.id.next).isEnabled());
        type(change, R.id.new_password, "654321x");
        App.tap(change.findViewById(R.id.next));
        waitToast("密码修改成功");
        // The screen may close a moment after its toast, so this waits instead of asserting at
        // once.
        App.waitFor(change::isFinishing);

        assertEquals(1, LoginSession.getInstance().getUserId());
        App.restartSession();
        // The same id before and after a restart shows the password change did not log the user
        // out.
        assertEquals(1, LoginSession.getInstance().getUserId());
        assertNotNull(DefaultApi.getInstance().loginPost(login("13800000001", "654321x")));
    }

    // ---- phone binding -------------------------------------------------------------------------

    @Test
    public void bindingAPhoneShowsItInTheSettingsAndLetsItLogIn() throws Exception {
        // Creates a Weibo account with no phone straight through the API and stores its login with
        // empty phone and password.
        SnsUserRegLogin sns = new SnsUserRegLogin();
        sns.setType(SnsUserRegLogin.TypeEnum.weibo);
        sns.setOpenid("weibo-without-phone");
        LoginResp resp = DefaultApi.getInstance().usersSnsPost(sns);
        LoginSession.getInstance().saveLogin(resp, "", "");

        Activity settings = openSettings(app, resp.getUserId());
        TextView phoneRow = (TextView) settings.findViewById(R.id.phone);
        assertEquals("", phoneRow.getText().toString());
        // Without a phone the settings screen hides the password row and shows an empty phone row.
        assertFalse(settings.findViewById(R.id.password_layout).isShown());
        App.tap(phoneRow);
        Intent intent = waitStarted(settings);
        assertEquals(BindPhoneActivity.class.getName(), intent.getComponent().getClassName());
        Activity bind = app.open(intent);

        type(bind, R.id.phone, "13900000007");
        App.tap(bind.findViewById(R.id.get_code));
        App.waitFor(() -> !bind.findViewById(R.id.get_code).isEnabled());
        type(bind, R.id.code, smsCode("13900000007"));
        type(bind, R.id.new_password, "bind123");
        App.tap(bind.findViewById(R.id.next));
        waitToast("手机号绑定成功");
        assertTrue(bind.isFinishing());

        // The settings screen updates in place, masking the middle four digits: 13900000007
        // becomes 139****0007.
        assertEquals("139****0007", phoneRow.getText().toString());
        assertTrue(settings.findViewById(R.id.password_layout).isShown());
        assertEquals("13900000007", DefaultApi.getInstance().usersUserIdGet(resp.getUserId(), null).getMobilePhoneNumber());
        // The bound phone and new password log into the same account that Weibo created.
        assertEquals(resp.getUserId(), DefaultApi.getInstance().loginPost(login("13900000007", "bind123")).getUserId());
    }

    // ---- helpers -----------------------------------------------------------------------------

    private Activity openLogin() {
        return app.open(new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
    }

    /** The settings screen as the personal tab opens it: with the user it loaded. */
    static Activity openSettings(App app, int userId) throws Exception {
        // Fetches the user from the server and passes it as the user_data extra, so the screen
        // starts with the data it would be given.
        User user = DefaultApi.getInstance().usersUserIdGet(userId, null);
        return app.open(new Intent(RuntimeEnvironment.getApplication(), UserSettingActivity.class).putExtra("user_data", user));
    }

    static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
        // Runs the main looper so whatever the text change posted has happened before the caller's
        // next step.
        App.idle();
    }

    /** Waits for the next screen the activity starts. */
    static Intent waitStarted(final Activity from) {
        // Peeks first so the intent stays queued until it is taken once below; each started intent
        // is returned at most once.
        App.waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
        return shadowOf(from).getNextStartedActivity();
    }

    /** Waits for a toast with this text. */
    static void waitToast(final String text) {
        // Relies on App.waitFor, which fails after 15 seconds if no toast with this text is ever
        // shown.
        App.waitFor(() -> ShadowToast.showedToast(text));
    }

    /** Picks a date in the shown date picker as a user does (year, then day) and confirms. */
    static void pickDate(Activity activity, int year, int month, int day) {
        // Looks the picker up by its fragment tag; it exists only after the date field was tapped.
        DatePickerDialog picker = (DatePickerDialog) activity.getFragmentManager().findFragmentByTag("Datepickerdialog");
        assertNotNull("no date picker shown", picker);
        // Selects the year before the day, in the order a user would.
        picker.onYearSelected(year);
        picker.onDayOfMonthSelected(year, month, day);
        App.tap(picker.getDialog().findViewById(com.wdullaer.materialdatetimepicker.R.id.mdtp_ok));
    }

    /**
     * Sets an avatar as a user does: the tap opens the photo dialog; "拍照" starts the camera, whose
     * app writes the picture where the media store put it, "从相册选择" the gallery, which answers
     * with a picture of its own; then the upload goes to the server.
     */
    static void takeAvatar(App app, Activity activity, View avatar, boolean camera) throws Exception {
        // The chosen source decides the action the app must start: camera capture or picking a
        // picture.
        String action = camera ? MediaStore.ACTION_IMAGE_CAPTURE : Intent.ACTION_PICK;
        ComponentName photoApp = new ComponentName("com.android.device", "com.android.device." + (camera ? "Camera" : "Gallery"));
        IntentFilter filter = new IntentFilter(action);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        if (!camera) {
            filter.addDataScheme("content");
            filter.addDataType("image/*");
        }
        // Registers a device photo app whose filter matches that action, so the app finds an
        // activity to start.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(photoApp);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(photoApp, filter);
        // Installs MediaProvider under the media store authority, so the camera path gets a file
        // location from it.
        Robolectric.setupContentProvider(MediaProvider.class, MediaStore.AUTHORITY);
        // The uploader keeps the upload host it was built with; this test's server is a new one.
        Field uploader = UploadHelper.class.getDeclaredField("instance");
        uploader.setAccessible(true);
        uploader.set(null, null);

        App.tap(avatar);
        App.tap(inDialog(camera ? "拍照" : "从相册选择"));
        // The photo app's intent is taken from the for-result queue to be answered below.
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertNotNull("no photo app was started", started);
        assertEquals(action, started.intent.getAction());
        // The same intent is also queued as an ordinary started activity, and this drains it so
        // later waitStarted calls see only the next screen.
        shadowOf(activity).getNextStartedActivity();
        byte[] picture = {(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xE0, 1, 2, 3, 4};
        // Stays null on the camera path, where the picture is the written file rather than
        // returned data.
        Intent answer = null;
        if (camera) {
            // Writes to the path MediaProvider.call recorded when the app asked for a target; that
            // call must have happened before this step.
            try (FileOutputStream out = new FileOutputStream(MediaProvider.scanned)) {
                out.write(picture);
            }
        } else {
            Uri photo = Uri.parse("content://media/external/images/media/7");
            // On the gallery path the picture is served under a content URI, and the answer
            // carries that URI.
            shadowOf(RuntimeEnvironment.getApplication().getContentResolver())
                    .registerInputStream(photo, new ByteArrayInputStream(picture));
            answer = new Intent().setData(photo);
        }
        // Counted before the result is delivered, so the wait below ends only on an upload this
        // result caused.
        int uploads = uploads(app);
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, answer);
        App.waitFor(() -> uploads(app) > uploads);
        // Lets any follow-up request from the upload finish before the caller continues.
        app.settle();
    }

    /** The device's media store: it takes the file the camera is to write (targetSdk 22). */
    public static class MediaProvider extends ContentProvider {
        /**
         * Shared between the provider instance and takeAvatar; it holds the last path handed to
         * call.
         */
        static File scanned;

        @Override
        public Bundle call(String method, String arg, Bundle extras) {
            // Keeps the path argument as the file the camera is to write and answers with a
            // content URI for it under EXTRA_STREAM.
            scanned = new File(arg);
            Bundle out = new Bundle();
            out.putParcelable(Intent.EXTRA_STREAM, Uri.parse("content://media/external/file/1"));
            return out;
        }

        /**
         * The other provider operations are inert: no rows, no type, no inserts, updates or
         * deletes.
         */
        @Override public boolean onCreate() { return true; }
        @Override public Cursor query(Uri u, String[] p, String s, String[] a, String o) { return null; }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    /** The view showing this text in the dialog shown last. */
    static View inDialog(String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull("no dialog shown", dialog);
        assertTrue(dialog.isShowing());
        // Searches the dialog's whole view tree, so the match is the first text view in
        // depth-first order.
        View found = find(dialog.getWindow().getDecorView(), text);
        assertNotNull("the dialog shows no " + text, found);
        return found;
    }

    private static View find(View view, String text) {
        // Unlike App's search this does not check visibility, and contentEquals matches only the
        // whole text.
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

    private static int uploads(App app) {
        int n = 0;
        for (String line : app.server.log()) {
            // Upload requests are recognized by this prefix in the server's log, so other entries
            // are not counted.
            if (line.startsWith("Upload image ")) n++;
        }
        return n;
    }

    /** The last SMS code the server sent to the phone, as read on the phone. */
    String smsCode(String phone) {
        return smsCode(app, phone);
    }

    static String smsCode(App app, String phone) {
        List<String> log = app.server.log();
        String mark = " code for " + phone + ": ";
        // Scans from the newest entry backwards, so a resent code wins over an older one.
        for (int i = log.size() - 1; i >= 0; i--) {
            int at = log.get(i).indexOf(mark);
            if (at >= 0) {
                // The code is the trimmed rest of the line after the mark, as in code for
                // 13900000009: 4821, which yields 4821.
                return log.get(i).substring(at + mark.length()).trim();
            }
        }
        fail("no SMS code for " + phone + " in " + log);
        // Never reached, because fail throws.
        return null;
    }

    static String wrong(String code) {
        // Changes only the first digit: 123456 becomes 223456, and 987654 becomes 187654, so the
        // result always differs from the code; an empty code throws.
        return (code.charAt(0) == '1' ? "2" : "1") + code.substring(1);
    }

    static MobilePhoneNumber phone(String number) {
        // Request body for the code-sending call, holding just the phone.
        MobilePhoneNumber body = new MobilePhoneNumber();
        body.setMobilePhoneNumber(number);
        return body;
    }

    static MobilePhoneUserLogin login(String phone, String password) {
        // Request body for phone login; tests pass it to loginPost to check a password on the
        // server directly.
        MobilePhoneUserLogin body = new MobilePhoneUserLogin();
        body.setMobilePhoneNumber(phone);
        body.setPassword(password);
        return body;
    }
}
