/*
 * Stores a list of strings as one preference string, joined with a fixed separator and split by it
 * on read.
 */
package com.cz.ActBox.Utlis;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Lists of strings kept in the app's default preferences, each joined by a separator.
 */
public class TinyDB {
    /**
     * A name that contains this separator would read back as two entries.
     */
    private static final String SEPARATOR = "‚‗‚";
    private final SharedPreferences preferences;

    public TinyDB(Context context) {
        preferences = PreferenceManager.getDefaultSharedPreferences(context);
    }

    public ArrayList<String> getListString(String key) {
        // A key that was never saved reads as an empty list. Copying into a new ArrayList lets
        // callers add and remove.
        return new ArrayList<>(Arrays.asList(TextUtils.split(preferences.getString(key, ""), SEPARATOR)));
    }

    public void putListString(String key, ArrayList<String> stringList) {
        preferences.edit().putString(key, TextUtils.join(SEPARATOR, stringList)).apply();
    }
}
