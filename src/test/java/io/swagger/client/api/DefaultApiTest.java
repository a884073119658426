package io.swagger.client.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.dorvovo.presenter.utils.HeaderParser;

import io.swagger.client.ApiException;
import io.swagger.client.model.ErrorInfo;
import io.swagger.client.model.LoginResp;
import io.swagger.client.model.MobilePhoneUserLogin;
import io.swagger.client.model.ResponseNext;
import io.swagger.client.model.Video;

import org.apache.http.Header;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import server.StandInServer;

/** The REST client against the stand-in server: paging, the token on user endpoints, errors. */
public class DefaultApiTest {
    private static StandInServer server;
    private static final DefaultApi api = DefaultApi.getInstance();

    @BeforeClass
    public static void startServer() {
        server = StandInServer.start(0);
        api.setBasePath(server.baseUrl());
        api.addHeader("X-Appkey", ApiToolkit.getAppKey());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @After
    public void logOut() {
        api.removeHeader("X-Access-Token");
    }

    private static LoginResp login(String phone, String password) throws ApiException {
        MobilePhoneUserLogin body = new MobilePhoneUserLogin();
        body.setMobilePhoneNumber(phone);
        body.setPassword(password);
        return api.loginPost(body);
    }

    @Test
    public void pagesThroughASearchToTheEndOfTheList() throws ApiException {
        // skip moves to the offset given in each response's next-page header. The loop ends on the
        // first response whose headers give no next page.
        int skip = 0;
        int seen = 0;
        int total = -1;
        int pages = 0;
        ResponseNext next;
        do {
            List<Header> headers = new ArrayList<Header>();
            List<Video> page = api.searchVideosGet(true, skip, 20, "show", null, null, false, null, null, "每日一笑", headers);
            seen += page.size();
            total = Integer.parseInt(ApiToolkit.getHeaderValue("total", headers));
            next = HeaderParser.parse(headers);
            if (next != null) {
                // The next offset must equal the number of videos returned so far. With pages of
                // 20, the first response should point to skip 20.
                assertEquals(seen, (int) next.getSkip());
                skip = next.getSkip();
            }
            pages++;
        } while (next != null);
        // More than two pages of 20 means more than 40 results. Their sum must match the total
        // header of the last page.
        assertTrue(pages > 2);
        assertEquals(total, seen);
        // With no headers at all, parseHeaders still returns an object, only one without a linker.
        assertNull(HeaderParser.parseHeaders(new ArrayList<Header>()).getLinker());
    }

    @Test
    public void userEndpointsNeedAValidToken() throws ApiException {
        LoginResp resp = login("13800000001", "123456");
        api.addHeader("X-Access-Token", resp.getAccessToken());
        assertNotNull(api.usersUserIdGet(resp.getUserId(), null).getNickname());

        server.expireTokens();
        // Both an expired token and no token at all must give HTTP 401 with error code 402 in the
        // body.
        assertTokenExpired(resp.getUserId());
        api.removeHeader("X-Access-Token");
        assertTokenExpired(resp.getUserId());
    }

    private static void assertTokenExpired(int userId) {
        try {
            api.usersUserIdMessagesUnreadCountGet(userId);
            fail("expected 401");
        } catch (ApiException e) {
            assertEquals(401, e.getCode());
            assertEquals(402, (int) ApiToolkit.deserializeErrorInfo(e).getCode());
        }
    }

    @Test
    public void errorsBecomeErrorInfo() {
        try {
            login("13800000001", "wrong-password");
            fail("expected 400");
        } catch (ApiException e) {
            ErrorInfo info = ApiToolkit.deserializeErrorInfo(e);
            assertEquals(400, e.getCode());
            assertEquals(400, (int) info.getStatusCode());
            assertNotNull(info.getCode());
            assertTrue(info.getErrorMsg().length() > 0);
        }
        // Text that is not an error body, such as a connection failure message, becomes the
        // message of an ErrorInfo that still carries a code. Even null yields a non-null message.
        ErrorInfo offline = ApiToolkit.deserializeErrorInfo("Connection refused");
        assertEquals("Connection refused", offline.getErrorMsg());
        assertNotNull(offline.getCode());
        assertNotNull(ApiToolkit.deserializeErrorInfo((String) null).getErrorMsg());
    }
}
