/*
 * Continues goal statistics once a GoalBadge arrives. It builds date-range pairs for the goal from
 * the start date for the last four and the last twelve weeks. It then sends a GoalSuccessRateKey
 * request for the first four-week range through the AsyncRequestPresenter. The DrinkStatsLoader
 * that receives the answer is given both pairs and this callback, so the later steps can use the
 * twelve-week ranges and the stored StatsRequestCallback.
 */
package app.stats;

import java.time.LocalDate;

import net.dordaren.data.entities.DateRange;
import net.dordaren.data.entities.goals.Goal;

import app.callback.ResultListener;
import app.core2.AsyncRequestPresenter;
import app.core2.StatsRequestCallback;
import app.di2.Modules;
import app.di2.Pair2;
import app.goals2.GoalBadge;
import app.stats2.StatsPeriod;

public final class GoalStatsCallback implements ResultListener {
    public final Goal goal;
    public final LocalDate startDate;
    public final StatsRequestCallback callback;

    public GoalStatsCallback(GoalSuccessRateStats statsBase,
                             Goal goal,
                             LocalDate startDate,
                             StatsRequestCallback callback) {
        this.goal = goal;
        this.startDate = startDate;
        this.callback = callback;
    }

    @Override
    public final void onResult(Object result) {
        // The result must be a GoalBadge, otherwise the cast throws.
        GoalBadge badge = (GoalBadge) result;
        Pair2 fourWeeks = GoalSuccessRateStats.getDateRanges(this.goal, this.startDate, StatsPeriod.LAST_FOUR_WEEKS);
        Pair2 twelveWeeks = GoalSuccessRateStats.getDateRanges(this.goal, this.startDate, StatsPeriod.LAST_TWELVE_WEEKS);
        // Only the first range of the four-week pair is part of the request key; the twelve-week
        // pair travels only inside the DrinkStatsLoader.
        Modules.get(AsyncRequestPresenter.class).sendRequest(
                new GoalSuccessRateLoader.GoalSuccessRateKey(this.goal, (DateRange) fourWeeks.first),
                new DrinkStatsLoader(this, fourWeeks, twelveWeeks)
        );
    }
}
