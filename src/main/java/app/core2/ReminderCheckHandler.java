package app.core2;

import android.content.Context;

import java.time.LocalDate;

import app.callback.ResultListener;
import app.stats.WaterGoalOverviewLoader;

import net.dordaren.data.entities.GoalProgress;

public final class ReminderCheckHandler implements ResultListener {
    public final LocalDate date;
    public final Context context;
    public final ConfigLoadCallback callback;

    public ReminderCheckHandler(GoalSuggestionsProvider goalSuggestionsProvider, LocalDate localDate, Context context, ConfigLoadCallback resultHandler) {
        this.date = localDate;
        this.context = context;
        this.callback = resultHandler;
    }

    @Override
    public final void onResult(Object goalProgressObj) {
        GoalProgress goalProgress = (GoalProgress) goalProgressObj;

        // Only progress above the goal loads the overview for date. Otherwise the callback
        // receives null right away. goalProgressObj must be non-null.
        if (goalProgress.isAboveGoal) {
            WaterGoalOverviewLoader.WaterGoalOverviewRequest request = new WaterGoalOverviewLoader.WaterGoalOverviewRequest(date);
            Navigator.getGoalService().sendRequestWithCallback(request, new StreakGoalCardCallback(this, goalProgress));
        } else {
            callback.onResult(null);
        }
    }
}
