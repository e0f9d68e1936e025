package services;

import app.di2.AppPreferences;

/**
 * One-time facts about the app's use that are kept in the preferences once they happened.
 */
public enum AppFlag {
    /** The storage permission was asked for from the photo form's save-to-phone switch. */
    STORAGE_PERMISSION_REQUESTED;

    /** Stored as "flag" plus the flag's name; false until the flag is set. */
    public final AppPreferences.PrefKey<Boolean> key = new AppPreferences.PrefKey<>("flag" + name(), Boolean.class, false);
}
