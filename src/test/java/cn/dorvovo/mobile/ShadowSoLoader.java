package cn.dorvovo.mobile;

import android.content.Context;

import com.facebook.soloader.SoLoader;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/** The JVM host has no native library folder: SoLoader's init finds nothing to set up. */
@Implements(SoLoader.class)
public class ShadowSoLoader {
    /**
     * Takes the place of SoLoader.init wherever this shadow applies; the flags are ignored.
     */
    @Implementation
    public static void init(Context context, int flags) {
    }
}
