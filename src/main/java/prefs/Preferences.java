package prefs;

import app.di2.AppPreferences;

/**
 * The app's preferences as a module, for screens that take their settings from Modules.
 */
public class Preferences {

    /** The stored value of the key, or its default. */
    public <T> T read(AppPreferences.PrefKey<T> key) {
        return AppPreferences.read(key);
    }
}
