// Stand-in of the Alibaba anet network channel library (anet.channel) for building and running the
// app on this machine; it is not the library itself.
package anet.channel;

import anet.channel.util.ALog;

/**
 * The channel engine the heartbeat alarm pings. There is no persistent connection here: a ping is
 * counted and timed.
 */
public class ChannelEngine {
    private static final ChannelEngine INSTANCE = new ChannelEngine();

    private volatile int pingCount;
    private volatile long lastPingTime;

    private ChannelEngine() {
    }

    public static ChannelEngine getInstance() {
        return INSTANCE;
    }

    /** A heartbeat is due. */
    public void onPing() {
        synchronized (this) {
            pingCount++;
            lastPingTime = System.currentTimeMillis();
        }
        if (ALog.isLoggable(ALog.Level.D)) {
            ALog.debug("onPing #" + pingCount, null);
        }
    }

    public int getPingCount() {
        return pingCount;
    }

    /** Wall-clock time of the last ping in ms, 0 before the first. */
    public long getLastPingTime() {
        return lastPingTime;
    }
}
