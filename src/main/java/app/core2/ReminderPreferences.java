/*
 * Reads and writes the sound and haptic-feedback switches as two boolean AppPreferences keys, one
 * key per switch; the object holds no state of its own.
 */
package app.core2;

import app.di2.AppPreferences;

public class ReminderPreferences implements TogglePreferences {
    @Override
    public final boolean isHapticFeedbackEnabled() {
        return AppPreferences.read(AppPreferences.isHapticFeedbackEnabled).booleanValue();
    }

    @Override
    public final boolean isSoundEnabled() {
        return AppPreferences.read(AppPreferences.areSoundsEnabled).booleanValue();
    }

    @Override
    public final void setSoundsEnabled(boolean on) {
        AppPreferences.write(AppPreferences.areSoundsEnabled, on);
    }

    @Override
    public final void setHapticEnabled(boolean on) {
        AppPreferences.write(AppPreferences.isHapticFeedbackEnabled, on);
    }
}
