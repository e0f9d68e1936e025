/*
 * Counts the loaded multi-day entries that meet the badge's goal and turns the count into a 0–100
 * integer for DailyValueCallback. The formula differs for positive and non-positive goals.
 */
package app.stats;

import java.time.LocalDate;
import java.util.List;

import app.analytics.ErrorReporter;
import app.callback.ResultListener;
import app.core2.FirstDayOfWeekSettings;
import app.di2.Modules;
import app.goals2.GoalBadge;
import net.dordaren.data.entities.MultiDayEntry;

public final class GoalSuccessRateCallback implements ResultListener {
    public final GoalBadge badge;
    public final DailyValueCallback callback;
    public final LocalDate date;

    public GoalSuccessRateCallback(GoalStatusLoader graphView, GoalBadge goalBadge, DailyValueCallback
            dailyValueCallback, LocalDate localDate) {
        this.badge = goalBadge;
        this.callback = dailyValueCallback;
        this.date = localDate;
    }

    @Override
    public final void onResult(Object obj) {
        List list = (List) obj;
        int matchingCount = 0;
        for (Object entry : list) {
            if (this.badge.isGoalAccomplished((MultiDayEntry) entry)) {
                matchingCount++;
            }
        }
        if (this.badge.getGoal().isPositive()) {
            // For positive goals the result is the share of a seven-day week that was met, clamped
            // to 0–100. For example, 5 matches give 500/7.0 = 71.43, which rounds to 71.
            this.callback.onResult(Integer.valueOf(Math.max(0, Math.min(100, Math.round(matchingCount * 100 / 7.0f)))));
            return;
        }
        // For non-positive goals, the percentage is used only when every loaded entry met the
        // goal. It is then the position of the date's weekday in the configured week order. For
        // example, index 3 gives 300/7 = 42.86, which rounds to 43.
        if (list.size() == matchingCount) {
            matchingCount = ((FirstDayOfWeekSettings) Modules.get(FirstDayOfWeekSettings.class)).getWeekDayItems().indexOf(this.date.getDayOfWeek());
            if (matchingCount != -1) {
                this.callback.onResult(Integer.valueOf(Math.max(0, Math.min(100, Math.round(matchingCount * 100.0f / 7.0f)))));
                return;
            } else {
                ErrorReporter.report(new RuntimeException("Index of day was not found. Should not happen!"));
                this.callback.onResult(Integer.valueOf(0));
                return;
            }
        }
        // If any loaded entry missed a non-positive goal, the result is 0.
        this.callback.onResult(Integer.valueOf(0));
    }
}
