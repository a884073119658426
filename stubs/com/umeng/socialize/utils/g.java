// Stand-in of the UMeng share and sign-in SDK (com.umeng.socialize) for building and running the
// app on this machine; it is not the library itself.
package com.umeng.socialize.utils;

import android.util.Log;

/**
 * The SDK's log helper, under the short name the app uses. The field {@code b} switches the debug
 * log on; the method {@code b(String)} writes one line when it is on.
 */
public class g {
    private static final String TAG = "umeng_socialize";

    /** Debug log switch. */
    public static boolean b;

    /** Writes a debug line when the switch is on. */
    public static void b(String message) {
        if (b) {
            Log.d(TAG, String.valueOf(message));
        }
    }
}
