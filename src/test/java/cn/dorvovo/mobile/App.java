package cn.dorvovo.mobile;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorvovo.presenter.presenter.LoginSession;

import cn.dorvovo.mobile.upload.UploadHelper;

import io.swagger.client.api.DefaultApi;
import io.swagger.client.model.MobilePhoneUserLogin;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import server.StandInServer;

/**
 * Test support: the app under Robolectric against the stand-in server, started the way Android
 * starts it, and helpers to wait for its answers, follow the screens it opens and look at them.
 */
public final class App {
    /**
     * Public so tests can read its request log.
     */
    public final StandInServer server;
    /**
     * Every activity this app opened, torn down in stop.
     */
    private final List<ActivityController<?>> controllers = new ArrayList<ActivityController<?>>();

    private App(StandInServer server) {
        this.server = server;
    }

    /** Starts the server on a free port, points the app at it and forgets any earlier session. */
    public static App start() {
        // Port 0 lets the server take any free port.
        StandInServer server = StandInServer.start(0);
        // Set before any uploader is built, because an uploader keeps the host it was built with.
        System.setProperty("upload.host", server.baseUrl());
        DefaultApi.getInstance().setBasePath(server.baseUrl());
        // The session object is dropped, then logged out, so no earlier test's login survives.
        restartSession();
        // The database and the uploader outlive a test: a new app has no login and no uploader yet.
        LoginSession.getInstance().logout();
        try {
            Field uploader = UploadHelper.class.getDeclaredField("instance");
            uploader.setAccessible(true);
            uploader.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        return new App(server);
    }

    public void stop() {
        // Requests still queued by this app must not reach the next test's server with this login.
        DefaultApi.getInstance().setBasePath("http://127.0.0.1:1");
        LoginSession.getInstance().logout();
        for (ActivityController<?> controller : controllers) {
            try {
                // A step may throw if the app already finished the activity. The loop still tears
                // down the rest.
                controller.pause().stop().destroy();
            } catch (RuntimeException ignored) {
                // already finished by the app
            }
        }
        // The server stops last, after nothing from this app should be sent to it.
        server.stop();
    }

    /** What an app restart does to the session: the next use reads it from the database again. */
    public static void restartSession() {
        try {
            // Found by the field name "instance". Renaming that field breaks this with an
            // AssertionError.
            Field instance = LoginSession.class.getDeclaredField("instance");
            instance.setAccessible(true);
            instance.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Logs in as the app does after its login form: the server's answer kept in the session. */
    public void login(String phone, String password) {
        try {
            MobilePhoneUserLogin body = new MobilePhoneUserLogin();
            body.setMobilePhoneNumber(phone);
            body.setPassword(password);
            // Saves the phone and password together with the server's answer.
            LoginSession.getInstance().saveLogin(DefaultApi.getInstance().loginPost(body), phone, password);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** Launches the manifest's launcher activity as the home screen does. */
    public Activity launch() {
        // Uses the manifest's launcher entry, so whichever activity it names is the one tested.
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        assertNotNull("no launcher activity", intent);
        return open(intent);
    }

    /** Creates, starts and shows the activity an intent names. */
    public Activity open(Intent intent) {
        try {
            // The intent must name a component. An implicit intent fails here.
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            // setup takes the activity through create, start and resume and makes it visible.
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
            controllers.add(controller);
            // Runs what startup posted before the caller looks at the screen.
            idle();
            return controller.get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Opens the next screen the activity started, waiting up to the given time for it. */
    public Activity follow(Activity from, long millis) {
        Intent next = shadowOf(from).getNextStartedActivity();
        // Advances the main looper clock 100 ms per step, so delayed posts fire without real
        // waiting. 5000 ms is 50 steps.
        for (long waited = 0; next == null && waited < millis; waited += 100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            next = shadowOf(from).getNextStartedActivity();
        }
        assertNotNull(from.getClass().getSimpleName() + " opened nothing", next);
        return open(next);
    }

    public Activity follow(Activity from) {
        return follow(from, 5000);
    }

    /** The intent of the next screen the activity started, or null. */
    public static Intent started(Activity from) {
        // Idles first, so a start posted by a tap is seen. Null means nothing was started.
        idle();
        return shadowOf(from).getNextStartedActivity();
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds (background tasks post their results there). */
    public static void waitFor(Callable<Boolean> condition) {
        // A real-time limit of 15 s, because background threads need real time, unlike looper
        // posts.
        long end = System.currentTimeMillis() + 15000;
        try {
            while (!condition.call()) {
                if (System.currentTimeMillis() > end) {
                    fail("timed out waiting");
                }
                shadowOf(Looper.getMainLooper()).idle();
                // Gives background threads real time to finish their requests and post back.
                Thread.sleep(10);
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** Waits until the app has stopped talking to the server for a moment. */
    public void settle() {
        // -1 matches no log size, so the first pass counts as activity.
        int seen = -1;
        long quietSince = System.currentTimeMillis();
        // After 15 s it returns without failing, even if the app is still busy.
        long end = quietSince + 15000;
        while (System.currentTimeMillis() < end) {
            // Work on the main thread (a screen built, an answer handled) may start new requests.
            boolean busy = !shadowOf(Looper.getMainLooper()).isIdle();
            idle();
            int now = server.log().size();
            if (busy || now != seen) {
                seen = now;
                quietSince = System.currentTimeMillis();
            } else if (System.currentTimeMillis() - quietSince > 400) {
                break;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        idle();
    }

    /** The texts the screen shows, in layout order. */
    public static List<String> texts(Activity activity) {
        List<String> texts = new ArrayList<String>();
        collect(activity.getWindow().getDecorView(), texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        // Skips hidden views and views with no visible area, so only what a user sees counts.
        if (!view.isShown() || !view.getGlobalVisibleRect(new android.graphics.Rect())) {
            return;
        }
        // Empty texts are left out.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts);
            }
        }
    }

    /** Whether a shown view holds exactly this text. */
    public static boolean shows(Activity activity, String text) {
        return texts(activity).contains(text);
    }

    /** The first shown view holding this text. */
    public static View find(Activity activity, String text) {
        View found = find(activity.getWindow().getDecorView(), text);
        assertNotNull("no view shows " + text, found);
        return found;
    }

    private static View find(View view, String text) {
        if (!view.isShown() || !view.getGlobalVisibleRect(new android.graphics.Rect())) {
            return null;
        }
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps a view and lets the app react. */
    public static void tap(View view) {
        // performClick runs the click listener. idle then runs what the listener posted.
        view.performClick();
        idle();
    }

    /** Draws the activity's window into a PNG file. */
    public static void shot(Activity activity, String file) {
        View decor = activity.getWindow().getDecorView();
        // A window not yet laid out has size 0. The 1×1 minimum keeps createBitmap from throwing.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, decor.getWidth()), Math.max(1, decor.getHeight()), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }
}
