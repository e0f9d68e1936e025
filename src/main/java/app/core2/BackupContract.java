package app.core2;

import anonymization.ObserverRegistry;
import app.callback.Refreshable;
import app.util2.ThemeColors;
import billing.PremiumService;

/**
 * Contract for a backup module that also listens for premium status and lifecycle.
 */
public interface BackupContract extends PremiumService.PremiumListener, LifecycleListener, Refreshable, ObserverRegistry {
    void refresh2();

    /** Stores the theme colors the user picked and tells the observers. */
    void setBackupListener(ThemeColors themeColors);
}
