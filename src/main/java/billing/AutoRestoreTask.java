/*
 * Starts a silent purchase restore when more than RESTORE_INTERVAL has passed since the last
 * recorded attempt.
 */
package billing;

import app.di2.AppPreferences;
import app.di2.Modules;

import java.util.concurrent.TimeUnit;

public class AutoRestoreTask implements Restorable {
    /**
     * Two minutes, which is 120000 ms.
     */
    public static final long RESTORE_INTERVAL = TimeUnit.MINUTES.toMillis(2L);

    @Override
    public final void restoreIfNeeded() {
        // Math.abs also triggers a restore when the stored time lies ahead of now. For example, a
        // stored time 300000 ms in the future gives 300000, which is more than 120000.
        if (Math.abs(System.currentTimeMillis() - ((Long) AppPreferences.read(AppPreferences.lastTimePremiumAutoRestoreWasPerformed)).longValue()) > RESTORE_INTERVAL) {
            Modules.get(PremiumRestorer.class).restorePurchases(false, new AutoRestoreCallback());
        }
    }
}
