package app.core2;

import app.callback.Refreshable;
import app.di2.AppPreferences;
import app.di2.Modules;

/**
 * Removes the stored water tracking flag and daily goal and clears the reminder, then refreshes
 * the request.
 */
public final class ResetAndRunCallback implements Refreshable {
    public final WaterSettingsHelper.ResetRequest callback;

    public ResetAndRunCallback(WaterSettingsHelper.ResetRequest callback) {
        this.callback = callback;
    }

    @Override // app.callback.Refreshable
    public final void refresh() {
        Refreshable refreshable = callback.refreshable;
        AppPreferences.remove(AppPreferences.isWaterTrackingEnabled);
        AppPreferences.remove(AppPreferences.waterDailyGoalVolume);
        Modules.get(ReminderSettingsView.class).clearReminder();
        // Runs last, so the refresh already sees the settings removed.
        refreshable.refresh();
    }
}
