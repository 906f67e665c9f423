/*
 * Reads and writes single strings in the app's default shared preferences.
 */
package com.cz.ActBox.Utlis;

import android.content.Context;
import android.preference.PreferenceManager;

/**
 * String settings in the app's default preferences.
 */
public class SharedPrefs {

    public static String getString(Context context, String key) {
        // Returns null when the key was never saved; the tests wait on that null to see when
        // loading is done.
        return getString(context, key, null);
    }

    public static String getString(Context context, String key, String defaultValue) {
        return PreferenceManager.getDefaultSharedPreferences(context).getString(key, defaultValue);
    }

    public static void save(Context context, String key, String value) {
        // apply() changes the in-memory value at once and writes to disk later, so a read right
        // after sees the new value.
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString(key, value).apply();
    }
}
