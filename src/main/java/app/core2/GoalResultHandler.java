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
import app.listeners.MainFabListener;
import app.stats.GoalDetailLoader;
import app.stats.StatsDetailType;
import net.dordaren.data.entities.DayEntry;
import net.dordaren.data.entities.goals.Goal;
import net.dordaren.view.activities.WaterGoalDeleteCallback;

/**
 * The meaning of first and second depends on mode. Mode 0 holds the callback and the DayEntry.
 * Mode 1 holds the WaterGoalManager and the WaterGoalDeleteCallback.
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

    public GoalResultHandler(WaterGoalManager manager, WaterGoalDeleteCallback callback) {
        mode = 1;
        first = manager;
        second = callback;
    }

    @Override
    public final void onResult(Object result) {
        final Object obj = second;
        switch (mode) {
            case 0: {
                List<GoalBadge> badgeList = (List<GoalBadge>) result;
                ArrayList<Goal> activeGoals = new ArrayList<>();
                for (GoalBadge badge : badgeList) {
                    Goal goal = badge.getGoal();
                    // Only active goals count. Negative goals always qualify, and the rest only
                    // when the badge occurred within the entry.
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
                // With no qualifying goals, no request is sent, so the empty map is passed on here
                // directly.
                if (!activeGoals.isEmpty()) {
                    // Every request uses the same date, so all snapshots refer to the one day.
                    LocalDate dayDate = LocalDate.now();
                    HashSet hashSet = new HashSet(activeGoals);
                    for (Goal goal : activeGoals) {
                        Object[] args = {dayDate, goal};
                        GoalDetailLoader.GoalDetailRequest goalRequest = new GoalDetailLoader.GoalDetailRequest(StatsDetailType.GOAL_TOAST_SNAPSHOT, args);
                        goalRequest.goal = goal;
                        goalRequest.date = dayDate;
                        Modules.get(AsyncRequestPresenter.class).sendRequest(goalRequest, new GoalCacheCallback(goals, goal, hashSet, mapResultCallback));
                    }
                } else {
                    mapResultCallback.onResult(goals);
                }
                return;
            }
            default: {
                Goal goal = (Goal) result;
                // A missing goal still finishes the delete callback, so the caller is not left
                // waiting, and is reported.
                if (goal != null) {
                    ((WaterGoalManager) first).getReportService().deleteGoal(goal, new MainFabListener(this));
                    return;
                } else {
                    ((WaterGoalDeleteCallback) obj).onFinished();
                    ErrorReporter.report(new RuntimeException("Water goal to be deleted not exists. Suspicious."));
                    return;
                }
            }
        }
    }
}
