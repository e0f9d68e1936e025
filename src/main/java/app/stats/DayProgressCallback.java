/*
 * Converts the entries loaded for a goal into a 0-100 progress value for a WeekStreakCallback.
 * Positive goals report the share of the frequency count reached. Non-positive goals report 0 once
 * the count is exceeded; otherwise they report how far the date lies into the week order set in
 * FirstDayOfWeekSettings.
 */
package app.stats;

import app.analytics.ErrorReporter;
import app.callback.ResultListener;
import app.core2.FirstDayOfWeekSettings;
import app.di2.Modules;
import app.goals2.GoalBadge;

import java.time.LocalDate;
import java.util.List;

public final class DayProgressCallback implements ResultListener
{
    public final GoalBadge goalData;
    public final WeekStreakCallback listener;

    public final LocalDate date;

    @Override
    public final void onResult(Object obj)
    {
        int entriesCount = this.goalData.getCountWithinMultiDayEntries((List) obj);
        int count = this.goalData.getGoal().getConfiguration().getFrequencyConstraint().getCount();
        WeekStreakCallback p = this.listener;
        // Going past the goal's count reports 0 progress for goals that are not positive.
        if (entriesCount > count && !this.goalData.getGoal().isPositive())
        {
            p.onResult(0);
        }
        else if (this.goalData.getGoal().isPositive())
        {
            // For example, 3 entries against a count of 4 gives round(75.0) = 75, and 6 entries
            // against 4 is capped at 100.
            p.onResult(Math.max(0, Math.min(100, Math.round(entriesCount * 100.0f / count))));
        }
        else
        {
            // The position comes from the configured week order, e.g. index 3 gives round(300 / 7)
            // = 43, and the first day of the week gives 0.
            int index = Modules.get(FirstDayOfWeekSettings.class).getWeekDayItems().indexOf(this.date.getDayOfWeek());
            if (index != -1)
            {
                p.onResult(Math.max(0, Math.min(100, Math.round((index * 100.0f) / 7.0f))));
            }
            else
            {
                // A weekday missing from the week order is reported, and progress falls back to 0.
                ErrorReporter.report(new RuntimeException("Index of day was not found. Should not happen!"));
                p.onResult(0);
            }
        }
    }

    public DayProgressCallback(GoalStatusLoader graphView, GoalBadge goalBadge, WeekStreakCallback weekStreakCallback, LocalDate localDate)
    {
        this.goalData = goalBadge;
        this.listener = weekStreakCallback;
        this.date = localDate;
    }
}
