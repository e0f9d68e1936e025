/*
 * Takes a loaded goal item and wraps it, together with this callback, in a
 * ReminderPermissionCallback. It then starts a weight-stats load whose DayDataCallback carries the
 * owner, date and context along with that wrapper. The force flag and the callback are held as
 * fields but are not read in this file.
 */
package app.core2;

import android.content.Context;

import java.time.LocalDate;

import app.callback.ResultListener;
import app.di2.Modules;
import app.ui3.GoalsAdapter;

public final class ConfigLoadCallback implements ResultListener {
    public final GoalSuggestionsProvider owner;
    public final LocalDate date;
    public final Context context;
    public final boolean force;
    public final ResultListener callback;

    public ConfigLoadCallback(GoalSuggestionsProvider obj, LocalDate localDate, Context context, boolean force, ResultListener resultListener) {
        this.owner = obj;
        this.date = localDate;
        this.context = context;
        this.force = force;
        this.callback = resultListener;
    }

    @Override
    public final void onResult(Object object) {
        // The result is cast without a check, so the caller must deliver a GoalsAdapter.GoalItem.
        GoalsAdapter.GoalItem goalItem = (GoalsAdapter.GoalItem) object;

        ReminderPermissionCallback contWrap = new ReminderPermissionCallback(this, goalItem);

        Modules.get(WeightService.class).loadWeightStats(new DayDataCallback(owner, date, context, contWrap));
    }

}
