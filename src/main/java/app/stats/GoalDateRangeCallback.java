/*
 * Takes a goal's streak result and requests the goal's success rate over its lifetime clipped to
 * the request date; ScoreHandler combines the rate with the streak result.
 */
package app.stats;

import java.time.LocalDate;

import net.dordaren.data.entities.DateRange;
import net.dordaren.data.entities.goals.Goal;

import app.callback.ResultListener;
import app.core2.AsyncRequestPresenter;
import app.core2.StatsRequestCallback;
import app.di2.Modules;
import app.util2.DateFormats;

public final class GoalDateRangeCallback  implements ResultListener {
    public final GoalArchivedStatsLoader.GoalArchivedStatsParams requestParams;

    public final StatsRequestCallback resultListener;

    public GoalDateRangeCallback(GoalArchivedStatsLoader loader, GoalArchivedStatsLoader.GoalArchivedStatsParams params, StatsRequestCallback callback) {
        this.requestParams = params;
        this.resultListener = callback;
    }

    @Override
    public final void onResult(Object o) {
        GoalStreakHandler.GoalStreakResult streakResult = (GoalStreakHandler.GoalStreakResult) o;
        LocalDate date = requestParams.date;
        // earliestDate picks the earlier date, so neither end passes the request date: a goal
        // running from day 5 to day 20, asked about day 12, gives days 5 to 12.
        LocalDate from = DateFormats.earliestDate(new LocalDate[]{requestParams.goal.getStartDate(), date});
        Goal goal = requestParams.goal;
        LocalDate to = DateFormats.earliestDate(new LocalDate[]{goal.getEndDate(), date});
        Modules.get(AsyncRequestPresenter.class).sendRequest(new GoalSuccessRateLoader.GoalSuccessRateKey(goal, new DateRange(from, to)), new ScoreHandler(this, streakResult));
    }
}
