package cn.dorvovo.mobile;

import android.app.Activity;
import android.support.v4.view.ViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start command (README): runs the stand-in server, launches the launcher activity as Android
 * does, follows the screens it opens, prints each final screen's texts and draws it to
 * target/start*.png. -Dstart.login=phone:password starts logged in. Not part of the test run.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {
    @Test
    public void start() {
        App app = App.start();
        try {
            String login = System.getProperty("start.login", "");
            // Everything before the first colon is the phone number and the rest is the password.
            // Without a colon the start runs logged out.
            if (login.contains(":")) {
                app.login(login.substring(0, login.indexOf(':')), login.substring(login.indexOf(':') + 1));
                // Logs in, then restarts the session before the launch, in the same order the
                // logged-in start test uses.
                App.restartSession();
            }
            Activity screen = app.follow(app.launch(), 3000);
            app.settle();
            ViewPager tabs = (ViewPager) screen.findViewById(R.id.content_pages);
            // A final screen without the content pager is drawn once to target/start.png. With the
            // pager, each page is drawn to target/start-i.png.
            int pages = tabs == null ? 1 : tabs.getAdapter().getCount();
            for (int i = 0; i < pages; i++) {
                if (tabs != null) {
                    // Jumps to the page without a smooth scroll, so one settle shows it in place.
                    tabs.setCurrentItem(i, false);
                    app.settle();
                }
                String name = screen.getClass().getSimpleName() + (tabs == null ? "" : " tab " + i);
                System.out.println("== " + name + ": " + App.texts(screen));
                App.shot(screen, "target/start" + (tabs == null ? "" : "-" + i) + ".png");
            }
        } finally {
            // Stops in finally so the app and server are shut down even when following or drawing
            // fails.
            app.stop();
        }
    }
}
