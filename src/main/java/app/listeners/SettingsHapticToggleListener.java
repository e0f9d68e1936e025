/*
 * Applies a settings toggle to haptic feedback and logs the new state, enabled or disabled, as an
 * analytics event.
 */
package app.listeners;

import android.os.Bundle;

import app.analytics.ErrorReporter;
import net.dordaren.view.activities.SettingsActivity;
import net.dordaren.view.custom_views.MenuItemView;

public final class SettingsHapticToggleListener implements MenuItemView.OnCheckChangedListener {
    /**
     * Screen whose sound and haptic settings object receives the change.
     */
    public final SettingsActivity activity;

    public SettingsHapticToggleListener(SettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(boolean z) {
        this.activity.soundAndHapticSettings.setHapticEnabled(z);
        Bundle bundle = new Bundle();
        bundle.putString("state", z ? "enabled" : "disabled");
        ErrorReporter.logEvent(bundle, "settings_haptic_changed");
    }
}
