package cn.dorvovo.mobile;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import io.swagger.client.api.DefaultApi;

import java.util.concurrent.Callable;

import server.StandInServer;

/** Test support: the stand-in server for the app under Robolectric, and waiting for its answers. */
public final class StandIn {
    private StandIn() {
    }

    /** Starts the server on a free port and points the app's REST client at it. */
    public static StandInServer start() {
        StandInServer server = StandInServer.start(0);
        DefaultApi.getInstance().setBasePath(server.baseUrl());
        return server;
    }

    /** Runs the main looper until the condition holds (background tasks post their results there). */
    public static void waitFor(Callable<Boolean> condition) {
        long end = System.currentTimeMillis() + 10000;
        try {
            while (!condition.call()) {
                if (System.currentTimeMillis() > end) {
                    fail("timed out waiting");
                }
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(10);
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }
}
