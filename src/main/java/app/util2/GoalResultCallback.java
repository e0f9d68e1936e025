/*
 * Handles a goal progress result. If the progress is above the goal, it requests that goal's badge
 * and passes a WaterGoalResultHandler built around this object; otherwise it only logs. The mode
 * field picks the branch, and the only constructor sets it to 0. That constructor stores the
 * context as payload and the stats period as source, both in public fields that the handler can
 * read.
 */
package app.util2;

import android.content.Context;

import com.google.gson.internal.ErrorLogger;

import java.time.LocalDate;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import app.callback.ResultListener;
import app.core2.DataRequests;
import app.core2.Navigator;
import app.di2.Modules;
import app.stats.GoalStatusLoader;
import app.stats2.StatsPeriod;

import net.dordaren.data.entities.GoalProgress;
import net.dordaren.data.entities.goals.Goal;

/**
 * Mode 0 expects the water goal's GoalProgress and opens its stats.
 */
public final class GoalResultCallback implements ResultListener {
    public final int mode;
    public final Object source;
    public final Object payload;

    public GoalResultCallback(Context context, StatsPeriod statsPeriod) {
        this.mode = 0;
        this.payload = context;
        this.source = statsPeriod;
    }

    @Override
    public final void onResult(Object result) {
        switch (this.mode) {
            case 0: {
                // The cast throws ClassCastException if a result of another type arrives in mode
                // 0.
                GoalProgress goalProgress = (GoalProgress) result;
                if (goalProgress.isAboveGoal) {
                    Goal goal = goalProgress.goal;
                    // A missing Goal object falls back to id 0 instead of throwing, so a null goal
                    // gives loadGoalBadge(0L, handler).
                    Modules.get(DataRequests.class).loadGoalBadge(goal == null ? 0L : goal.getId(), new WaterGoalResultHandler(this));
                } else {
                    ErrorLogger.log("Water tracking is not enabled. Should not happen!");
                }
                return;
            }
            // Only mode 0 exists.
            default: {
                ErrorLogger.log("Unknown mode detected. Should not happen!");
                return;
            }
        }
    }
}
