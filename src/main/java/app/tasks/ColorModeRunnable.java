package app.tasks;

import androidx.appcompat.app.AppCompatDelegate;

import app.model2.AppThemeMode;

/**
 * Applies a colour mode that was just chosen: the night mode it stands for becomes the app's
 * default, which recreates the visible activities. The settings screen posts it a moment after
 * saving the choice, so that the result callback returns first.
 */
public final class ColorModeRunnable implements Runnable {
    /** Which caller posted it; 1 is the colour mode chosen on the More screen. */
    public final int kind;
    public final AppThemeMode mode;

    public ColorModeRunnable(int kind, AppThemeMode mode) {
        this.kind = kind;
        this.mode = mode;
    }

    @Override
    public void run() {
        AppCompatDelegate.setDefaultNightMode(this.mode.labelProvider.getLabel());
    }
}
