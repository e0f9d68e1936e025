/*
 * Takes a goal's accomplished flag and reads the parent loader and period from the count callback.
 * It then loads the badge for the period's goal through a GoalProgressCallback2, which wraps a
 * GoalProgressCallback for the next step.
 */
package app.stats;

import app.callback.ResultListener;

public final class GoalAccomplishedHandler implements ResultListener {
    public GoalAccomplishedHandler(GoalCountCallback countCallback, Integer goalId) {
        this.countCallback = countCallback;
        this.goalId = goalId;
    }

    public final GoalCountCallback countCallback;
    public final Integer goalId;

    @Override
    public final void onResult(Object object) {
        Boolean accomplished = (Boolean)object;

        GoalCountCallback g = countCallback;

        GoalStatusLoader p = g.parent;
        GoalStatusLoader.GoalStatusParams gp = g.period;

        // Boolean.TRUE.equals turns a null result into false, so a missing flag counts as not
        // accomplished; GoalProgressCallback still receives the raw value, which may be null.
        RequestHandler.dataRequests().loadGoalBadgeForGoal(gp.goal, new GoalProgressCallback2(p, gp.goal, gp, Boolean.TRUE.equals(accomplished), new GoalProgressCallback(this, accomplished)));
    }
}
