/*
 * On a result that is WaterGoalData, opens WaterGoalDetailsActivity with the goal wrapped by
 * Parcels.wrap under "GOAL_DATA" and a StatsPeriod under "PERIOD". Any other GoalBadge is only
 * logged through ErrorLogger.log.
 */
package app.util2;

import android.content.Context;
import android.content.Intent;

import app.callback.ResultListener;
import app.goals2.GoalBadge;
import org.parceler.Parcels;
import app.stats2.StatsPeriod;

import net.dordaren.data.entities.goals.data.WaterGoalData;
import net.dordaren.view.activities.WaterGoalDetailsActivity;

public final class WaterGoalResultHandler implements ResultListener {
    public final GoalResultCallback holder;

    public WaterGoalResultHandler(GoalResultCallback reportGoalRefresh) {
        this.holder = reportGoalRefresh;
    }

    @Override
    public final void onResult(Object obj) {
        // A non-GoalBadge result throws here. A null result passes the cast, fails the instanceof
        // check and reaches ErrorLogger.log.
        GoalBadge reportGoalData = (GoalBadge) obj;
        if (reportGoalData instanceof WaterGoalData) {
            GoalResultCallback cb = this.holder;
            // The callback's payload serves as the Context for both the Intent and startActivity.
            // Its source must be a StatsPeriod, or the cast below throws.
            Intent intent = new Intent((Context) cb.payload, WaterGoalDetailsActivity.class);
            intent.putExtra("GOAL_DATA", Parcels.wrap(reportGoalData));
            intent.putExtra("PERIOD", (StatsPeriod) cb.source);
            ((Context) cb.payload).startActivity(intent);
            return;
        }
        com.google.gson.internal.ErrorLogger.log("Water goal data is null. Should not happen!");
    }
}
