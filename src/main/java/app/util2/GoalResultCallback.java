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
import app.core2.GoalsLoadCallback;
import app.core2.MapLoadCallback;
import app.core2.Navigator;
import app.di2.Modules;
import app.stats.GoalStatusLoader;
import app.stats2.StatsPeriod;

import net.dordaren.data.entities.GoalProgress;
import net.dordaren.data.entities.goals.Goal;

/**
 * Serves two result types, chosen by mode. Mode 0 expects a GoalProgress, and mode 1 expects a
 * Map.
 */
public final class GoalResultCallback implements ResultListener {
    public final int mode;
    public final Object source;
    public final Object payload;

    public GoalResultCallback(Context context, StatsPeriod statsPeriod) {
        this.mode = 0;
        this.source = context;
        this.payload = statsPeriod;
    }

    /**
     * In mode 1 payload and source are swapped relative to mode 0: payload holds the callback and
     * source holds the list.
     */
    public GoalResultCallback(GoalsLoadCallback goalsLoadCallback, List list) {
        int mode = 1;
        this.mode = mode;
        this.payload = goalsLoadCallback;
        this.source = list;
    }

    @Override
    public final void onResult(Object result) {
        switch (this.mode) {
            case 0: {
                GoalProgress goalProgress = (GoalProgress) result;
                if (goalProgress.isAboveGoal) {
                    Goal goal = goalProgress.goal;
                    // A null goal is looked up with id 0L.
                    Modules.get(DataRequests.class).loadGoalById(goal == null ? 0L : goal.getId(), new WaterGoalResultHandler(this));
                } else {
                    ErrorLogger.log("Water tracking is not enabled. Should not happen!");
                }
                return;
            }
            // Any mode other than 0 lands here.
            default: {
                Map map = (Map) result;
                // The goals come from the callback chain, not from the list passed to the
                // constructor.
                List goals = ((GoalsLoadCallback) this.payload).outer.outer.outer.goals;
                MapLoadCallback mapLoadCallback = new MapLoadCallback(this, map);
                HashMap hashMap = new HashMap();
                // With no goals, mapLoadCallback gets the empty map at once. Otherwise every goal
                // shares one date, map and set.
                if (!goals.isEmpty()) {
                    HashSet hashSet = new HashSet(goals);
                    LocalDate now = LocalDate.now();
                    for (Goal goal : (List<Goal>) goals) {
                        Navigator.getGoalService().loadGoalStatus(new GoalStatusLoader.GoalStatusParams(goal, now), new app.core2.GoalResultCallback(hashMap, goal, hashSet, mapLoadCallback));
                    }
                } else {
                    mapLoadCallback.onResult(hashMap);
                }
                return;
            }
        }
    }
}
