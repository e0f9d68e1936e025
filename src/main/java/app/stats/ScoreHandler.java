package app.stats;

import app.callback.ResultListener;

public final class ScoreHandler implements ResultListener {
	public final ScoreRangeListener owner;
	public final GoalStreakLoader.StreakResult streakResult;

	public ScoreHandler(ScoreRangeListener scoreRangeListener, GoalStreakLoader.StreakResult result) {
		owner = scoreRangeListener;
		streakResult = result;
	}

	@Override
	public void onResult(Object obj) {
		float rate = ((SuccessRateLoader.Result) obj).rate;
		// Negative rates become 0. Other rates are scaled to a rounded percent, so 0.456 gives 46.
		int i = rate < 0.0f ? 0 : Math.round(rate * 100.0f);
		owner.resultListener.onSuccess(new ScoreLoader.ScoreResult(streakResult.longestStreak, i));
	}
}
