/*
 * Passes the analytics switch state to settings.setLoading and logs the change as an event.
 */
package app.listeners;

import android.os.Bundle;
import android.widget.CompoundButton;

import app.analytics.ErrorReporter;
import net.dordaren.view.activities.UsageAndDiagnosticsActivity;

public final class UsageAndDiagnosticsToggleListener implements CompoundButton.OnCheckedChangeListener {

    public final UsageAndDiagnosticsActivity activity;

    public UsageAndDiagnosticsToggleListener(UsageAndDiagnosticsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        activity.settings.setLoading(isChecked);

        var bundle = new Bundle();

        // The bundle carries the new state under the key value, as checked or unchecked.
        bundle.putString("value", isChecked ? "checked" : "unchecked");

        ErrorReporter.logEvent(bundle, "usage_and_diagnostics_analytics_changed");
    }
}
