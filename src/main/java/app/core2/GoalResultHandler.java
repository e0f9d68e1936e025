/*
 * Acts as the callback for two separate steps, and mode picks the branch in onResult. In mode 0,
 * it gets the goal badges for a day entry, keeps the active goals that apply to that entry and
 * sends a toast-snapshot request for each. All replies share one map, one set and one
 * MapResultCallback built on this handler. In mode 1, it gets the water goal to delete, deletes it
 * through the manager's data service and refreshes the caller afterwards.
 */
package app.core2;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

import app.analytics.ErrorReporter;
import app.callback.ResultListener;
import app.di2.Modules;
import app.goals2.GoalBadge;
import androidx.core.app.NotificationManagerCompat;

import app.callback.Refreshable;
import app.stats.GoalDetailLoader;
import app.stats.StatsDetailType;
import net.dordaren.data.entities.DayEntry;
import net.dordaren.data.entities.goals.Goal;

/**
 * The meaning of first and second depends on mode. Mode 0 holds the callback and the DayEntry.
 * Mode 1 holds the WaterGoalManager and the callback run once the water goal is deleted.
 */
public final class GoalResultHandler implements ResultListener {
    public final Object first;
    public final Object second;
    public final int mode;

    public GoalResultHandler(DayEntryPresenter presenter, DayEntry entry, ResultListener callback) {
        mode = 0;
        this.second = entry;
        this.first = callback;
    }

    public GoalResultHandler(WaterGoalManager manager, Refreshable callback) {
        mode = 1;
        first = manager;
        second = callback;
    }

    @Override
    public final void onResult(Object result) {
        // second is the DayEntry in mode 0 and the Refreshable in mode 1.
        final Object obj = second;
        switch (mode) {
            case 0: {
                List<GoalBadge> badgeList = (List<GoalBadge>) result;
                ArrayList<Goal> activeGoals = new ArrayList<>();
                for (GoalBadge badge : badgeList) {
                    Goal goal = badge.getGoal();
                    // Inactive goals are dropped. A negative goal is kept whatever the entry,
                    // while a positive goal is kept only if its badge occurred within this entry.
                    if (goal.isActive()) {
                        if (!goal.isNegative()) {
                            if (badge.isOccurredWithinEntry((DayEntry) obj)) {
                                activeGoals.add(goal);
                            }
                        } else {
                            activeGoals.add(goal);
                        }
                    }
                }
                MapResultCallback mapResultCallback = new MapResultCallback(this);
                HashMap goals = new HashMap();
                if (!activeGoals.isEmpty()) {
                    LocalDate dayDate = ((DayEntry) obj).getLocalDate();
                    // The set is a separate copy of the goals being requested, and every
                    // GoalCacheCallback gets that same set along with the shared map.
                    HashSet hashSet = new HashSet(activeGoals);
                    for (Goal goal : activeGoals) {
                        Object[] args = {dayDate, goal};
                        GoalDetailLoader.GoalDetailHeader goalRequest = new GoalDetailLoader.GoalDetailHeader(StatsDetailType.GOAL_TOAST_SNAPSHOT, args);
                        goalRequest.goal = goal;
                        goalRequest.date = dayDate;
                        Modules.get(AsyncRequestPresenter.class).sendRequest(goalRequest, new GoalCacheCallback(goals, goal, hashSet, mapResultCallback));
                    }
                } else {
                    // With no goal to request, the empty map goes straight to MapResultCallback,
                    // so the result is still delivered.
                    mapResultCallback.onResult(goals);
                }
                return;
            }
            // Any mode other than 0 lands here. Only the second constructor sets such a mode,
            // namely 1.
            default: {
                Goal goal = (Goal) result;
                if (goal != null) {
                    WaterGoalManager manager = (WaterGoalManager) first;
                    // The refresh runs inside the completion lambda, so the caller is refreshed
                    // only after the delete has finished.
                    manager.getDataService().deleteEntity(goal, () -> {
                        // Without the goal no reminder is due: the cached goal is dropped, the
                        // alarm and the water notification (3000) are removed.
                        manager.clearReminder();
                        NotificationManagerCompat.from(manager.context).cancel(3000);
                        ((Refreshable) obj).refresh();
                    });
                    return;
                } else {
                    ((Refreshable) obj).refresh();
                    ErrorReporter.report(new RuntimeException("Water goal to be deleted not exists. Suspicious."));
                    return;
                }
            }
        }
    }
}
