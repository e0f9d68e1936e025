/*
 * Applies the stored theme mode as the app's night mode and stores the primary color, notifying
 * observers after a color change; refresh and onHide both go through refresh2.
 */
package app.core2;

import anonymization.UiObserverRegistry;
import app.di2.AppPreferences;
import app.model2.AppThemeMode;
import app.util2.ThemeColors;
import androidx.appcompat.app.AppCompatDelegate;

public class ThemeModule extends UiObserverRegistry implements BackupContract {
    @Override
    public final void refresh2() {
        AppCompatDelegate.setDefaultNightMode(AppThemeMode.getCurrent().labelProvider.getLabel());
    }

    @Override
    public final void onHide() {
        refresh2();
    }

    @Override
    public final void refresh() {
        refresh2();
    }

    @Override
    public final void onPremiumExpired() {
        // When premium expires, the primary color is replaced by ThemeColors.CUSTOM_20.
        setBackupListener(ThemeColors.CUSTOM_20);
    }

    @Override
    public final void setBackupListener(ThemeColors themeColor) {
        // The color id is written before observers are notified, so they read the new value.
        AppPreferences.write(AppPreferences.primaryColor, themeColor.id);
        notifyObservers();
    }
}
