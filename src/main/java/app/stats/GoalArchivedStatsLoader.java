/*
 * Loads archived goal statistics in two steps. load sends a goal streak request, built from the
 * params' goal and date, to the shared AsyncRequestPresenter. GoalDateRangeCallback then continues
 * with the loader, the params and the final callback. createState supplies a zero-valued result
 * and does no loading.
 */
package app.stats;

import android.content.Context;

import java.time.LocalDate;

import net.dordaren.data.entities.goals.Goal;

import app.di2.Modules;
import app.core2.AsyncRequestPresenter;
import app.core2.StatsRequestCallback;

public final class GoalArchivedStatsLoader implements RequestHandler {

    @Override
    public final void load(StatsRequest request, StatsRequestCallback callback) {
        GoalArchivedStatsParams params = (GoalArchivedStatsParams) request;
        final AsyncRequestPresenter requestPresenter = Modules.get(AsyncRequestPresenter.class);
        requestPresenter.sendRequest(new GoalStreakHandler.GoalStreakRequest(params.goal, params.date), new GoalDateRangeCallback(this, params, callback));
    }

    @Override
    public final StatsValue createState(Context context, StatsRequest request) {
        GoalArchivedStatsParams params = (GoalArchivedStatsParams) request;
        return new GoalArchivedStatsResult(0, 0);
    }

    public static final class GoalArchivedStatsParams extends StatsRequest {

        public final Goal goal;
        public final LocalDate date;

        public GoalArchivedStatsParams(Goal goal, LocalDate date) {
            // The base request gets the date before the goal, the reverse of this constructor's
            // parameter order.
            super(StatsDetailType.GOAL_DETAILS_ARCHIVED_STATS, date, goal);
            this.goal = goal;
            this.date = date;
        }
    }

    public static final class GoalArchivedStatsResult implements StatsValue {

        public final int startValue;
        public final int endValue;

        @Override
        public final boolean isInvalid() {
            // A negative start or end marks the result invalid, while zero, as createState uses,
            // stays valid; isEmpty never reports empty.
            return this.startValue < 0 || this.endValue < 0;
        }

        @Override
        public final boolean isEmpty() {
            return false;
        }

        public GoalArchivedStatsResult(int startValue, int endValue) {
            this.startValue = startValue;
            this.endValue = endValue;
        }
    }
}
