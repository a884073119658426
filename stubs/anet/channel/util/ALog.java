// Stand-in of the Alibaba anet network channel library (anet.channel) for building and running the
// app on this machine; it is not the library itself.
package anet.channel.util;

import android.util.Log;

/**
 * The library's log: a message, an optional sequence id and key/value pairs, written to
 * android.util.Log under the tag "anet". Messages below the minimum level are dropped.
 */
public class ALog {
    private static final String TAG = "anet";

    public enum Level {
        V(Log.VERBOSE), D(Log.DEBUG), I(Log.INFO), W(Log.WARN), E(Log.ERROR), N(Integer.MAX_VALUE);

        final int priority;

        Level(int priority) {
            this.priority = priority;
        }
    }

    /** Minimum level, from the system property "anet.log.level" (V, D, I, W, E or N; default D). */
    private static final Level minLevel = minLevel();

    private static Level minLevel() {
        try {
            return Level.valueOf(System.getProperty("anet.log.level", "D").trim().toUpperCase());
        } catch (IllegalArgumentException e) {
            return Level.D;
        }
    }

    public static boolean isLoggable(Level level) {
        return level != Level.N && level.ordinal() >= minLevel.ordinal();
    }

    public static void debug(String message, String seq, Object... keyValues) {
        if (isLoggable(Level.D)) Log.d(TAG, format(message, seq, keyValues));
    }

    public static void warn(String message, String seq, Object... keyValues) {
        if (isLoggable(Level.W)) Log.w(TAG, format(message, seq, keyValues));
    }

    public static void error(String message, String seq, Throwable t, Object... keyValues) {
        if (isLoggable(Level.E)) Log.e(TAG, format(message, seq, keyValues), t);
    }

    private static String format(String message, String seq, Object... keyValues) {
        StringBuilder sb = new StringBuilder();
        if (seq != null) sb.append('[').append(seq).append("] ");
        sb.append(message);
        if (keyValues != null) {
            for (int i = 0; i + 1 < keyValues.length; i += 2) {
                sb.append(' ').append(keyValues[i]).append('=').append(keyValues[i + 1]);
            }
        }
        return sb.toString();
    }
}
