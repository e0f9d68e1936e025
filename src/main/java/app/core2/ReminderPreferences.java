package app.core2;

import app.di2.AppPreferences;

/**
 * Each read casts the stored value to Boolean and unboxes it, so every preference used here must
 * hold a non-null Boolean.
 */
public class ReminderPreferences implements TogglePreferences {
    @Override
    public final boolean isMuted() {
        return ((Boolean) AppPreferences.read(AppPreferences.isHapticFeedbackEnabled)).booleanValue();
    }

    @Override
    public final boolean isOn() {
        return ((Boolean) AppPreferences.read(AppPreferences.areSoundsEnabled)).booleanValue();
    }

    @Override
    public final void setMuted(boolean muted) {
        AppPreferences.write(AppPreferences.areSoundsEnabled, muted);
    }

    @Override
    public final void setOn(boolean on) {
        AppPreferences.write(AppPreferences.isHapticFeedbackEnabled, on);
    }
}
