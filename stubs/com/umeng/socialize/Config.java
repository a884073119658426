// Stand-in of the UMeng share and sign-in SDK (com.umeng.socialize) for building and running the
// app on this machine; it is not the library itself.
package com.umeng.socialize;

/** Global switches of the SDK. */
public class Config {
    /** Whether the SDK shows its own toasts. This stand-in never shows any. */
    public static boolean IsToastTip = true;
}
