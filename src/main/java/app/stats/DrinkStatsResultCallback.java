package app.stats;

import app.callback.ResultListener;
import app.di2.Pair2;
import net.dordaren.data.entities.DateRange;

/**
 * Last steps of a goal's success-rate card: receives the rate of the last twelve weeks, loads the
 * rate of the twelve weeks before them and reports both periods, each as a percentage with its
 * change against the period before.
 */
public final class DrinkStatsResultCallback implements ResultListener {
    public final DrinkStatsCallback2 parent;
    public final GoalSuccessRateLoader.GoalSuccessRateState fourWeeksPrevious;

    public DrinkStatsResultCallback(DrinkStatsCallback2 parent, GoalSuccessRateLoader.GoalSuccessRateState fourWeeksPrevious) {
        this.parent = parent;
        this.fourWeeksPrevious = fourWeeksPrevious;
    }

    @Override
    public final void onResult(Object obj) {
        GoalSuccessRateLoader.GoalSuccessRateState twelveWeeks = (GoalSuccessRateLoader.GoalSuccessRateState) obj;
        DrinkStatsLoader loader = this.parent.loader;
        Pair2 twelveWeekRanges = loader.previousRanges;
        ResultListener<GoalSuccessRateLoader.GoalSuccessRateState> last = twelveWeeksPrevious -> {
            GoalSuccessRateLoader.GoalSuccessRateState fourWeeks = this.parent.currentResult;
            loader.stats.callback.onSuccess(new GoalSuccessRateStats.GoalStatsResult(
                    percent(fourWeeks), change(fourWeeks, this.fourWeeksPrevious),
                    percent(twelveWeeks), change(twelveWeeks, twelveWeeksPrevious)));
        };
        BaseReportLoader.statsService().sendRequest(new GoalSuccessRateLoader.GoalSuccessRateKey(loader.stats.goal, (DateRange) twelveWeekRanges.second), last);
    }

    /** Whether the rate was worked out: an unknown rate is negative, a too short range NaN. */
    private static boolean isKnown(GoalSuccessRateLoader.GoalSuccessRateState state) {
        return state != null && !Float.isNaN(state.rate) && state.rate >= 0.0f;
    }

    /** The rate as a whole percentage, at most 100; 0 when unknown. */
    private static int percent(GoalSuccessRateLoader.GoalSuccessRateState state) {
        return isKnown(state) ? Math.round(Math.min(state.rate, 1.0f) * 100.0f) : 0;
    }

    /** The change in percentage points against the previous period, or null when either is unknown. */
    private static Integer change(GoalSuccessRateLoader.GoalSuccessRateState current, GoalSuccessRateLoader.GoalSuccessRateState previous) {
        if (!isKnown(current) || !isKnown(previous)) {
            return null;
        }
        return percent(current) - percent(previous);
    }
}
