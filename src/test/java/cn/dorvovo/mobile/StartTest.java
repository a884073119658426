/*
 * Robolectric tests of where the app's start leads, driven through the App helper. Each test gets
 * its own App in setUp and stops it in tearDown. A test launches the launcher screen, then follows
 * the activity it starts within a time budget in milliseconds, and checks the class of the screen
 * it ends on.
 */
package cn.dorvovo.mobile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cn.dorvovo.mobile.gui.HomeActivity;
import cn.dorvovo.mobile.gui.IntroduceVideoActivity;
import cn.dorvovo.mobile.gui.SplashActivity;
import cn.dorvovo.mobile.gui.WelcomeActivity;

/**
 * The start: from the launcher to the welcome pages on the first run and to the intro video later
 * when logged out, to Home when logged in.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    /**
     * Set in setUp and stopped in tearDown, so each test works on an App of its own.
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
    public void aLoggedOutFirstStartShowsTheWelcomePagesAndALaterOnePlaysTheIntro() {
        Activity splash = app.launch();
        assertTrue(splash instanceof SplashActivity);
        // The first launch in a test has never run before, so after up to 1500 ms the splash hands
        // over to the welcome pages.
        assertEquals(WelcomeActivity.class, app.follow(splash, 1500).getClass());
        // A second launch in the same test counts as a later start.
        assertEquals(IntroduceVideoActivity.class, app.follow(app.launch(), 1500).getClass());
    }

    @Test
    public void aLoggedInStartShowsHomeWithTheIndexPage() {
        app.login("13800000001", "123456");
        // Login first, then a restarted session, so the launch below starts from a stored login
        // rather than the session the login call set up.
        App.restartSession();
        Activity home = app.follow(app.launch(), 3000);
        assertTrue(home instanceof HomeActivity);
        // The index page's content arrives after Home shows, so the screen is settled before its
        // text is searched.
        app.settle();
        assertTrue(App.texts(home).toString(), App.shows(home, "节目 : 喵星人日记"));
    }
}
