/*
 * Receives a loaded WaterProgress and stores it as the WaterGoalManager's pending result. Only
 * then does it call refresh on the DrinkEntryEditTask, so the value is in place before the refresh
 * runs.
 */
package app.core2;

import app.callback.ResultListener;

public final class ConfigLoadedHandler implements ResultListener {

    public final DrinkEntryEditTask callback;

    public final WaterGoalManager parent;

    public ConfigLoadedHandler(WaterGoalManager parent, DrinkEntryEditTask callback) {
        this.parent = parent;
        this.callback = callback;
    }

    @Override
    public final void onResult(Object o) {
        WaterGoalManager.WaterProgress progress = (WaterGoalManager.WaterProgress) o;
        WaterGoalManager parent = this.parent;
        parent.pendingResult = progress;

        DrinkEntryEditTask task = this.callback;

        task.refresh();
    }
}
