/*
 * Wraps one SharedPreferences file opened in private mode. The getters return the given default
 * when a key is missing, and each putter writes a single value through its own editor.
 */
package com.velnonex.baselibrary.encoding;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Reads and writes values in one private shared-preferences file.
 */
public class PrefsStore {

    private final SharedPreferences preferences;

    public PrefsStore(Context context, String fileName) {
        preferences = context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return preferences.getBoolean(key, defaultValue);
    }

    public void putBoolean(String key, boolean value) {
        // apply updates the in-memory values at once and writes to disk in the background, so a
        // read made right after sees the new value.
        preferences.edit().putBoolean(key, value).apply();
    }

    public long getLong(String key, long defaultValue) {
        return preferences.getLong(key, defaultValue);
    }

    public void putLong(String key, long value) {
        preferences.edit().putLong(key, value).apply();
    }
}
