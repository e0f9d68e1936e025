/*
 * Combines the best streak from an earlier step with a success rate turned into a whole
 * percentage, and reports both as the archived goal statistics.
 */
package app.stats;

import app.callback.ResultListener;

public final class ScoreHandler implements ResultListener {
	public final GoalDateRangeCallback owner;
	public final GoalStreakHandler.GoalStreakResult streakResult;

	public ScoreHandler(GoalDateRangeCallback scoreRangeListener, GoalStreakHandler.GoalStreakResult result) {
		owner = scoreRangeListener;
		streakResult = result;
	}

	@Override
	public void onResult(Object obj) {
		float rate = ((GoalSuccessRateLoader.GoalSuccessRateState) obj).rate;
		// Negative rates become 0; otherwise 0.456 rounds to 46.
		int i = rate < 0.0f ? 0 : Math.round(rate * 100.0f);
		owner.resultListener.onSuccess(new GoalArchivedStatsLoader.GoalArchivedStatsResult(streakResult.bestStreak, i));
	}
}
