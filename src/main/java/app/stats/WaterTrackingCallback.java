/*
 * Checks goal progress before loading monthly trend entries. If progress is above goal, it loads
 * entries through ReminderSettingsView for the range from the stored date to the request date,
 * with a MultiStepCallback. Otherwise it reports an error to the stats callback.
 */
package app.stats;

import java.time.LocalDate;

import net.dordaren.data.entities.DateRange;
import net.dordaren.data.entities.GoalProgress;

import app.callback.ResultListener;
import app.core2.ReminderSettingsView;
import app.core2.StatsRequestCallback;
import app.di2.Modules;

public final class WaterTrackingCallback implements ResultListener<GoalProgress> {

    public final StatsRequestCallback callback;
    public final LocalDate date;
    public final MonthlyTrendDataLoader.MonthlyTrendRequest request;
    public final MonthlyTrendDataLoader loader;

    public WaterTrackingCallback(MonthlyTrendDataLoader monthlyTrendDataLoader, LocalDate localDate, MonthlyTrendDataLoader.MonthlyTrendRequest monthlyTrendRequest, StatsRequestCallback callback) {
        loader = monthlyTrendDataLoader;
        date = localDate;
        request = monthlyTrendRequest;
        this.callback = callback;
    }

    @Override
    public void onResult(GoalProgress progress) {
        if (progress.isAboveGoal) {
            LocalDate end = request.date;
            LocalDate start = date;
            // The stored date is the range's start and the request date its end.
            DateRange range = new DateRange(start, end);
            Modules.get(ReminderSettingsView.class).loadEntries(new MultiStepCallback(loader, range, callback));
            // Returning here means the error below is reported only when progress is not above
            // goal.
            return;
        }
        callback.onError("Water tracking is not enabled, but stats are being calculated. Suspicious!");
    }
}
