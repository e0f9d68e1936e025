package core;

import app.di2.AppPreferences;

/**
 * The name some screens use for the app's preferences; every write goes to AppPreferences.
 */
public final class Preferences {
    private Preferences() {
    }

    /**
     * Stores the value under the key.
     */
    public static void put(AppPreferences.PrefKey<?> key, Object value) {
        AppPreferences.write(key, value);
    }
}
