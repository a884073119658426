package com.velnonex.baselibrary.encoding;

/**
 * The one shared-preferences file of the app.
 */
public class PrefsConstants {

    /**
     * Changing it points the app at a new, empty preferences file.
     */
    public static final String PREFS_NAME = "app_prefs";
}
