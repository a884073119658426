/*
 * Registry of schemes the app handles itself instead of loading them in the WebView. Only mailto
 * is registered, and lookups are exact and case-sensitive. MAILTO_HASH holds that scheme's String
 * hash.
 */
package cn.dorvovo.mobile.x5browser;

import java.util.HashMap;

public class UrlSchemes {

    protected static final String MAILTO_SCHEME = "mailto";

    public static final int MAILTO_HASH = MAILTO_SCHEME.hashCode();


    private static final HashMap<String, Boolean> SUPPORTED_SCHEMES = new HashMap<>();

    static {
        SUPPORTED_SCHEMES.put(MAILTO_SCHEME, true);
    }

    public static boolean isSupportedScheme(String scheme) {
        return SUPPORTED_SCHEMES.get(scheme) != null;
    }

    public static boolean isWebScheme(String scheme){
        return "http".equals(scheme) || "https".equals(scheme);
    }

}
