/*
 * Removes the water tracking switch and the daily water goal from preferences and clears the
 * reminder, then runs the wrapped refresh, which starts only after all three are done.
 */
package app.core2;

import app.callback.Refreshable;
import app.di2.AppPreferences;
import app.di2.Modules;

public final class ResetAndRunCallback implements Refreshable {
    public final Refreshable refreshable;

    public ResetAndRunCallback(Refreshable refreshable) {
        this.refreshable = refreshable;
    }

    @Override // app.callback.Refreshable
    public final void refresh() {
        AppPreferences.remove(AppPreferences.isWaterTrackingEnabled);
        AppPreferences.remove(AppPreferences.waterDailyGoalVolume);
        Modules.get(ReminderSettingsView.class).clearReminder();
        refreshable.refresh();
    }
}
