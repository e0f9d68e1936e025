/*
 * Continues a goal success-rate load once the goal is known. A loaded goal triggers a start-date
 * load from the goals repository, with a CalorieGoalCallback carrying this callback and the goal.
 * A null goal ends the request at once with success-rate data built from 1.0 and 0.0.
 */
package app.stats;

import app.callback.ResultListener;
import app.core2.GoalsRepository;
import app.core2.StatsRequestCallback;
import app.di2.Modules;
import net.dordaren.data.entities.goals.Goal;

public final class GoalCallback implements ResultListener {
	public final GoalSuccessRateLoader2 loader;
	public final GoalSuccessRateLoader2.GoalSuccessRateParams params;
	public final StatsRequestCallback callback;

	public GoalCallback(GoalSuccessRateLoader2 loader, GoalSuccessRateLoader2.GoalSuccessRateParams params, StatsRequestCallback callback) {
		this.loader = loader;
		this.params = params;
		this.callback = callback;
	}

	@Override
	public void onResult(Object result) {
		Goal goal = (Goal) result;
		if (goal != null) {
			Modules.get(GoalsRepository.class)
					.loadStartDate(new CalorieGoalCallback(this, goal));
		} else {
			GoalSuccessRateLoader2.SuccessRateData emptyData = new GoalSuccessRateLoader2.SuccessRateData(1.0f, 0.0f);
			this.callback.onSuccess(emptyData);
		}
	}
}
