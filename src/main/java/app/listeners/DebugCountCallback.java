/*
 * Collects the last of three counts and passes all three to the debug backup manager. The other
 * two come from its own field (previous) and from the parent's payload (the next count).
 */
package app.listeners;

import app.callback.ResultListener;
import net.dordaren.view.activities.DebugActivity;

public final class DebugCountCallback implements ResultListener {
    public final ResultCallback3 parent;
    public final Integer previous;

    public DebugCountCallback(ResultCallback3 parent, Integer previous) {
        this.parent = parent;
        this.previous = previous;
    }

    @Override
    public final void onResult(Object result) {
        Integer currentCount = (Integer) result;
        ResultCallback3 parent = this.parent;
        // The parent's target is a WaterGoalResultCallback whose own target is the DebugActivity.
        // The counts go to update in the order next, previous, current.
        Integer nextCount = (Integer) parent.payload;
        WaterGoalResultCallback callback = (WaterGoalResultCallback) parent.target;
        ((DebugActivity) callback.target).backupManager.update(nextCount, previous, currentCount, new ResultCallback2(0, this));
    }
}
