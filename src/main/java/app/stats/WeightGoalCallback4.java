package app.stats;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

import app.callback.PairConsumer;

/**
 * Last step of the weight chart of a range: with the weights placed on the days and both ends
 * filled in where they could be, it builds the chart data and reports it. The difference to the
 * previous range and whether it meets the goal come in as the pair.
 */
public final class WeightGoalCallback4 implements PairConsumer<Float, Boolean> {
    public final WeightGoalCallback2 owner;
    public final Boolean lastInterpolated;

    public WeightGoalCallback4(WeightGoalCallback2 owner, Boolean lastInterpolated) {
        this.owner = owner;
        this.lastInterpolated = lastInterpolated;
    }

    @Override
    public void accept(Float difference, Boolean reached) {
        DrinkCreationHandler values = (DrinkCreationHandler) owner.listener;
        WeightChartListener chart = (WeightChartListener) values.owner;
        DateRangeEntriesCallback2 entries = (DateRangeEntriesCallback2) chart.owner.parent.parent;
        ObjectiveResultCallback request = entries.parent;
        List<LocalDate> dates = (List<LocalDate>) values.failureCallback;
        ArrayList<Float> weights = (ArrayList<Float>) values.name;
        float target = entries.weight;
        // The bounds take in every day with a weight and the target, so the goal line shows.
        float min = target > 0.0F ? target : Float.MAX_VALUE;
        float max = target > 0.0F ? target : 0.0F;
        for (Float weight : weights) {
            if (weight > 0.0F) {
                min = Math.min(min, weight);
                max = Math.max(max, weight);
            }
        }
        if (min == Float.MAX_VALUE) {
            min = 0.0F;
        }
        boolean firstInterpolated = Boolean.TRUE.equals(owner.context);
        request.callback.onSuccess(new StatsProvider.ChartData(dates, weights, target, min, max, request.lose,
                firstInterpolated, Boolean.TRUE.equals(lastInterpolated), difference, reached, chart.callback));
    }
}
