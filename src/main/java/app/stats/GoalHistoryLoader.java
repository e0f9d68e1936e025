/*
 * Serves the goal history detail type. load requests the goal's badge and continues in a
 * WeightGoalCallback that carries this loader, the goal, the request and the caller's callback.
 * createState instead builds the initial value in one step: it sends a weight goal history request
 * for the same goal and date through the AsyncRequestPresenter and wraps the returned summary with
 * zero success weeks.
 */
package app.stats;

import android.content.Context;

import java.time.LocalDate;

import app.core2.AsyncRequestPresenter;
import app.core2.StatsRequestCallback;
import app.di2.Modules;
import net.dordaren.data.entities.goals.Goal;

public final class GoalHistoryLoader implements RequestHandler {
    @Override
    public void load(StatsRequest request, StatsRequestCallback requestCallback) {
        GoalHistoryRequest goalHistoryRequest = (GoalHistoryRequest) request;

        Goal goal = goalHistoryRequest.goal;

        RequestHandler.dataRequests().loadGoalBadgeForGoal(goal, new WeightGoalCallback(this, goal, goalHistoryRequest, requestCallback));
    }

    @Override
    public StatsValue createState(Context context, StatsRequest request) {
        GoalHistoryRequest goalHistoryRequest = (GoalHistoryRequest) request;

        WeightGoalHistoryStats.WeightGoalHistoryParams weightGoalHistoryRequest = new WeightGoalHistoryStats.WeightGoalHistoryParams(goalHistoryRequest.goal, goalHistoryRequest.date,
                null);

        // The answer is cast to StatsValueSummary, so that request must produce one, or a
        // ClassCastException follows.
        app.stats.StatsRequestBase.StatsValueSummary weightStats = (app.stats.StatsRequestBase.StatsValueSummary) Modules.get(AsyncRequestPresenter.class).sendRequestBlocking(weightGoalHistoryRequest);

        return new GoalHistoryResult(weightStats, 0);
    }

    public static final class GoalHistoryRequest extends StatsRequest {
        public final Goal goal;
        public final LocalDate date;

        public GoalHistoryRequest(Goal goal, LocalDate date) {
            // The base request receives the goal and the date as its parameters, alongside the
            // detail type.
            super(StatsDetailType.WEIGHT_GOAL_DETAILS_HISTORY_AND_SUCCESS_WEEKS, goal, date);

            this.goal = goal;
            this.date = date;
        }

    }

    public static final class GoalHistoryResult implements StatsValue {
        public final app.stats.StatsRequestBase.StatsValueSummary weightStats;
        public final int successWeeks;

        public GoalHistoryResult(app.stats.StatsRequestBase.StatsValueSummary weightStats, int successWeeks) {
            this.weightStats = weightStats;
            this.successWeeks = successWeeks;
        }

        @Override
        public boolean isInvalid() {
            // Invalid if the summary is invalid or the week count is negative. Emptiness follows
            // the summary alone, whatever successWeeks holds.
            return this.weightStats.isInvalid() || this.successWeeks < 0;
        }

        @Override
        public boolean isEmpty() {
            return this.weightStats.isEmpty();
        }
    }
}
