/*
 * Finishes a water-goal check. From the loaded progress and the stored goal list, the holder's
 * badge, read as WaterGoalData, decides whether the water goal is accomplished, and that answer
 * goes to the holder's source.
 */
package app.core2;

import java.util.List;

import app.callback.ResultListener;
import app.goals2.GoalBadge;
import app.photo.DebugResultCallback;

import net.dordaren.data.entities.GoalProgress;
import net.dordaren.data.entities.goals.data.WaterGoalData;

public final class WaterGoalResultCallback implements ResultListener<GoalProgress> {
    public final DebugResultCallback holder;
    public final List goals;

    public WaterGoalResultCallback(DebugResultCallback debugResultCallback, List list) {
        this.holder = debugResultCallback;
        this.goals = list;
    }

    @Override // app.callback.ResultListener
    public final void onResult(GoalProgress goalProgress) {
        // The casts expect the holder to carry a GoalAchievementCallback source and WaterGoalData
        // data; any other pairing throws ClassCastException.
        DebugResultCallback debugResultCallback = this.holder;
        ((GoalAchievementCallback) debugResultCallback.source).onResult(((WaterGoalData) ((GoalBadge) debugResultCallback.data)).isWaterGoalAccomplished(this.goals, goalProgress));
    }
}
