package utils;

import app.di2.AppPreferences;
import app.di2.Modules;
import prefs.Preferences;

/**
 * Whether the quick sheet of a day follows the user's last used items instead of listing the form
 * groups. Off until it is turned on in the preferences.
 */
public final class FeatureFlags {
    public static final AppPreferences.PrefKey<Boolean> FOLLOW_ME = new AppPreferences.PrefKey<>("feature_follow_me", Boolean.class, false);

    private FeatureFlags() {
    }

    public static boolean isEnabled() {
        return Modules.get(Preferences.class).read(FOLLOW_ME);
    }
}
