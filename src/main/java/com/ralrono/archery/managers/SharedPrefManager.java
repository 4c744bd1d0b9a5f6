/*
 * Every call opens the same private preferences file by name, so all keys share one store.
 */
package com.ralrono.archery.managers;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Reads and writes the values the app keeps between launches, in one preferences file.
 */
public class SharedPrefManager {

    private static final String PREFERENCES_NAME = "archery_shooting";

    private static SharedPreferences getPreferences(final Context context) {
        return context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
    }

    /**
     * 0 when the key is not set.
     */
    public static int getIntValue(final Context context, final String key) {
        // getInt throws ClassCastException if the key holds a value of another type.
        return getPreferences(context).getInt(key, 0);
    }

    public static void writeIntValue(final Context context, final String key, final int value) {
        // apply writes to disk in the background, but reads through the same preferences see the
        // new value at once.
        getPreferences(context).edit().putInt(key, value).apply();
    }

    /**
     * The caller picks the default, so a key never written can read as true.
     */
    public static boolean getBooleanValue(final Context context, final String key, final boolean defaultValue) {
        return getPreferences(context).getBoolean(key, defaultValue);
    }

    public static void writeBooleanValue(final Context context, final String key, final boolean value) {
        getPreferences(context).edit().putBoolean(key, value).apply();
    }
}
