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

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import cn.dorvovo.mobile.StandIn;
import server.StandInServer;

/** The login session and list paging, through the presenters the factory builds, on the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class SessionTest {
    private StandInServer server;
    private final PresenterFactory factory = PresenterFactory.getInstance();

    @Before
    public void setUp() throws Exception {
        server = StandIn.start();
        restartSession();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** What an app restart does to the session: a new one, read from the database. */
    private static void restartSession() throws Exception {
        Field instance = LoginSession.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    private int logins() {
        int n = 0;
        for (String line : server.log()) {
            n += line.startsWith("POST /login ") ? 1 : 0;
        }
        return n;
    }

    private static class Views {
        final List<Object> results = new ArrayList<Object>();
        int finished;

        Context getContext() {
            return RuntimeEnvironment.getApplication();
        }
    }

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

    private MessageUnreadCountInfo unreadCount() {
        final Views views = new Views();
        factory.createPresenter(new MessageCountView() {
            public void showCount(MessageUnreadCountInfo info) { views.results.add(info); }
            public void showProgress() { }
            public void hideProgress() { views.finished++; }
            public void showEmptyView() { views.finished++; }
            public Context getContext() { return views.getContext(); }
        }).onProgressChanged(LoginSession.getInstance().getUserId());
        StandIn.waitFor(() -> !views.results.isEmpty());
        return (MessageUnreadCountInfo) views.results.get(0);
    }

    @Test
    public void loginIsKeptRestoredRenewedAndCleared() throws Exception {
        final Views views = new Views();
        login(views, "123456");
        StandIn.waitFor(() -> views.finished > 0);
        assertTrue(LoginSession.getInstance().isLoggedIn());
        assertEquals(1, LoginSession.getInstance().getUserId());

        restartSession();
        assertTrue(LoginSession.getInstance().isLoggedIn());
        assertNotNull(unreadCount());

        server.expireTokens();
        int before = logins();
        assertNotNull(unreadCount());
        assertEquals(before + 1, logins());

        final List<DeleteResponse> deleted = new ArrayList<DeleteResponse>();
        factory.createPresenter(new DeleteResponseView() {
            public void showDelete(DeleteResponse r) { deleted.add(r); }
            public void showProgress() { }
            public void hideProgress() { }
            public void showEmptyView() { }
            public Context getContext() { return views.getContext(); }
        }).onPullReleased();
        StandIn.waitFor(() -> !deleted.isEmpty());
        assertFalse(LoginSession.getInstance().isLoggedIn());
        assertNull(DbHolder.getDb().findFirst(LoginResp.class));
        restartSession();
        assertFalse(LoginSession.getInstance().isLoggedIn());
    }

    @Test
    public void aWrongPasswordLeavesTheUserLoggedOut() {
        final Views views = new Views();
        login(views, "wrong-password");
        StandIn.waitFor(() -> views.finished > 0);
        assertTrue(views.results.isEmpty());
        assertFalse(LoginSession.getInstance().isLoggedIn());
    }

    @Test
    public void searchPagesToTheEndOfTheList() {
        final List<Video> videos = new ArrayList<Video>();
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
        do {
            seen = videos.size();
            final int calls = state[0];
            presenter.onAvatarChanged("每日一笑");
            StandIn.waitFor(() -> state[0] > calls);
        } while (videos.size() > seen);
        assertTrue(videos.size() > 40);
        assertEquals(state[1], videos.size());
    }
}
