/*
 * Saves the sounds switch state and then logs it as an analytics event.
 */
package app.listeners;

import android.os.Bundle;

import app.analytics.ErrorReporter;
import net.dordaren.view.activities.SettingsActivity;
import net.dordaren.view.custom_views.MenuItemView;

public final class SoundsToggleListener implements MenuItemView.OnCheckChangedListener {

// --- final fields ---
  public final SettingsActivity activity;

    public SoundsToggleListener(SettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(boolean isSoundEnabled) {
        // The setting is stored before the event is logged.
        activity.soundAndHapticSettings.setSoundsEnabled(isSoundEnabled);
        Bundle params = new Bundle();
        // The event's "state" value is "enabled" or "disabled", following the new switch value.
        params.putString("state", isSoundEnabled ? "enabled" : "disabled");
        ErrorReporter.logEvent(params, "settings_sounds_changed");
    }
}
