/*
 * Continues a chain started by ConfigLoadCallback. The received goal item is wrapped in a
 * ChartLoadCallback. If CreditsController reports credits enabled, calories goal data is loaded
 * first with the owner's provider, date and context, and the result ends in that
 * ChartLoadCallback; otherwise the ChartLoadCallback is called at once with null.
 */
package app.core2;

import android.content.Context;

import java.time.LocalDate;

import app.callback.ResultListener;
import app.dashboard.CreditsController;
import app.di2.Modules;
import app.ui3.GoalsAdapter;

public final class ReminderPermissionCallback implements ResultListener {
    public final ConfigLoadCallback owner;
    public final GoalsAdapter.GoalItem callback;

    public ReminderPermissionCallback(ConfigLoadCallback configLoadCallback, GoalsAdapter.GoalItem goalItem) {
        this.owner = configLoadCallback;
        this.callback = goalItem;
    }

    @Override
    public final void onResult(Object obj) {
        GoalsAdapter.GoalItem goalItem = (GoalsAdapter.GoalItem) obj;
        ConfigLoadCallback configLoadCallback = this.owner;
        GoalSuggestionsProvider goalSuggestionsProvider = configLoadCallback.owner;
        LocalDate localDate = configLoadCallback.date;
        Context context = configLoadCallback.context;
        // The received item goes into the ChartLoadCallback, not the item held in the callback
        // field.
        ChartLoadCallback chartLoadCallback = new ChartLoadCallback(this, goalItem);
        if (Modules.get(CreditsController.class).isCreditsEnabled()) {
            Modules.get(GoalsRepository.class).loadCaloriesGoalData(new CaloriesOverviewCallback(goalSuggestionsProvider, localDate, context, chartLoadCallback));
        } else {
            chartLoadCallback.onResult(null);
        }
    }
}
