package cn.dorvovo.mobile.media;

/**
 * Preference keys of the app, all kept in the one file named by PrefsConstants.PREFS_NAME.
 */
public class PrefKeys {

    /**
     * The Wi-Fi-only switch of the general settings, written there and read by the player: when
     * it is on and the network is not Wi-Fi, playback waits for a tap.
     */
    public static final String WIFI_ONLY = "wifi_only";

    /**
     * Set once the discover guide has been shown.
     */
    public static final String GUIDE_DISCOVER = "guide_discover";

    /**
     * Set once the update guide has been shown.
     */
    public static final String GUIDE_UPDATE = "guide_update";

    /**
     * Followed by a user id: true once that user has interest tags (chosen in the interest
     * selection, or reported by the server).
     */
    public static final String TAG_PREFIX = "user_has_tags_";

    /**
     * Time of the last launch in milliseconds; missing on the first run.
     */
    public static final String LAST_LAUNCH_TIME = "last_launch_time";
}
