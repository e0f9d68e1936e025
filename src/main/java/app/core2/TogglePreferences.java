package app.core2;

/**
 * Two independent flags, enabled and muted, each with its own getter and setter.
 */
public interface TogglePreferences {
    boolean isEnabled();

    void setEnabled(boolean on);

    boolean isMuted();

    void setMuted(boolean muted);
}
