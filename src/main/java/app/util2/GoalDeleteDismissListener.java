/*
 * A Refreshable that, when refreshed, shares the badge's goal through GoalHelper with source
 * "dialog" and Refreshable's default options, then empties its goal list.
 */
package app.util2;

import app.goals2.GoalBadge;
import app.listeners.PinProtectedActivity;
import app.callback.Refreshable;
import app.store.StartExercisingItem;

import java.util.ArrayList;

import net.dordaren.data.entities.goals.Goal;

public final class GoalDeleteDismissListener implements Refreshable {
    public final PinProtectedActivity activity;
    public final GoalBadge goalData;
    public final ArrayList goalList;

    public GoalDeleteDismissListener(PinProtectedActivity activity, GoalBadge goalData, ArrayList data) {
        this.activity = activity;
        this.goalData = goalData;
        this.goalList = data;
    }

    @Override
    public final void refresh() {
        Goal goal = goalData.getGoal();
        StartExercisingItem service = Refreshable.defaultOptions;
        GoalHelper.shareGoal(activity, goal, null, "dialog", service);
        // GoalSuccessResultHandler gives this same list to the DelayedDismissListener it builds.
        // That listener later passes the list to processNextPendingGoal, which then receives it
        // empty.
        goalList.clear();
    }
}
