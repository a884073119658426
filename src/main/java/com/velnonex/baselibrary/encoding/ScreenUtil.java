package com.velnonex.baselibrary.encoding;

import android.content.Context;
import android.content.res.Configuration;

/**
 * dp to pixel conversion and screen size. ijkplayer.gesture.ScreenUtils is another name for it.
 */
public class ScreenUtil {

    protected ScreenUtil() {
    }

    public static int dpToPx(Context context, float dp) {
        // Adding 0.5 rounds to nearest: 10dp at density 1.5 gives 15, and 1dp at 1.5 gives 2.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * True on large and extra-large screens.
     */
    public static boolean isTablet(Context context) {
        // The mask keeps only the size bits; LARGE and XLARGE pass, SMALL and NORMAL do not.
        return (context.getResources().getConfiguration().screenLayout
                & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }
}
