/*
 * Receives a day's goal progress and, when a goal is set, requests the weight goal overview for
 * the stored date and hands it to a WeightGoalCardBuilder built from this callback and the
 * progress. When there is no goal, the callback gets null at once.
 */
package app.core2;

import android.content.Context;

import java.time.LocalDate;

import app.stats.WeightGoalOverviewLoader;

import net.dordaren.data.entities.GoalProgress2;

import app.callback.ResultListener;

public final class DayDataCallback implements ResultListener
{
    public final LocalDate date;
    public final Context context;
    public final ReminderPermissionCallback callback;

    public DayDataCallback(GoalSuggestionsProvider owner, LocalDate date, Context context, ReminderPermissionCallback callback)
    {
        this.date = date;
        this.context = context;
        this.callback = callback;
    }

    @Override
    public final void onResult(Object result)
    {
        GoalProgress2 goalProgress = (GoalProgress2) result;
        // No goal means no weight request is sent, and the chain ends here.
        if(!goalProgress.hasGoal)
        {
            this.callback.onResult(null);
            return;
        }

        WeightGoalOverviewLoader.WeightGoalOverviewRequest weightRequest = new WeightGoalOverviewLoader.WeightGoalOverviewRequest(this.date);
        Navigator.getGoalService().sendRequestWithCallback(weightRequest, new WeightGoalCardBuilder(this, goalProgress));
    }
}
