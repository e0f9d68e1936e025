package app.stats;

import app.callback.ResultListener;

public final class GoalMapHandler implements ResultListener {
	public final OccurrenceCountCallback owner;

	public GoalMapHandler(OccurrenceCountCallback owner) {
		this.owner = owner;
	}

	@Override
	public void onResult(Object obj) {
		MealTimeStreak.MealTimeSummary summary = (MealTimeStreak.MealTimeSummary) obj;
		// The threshold is the sum of all values in the summary. It is sent together with the
		// values per meal time and the requested aggregation.
		float total = 0.0f;
		for (Float value : summary.valueByMealTime.values()) {
			total += value;
		}
		owner.errorListener.onSuccess(new MealTimeStreak.MealTimeGoalProgress(summary.valueByMealTime, owner.occurrenceState.aggregation, total));
	}
}
