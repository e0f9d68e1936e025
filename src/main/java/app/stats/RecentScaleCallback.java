package app.stats;

import app.callback.ResultListener;
import app.core2.AsyncRequestPresenter;
import app.core2.StatsRequestCallback;
import app.di2.Modules;

/**
 * Once the streak has loaded, requests the goal status for the header's goal and date.
 * GoalStreakResultCallback receives the status together with the streak.
 */
public final class RecentScaleCallback implements ResultListener {

  public final GoalDetailLoader.GoalDetailHeader request;
  public final StatsRequestCallback callback;

  public RecentScaleCallback(
      GoalDetailLoader loader,
      GoalDetailLoader.GoalDetailHeader request,
      StatsRequestCallback callback) {
    this.request = request;
    this.callback = callback;
  }

  @Override
  public final void onResult(Object streak) {
    GoalStreakHandler.GoalStreakResult streakResult = (GoalStreakHandler.GoalStreakResult) streak;
    Modules.get(AsyncRequestPresenter.class)
            .sendRequest(
                    new GoalStatusLoader.GoalStatusParams(this.request.goal, this.request.date),
                    new GoalStreakResultCallback(this, streakResult));
  }
}
