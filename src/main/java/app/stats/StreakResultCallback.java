/*
 * Receives a count for a week and reports a GoalStatusSummary to the owning WeekStreakCallback's
 * callback. The summary combines that count, the target captured at construction, the week's
 * from–to range and false.
 */
package app.stats;

import net.dordaren.data.entities.DateRange;

import app.callback.ResultListener;

public final class StreakResultCallback implements ResultListener<Integer> {

    public final Integer target;
    public final WeekStreakCallback owner;

    public StreakResultCallback(WeekStreakCallback owner, Integer target) {
        this.owner = owner;
        this.target = target;
    }

    @Override
    public void onResult(Integer remaining) {
        WeekStreakCallback streakCallback = owner;
        streakCallback.callback.onResult(new GoalStatusLoader.GoalStatusSummary(
            remaining, target, new DateRange(streakCallback.week.getFrom(), streakCallback.week.getTo()), false));
    }
}
