/*
 * setup must load the file before any read; until it does, or if it fails, every key reads as
 * false.
 */
package com.ralrono.archery.managers;

import android.content.Context;
import android.util.Log;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * Singleton that reads the app's settings from the assets file config.properties.
 */
public class ConfigurationManager {

    private static final String LOG_TAG = ConfigurationManager.class.getName();
    private static final String CONFIG_FILE = "config.properties";

    private static final ConfigurationManager INSTANCE = new ConfigurationManager();

    private final Properties properties = new Properties();

    public static ConfigurationManager getInstance() {
        return INSTANCE;
    }

    public void setup(final Context context) {
        // The stream is closed whether the load works or not.
        try (InputStream in = context.getAssets().open(CONFIG_FILE)) {
            properties.load(in);
        } catch (final IOException e) {
            // The error is logged and not thrown, so the app goes on and keys that were not loaded
            // read as false.
            Log.e(LOG_TAG, "Failed to read " + CONFIG_FILE, e);
        }
    }

    /**
     * False when the key is not set.
     */
    public static boolean getBooleanValue(final String key) {
        // Only "true" in any letter case gives true; a missing key gives null, which parses as
        // false.
        return Boolean.parseBoolean(INSTANCE.properties.getProperty(key));
    }
}
