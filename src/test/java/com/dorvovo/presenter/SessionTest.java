package com.dorvovo.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.dorvovo.presenter.config.DbHolder;
import com.dorvovo.presenter.factory.PresenterFactory;
import com.dorvovo.presenter.presenter.LoginSession;
import com.dorvovo.presenter.view.DeleteResponseView;
import com.dorvovo.presenter.view.LoginRespView;
import com.dorvovo.presenter.view.MessageCountView;
import com.dorvovo.presenter.view.VideoPageView;

import io.swagger.client.model.DeleteResponse;
import io.swagger.client.model.LoginResp;
import io.swagger.client.model.MessageUnreadCountInfo;
import io.swagger.client.model.Video;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import cn.dorvovo.mobile.App;
import server.StandInServer;

/** The login session and list paging, through the presenters the factory builds, on the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class SessionTest {
    private App app;
    private StandInServer server;
    private final PresenterFactory factory = PresenterFactory.getInstance();

    @Before
    public void setUp() throws Exception {
        app = App.start();
        server = app.server;
    }

    @After
    public void tearDown() {
        app.stop();
    }

    /**
     * Counts logged requests whose line starts with "POST /login ". For example, a log with one
     * such line and one GET line gives 1. The trailing space keeps longer paths that only begin
     * with /login out of the count.
     */
    private int logins() {
        int n = 0;
        for (String line : server.log()) {
            n += line.startsWith("POST /login ") ? 1 : 0;
        }
        return n;
    }

    /**
     * Collects what a view receives. results holds each delivered object in order. finished counts
     * hideProgress and showEmptyView calls, which the tests treat as the sign that a request
     * ended, whether or not it succeeded.
     */
    private static class Views {
        final List<Object> results = new ArrayList<Object>();
        int finished;

        Context getContext() {
            return RuntimeEnvironment.getApplication();
        }
    }

    /**
     * Starts a login for the fixed phone number and returns at once. Callers wait on
     * views.finished rather than on results, because a failed login adds nothing to results.
     */
    private void login(final Views views, final String password) {
        factory.createPresenter(new LoginRespView() {
            public String getPhone() { return "13800000001"; }
            public String getPassword() { return password; }
            public void showLogin(LoginResp resp) { views.results.add(resp); }
            public void showProgress() { }
            public void hideProgress() { views.finished++; }
            public void showEmptyView() { views.finished++; }
            public Context getContext() { return views.getContext(); }
        }).onListRefreshed();
    }

    /**
     * Asks for the unread count of the session's current user and returns the first delivered
     * result. It waits on results, so only a call to showCount ends the wait.
     */
    private MessageUnreadCountInfo unreadCount() {
        final Views views = new Views();
        factory.createPresenter(new MessageCountView() {
            public void showCount(MessageUnreadCountInfo info) { views.results.add(info); }
            public void showProgress() { }
            public void hideProgress() { views.finished++; }
            public void showEmptyView() { views.finished++; }
            public Context getContext() { return views.getContext(); }
        }).onProgressChanged(LoginSession.getInstance().getUserId());
        App.waitFor(() -> !views.results.isEmpty());
        return (MessageUnreadCountInfo) views.results.get(0);
    }

    @Test
    public void loginIsKeptRestoredRenewedAndCleared() throws Exception {
        final Views views = new Views();
        login(views, "123456");
        App.waitFor(() -> views.finished > 0);
        assertTrue(LoginSession.getInstance().isLoggedIn());
        assertEquals(1, LoginSession.getInstance().getUserId());

        // The restart must restore the login from storage, and the count request then shows that
        // the restored token is accepted.
        App.restartSession();
        assertTrue(LoginSession.getInstance().isLoggedIn());
        assertNotNull(unreadCount());

        // After every token has expired on the server, the count request must still succeed.
        // Exactly one extra POST /login shows that the session logged in again by itself.
        server.expireTokens();
        int before = logins();
        assertNotNull(unreadCount());
        assertEquals(before + 1, logins());

        // Afterwards the session must be logged out and the stored LoginResp gone. A second
        // restart must not bring the login back.
        final List<DeleteResponse> deleted = new ArrayList<DeleteResponse>();
        factory.createPresenter(new DeleteResponseView() {
            public void showDelete(DeleteResponse r) { deleted.add(r); }
            public void showProgress() { }
            public void hideProgress() { }
            public void showEmptyView() { }
            public Context getContext() { return views.getContext(); }
        }).onPullReleased();
        App.waitFor(() -> !deleted.isEmpty());
        assertFalse(LoginSession.getInstance().isLoggedIn());
        assertNull(DbHolder.getDb().findFirst(LoginResp.class));
        App.restartSession();
        assertFalse(LoginSession.getInstance().isLoggedIn());
    }

    @Test
    public void aWrongPasswordLeavesTheUserLoggedOut() {
        final Views views = new Views();
        login(views, "wrong-password");
        App.waitFor(() -> views.finished > 0);
        assertTrue(views.results.isEmpty());
        assertFalse(LoginSession.getInstance().isLoggedIn());
    }

    @Test
    public void searchPagesToTheEndOfTheList() {
        final List<Video> videos = new ArrayList<Video>();
        // state[0] counts showEmptyView calls, and state[1] keeps the last total passed to
        // showVideos.
        final int[] state = new int[2];
        VideoPageView view = new VideoPageView() {
            public void showVideos(List<Video> data, int total) { videos.addAll(data); state[1] = total; }
            public void showMoreVideos(List<Video> more) { videos.addAll(more); }
            public void showProgress() { }
            public void hideProgress() { }
            public void showEmptyView() { state[0]++; }
            public Context getContext() { return RuntimeEnvironment.getApplication(); }
        };
        com.dorvovo.presenter.presenter.AvatarView presenter = factory.createPresenter(view);
        int seen;
        // Each round repeats the same query and waits for one more showEmptyView call, so the loop
        // needs that callback after every request. The loop stops after the first round that adds
        // nothing. For example, rounds adding 20, 20, 5 and then 0 videos end after four rounds
        // with 45 videos.
        do {
            seen = videos.size();
            final int calls = state[0];
            presenter.onAvatarChanged("每日一笑");
            App.waitFor(() -> state[0] > calls);
        } while (videos.size() > seen);
        assertTrue(videos.size() > 40);
        // The collected count must equal the reported total, so no page was skipped or delivered
        // twice.
        assertEquals(state[1], videos.size());
    }
}
