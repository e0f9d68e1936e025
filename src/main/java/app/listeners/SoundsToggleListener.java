package app.listeners;

import android.os.Bundle;

import app.analytics.Analytics;
import net.dordaren.view.activities.SettingsActivity;
import net.dordaren.view.custom_views.MenuItemView;

public final class SoundsToggleListener implements MenuItemView.ToggleListener {

// --- final fields ---
  public final SettingsActivity activity;

    public SoundsToggleListener(SettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onToggled(boolean isSoundEnabled) {
        // The setting is stored first, then the event records the new state as "enabled" or
        // "disabled".
        activity.soundAndHapticSettings.setSoundsEnabled(isSoundEnabled);
        Bundle params = new Bundle();
        params.putString("state", isSoundEnabled ? "enabled" : "disabled");
        Analytics.logEventWithParams(params, "settings_sounds_changed");
    }
}
