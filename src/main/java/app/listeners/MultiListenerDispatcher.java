/*
 * Serves as back listener, checkbox listener and refresh callback for three different activities,
 * casting its single target to the one each method expects. If it is registered for the wrong
 * activity, a ClassCastException is thrown when the callback fires.
 */
package app.listeners;

import android.os.Bundle;

import app.analytics.ErrorReporter;
import app.callback.Refreshable;
import net.dordaren.view.activities.EditSpecificDrinkActivity;
import net.dordaren.view.activities.GoalRemindersSettingsActivity;
import net.dordaren.view.activities.WaterGoalDetailsActivity;
import net.dordaren.view.custom_views.HeaderView;
import net.dordaren.view.custom_views.MenuItemView;
import ui.binding.StatsDashboardBinding;

public final class MultiListenerDispatcher implements HeaderView.BackClickListener, MenuItemView.OnCheckChangedListener, Refreshable {
    public final Object target;

    public MultiListenerDispatcher(Object target) {
        this.target = target;
    }

    @Override // net.dordaren.view.custom_views.HeaderView.BackClickListener
    public void onBackClick() {
        ((EditSpecificDrinkActivity) this.target).onBackPressed();
    }

    @Override // net.dordaren.view.custom_views.MenuItemView.OnCheckChangedListener
    public void onCheckedChanged(boolean z) {
        GoalRemindersSettingsActivity goalRemindersSettingsActivity = (GoalRemindersSettingsActivity) this.target;
        // Builds a new configuration from the goal's current one with the stop-reminders flag set
        // to z, then saves it.
        goalRemindersSettingsActivity.saveConfiguration(goalRemindersSettingsActivity.goal.getConfiguration().withStopRemindersEnabled(z));
        Bundle bundle = new Bundle();
        // The analytics event records the new state as enabled or disabled.
        bundle.putString("state", z ? "enabled" : "disabled");
        ErrorReporter.logEvent(bundle, "goal_reminder_settings_stop_toggled");
    }

    @Override // app.callback.Refreshable
    public void refresh() {
        // A refresh re-enables the dashboard button.
        WaterGoalDetailsActivity waterGoalDetailsActivity = (WaterGoalDetailsActivity) this.target;
        int unused = WaterGoalDetailsActivity.ZERO;
        ((StatsDashboardBinding) waterGoalDetailsActivity.binding).button.setEnabled(true);
    }
}
