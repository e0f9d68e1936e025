package app.core2;

/**
 * The two feedback switches of the settings screen, sounds and haptic feedback, each with its own
 * getter and setter.
 */
public interface TogglePreferences {
    boolean isSoundEnabled();

    void setSoundsEnabled(boolean on);

    boolean isHapticFeedbackEnabled();

    void setHapticEnabled(boolean on);
}
