package services;

import app.di2.AppPreferences;

/**
 * Records the app's one-time flags in the preferences.
 */
public final class FlagsService {
    /** Marks the flag as happened; setting it again changes nothing. */
    public void setFlag(AppFlag flag) {
        AppPreferences.write(flag.key, true);
    }
}
