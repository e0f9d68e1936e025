package app.stats;

import app.callback.ResultListener;
import app.math.MathUtils;

public final class GoalMapHandler implements ResultListener {
	public final MealTimeDateRangeListener.Owner owner;

	public GoalMapHandler(MealTimeDateRangeListener.Owner owner) {
		this.owner = owner;
	}

	@Override
	public void onResult(Object obj) {
		MealTimeStreak.MealTimeSummary summary = (MealTimeStreak.MealTimeSummary) obj;
		DrinkCreationHandler handler = owner.this$0.handler;
		// The total is the sum of all amounts in the summary. It is sent together with the amounts
		// map and the requested goal.
		handler.resultListener.onSuccess(new MealTimeStreak.MealTimeGoalProgress(summary.amounts, handler.requestParams.goal, MathUtils.sum(summary.amounts.values())));
	}
}
