/*
 * Runs once the new weight entry is saved and loads the weight stats into a
 * WeightNewGoalResultCallback, which reaches the activity back through this listener's parent.
 */
package net.dordaren.view.activities;

import app.callback.Refreshable;
import app.core2.WeightService;

public final class WeightNewGoalStartListener
        implements Refreshable {
    public final WeightNewGoalListener parent;

    public WeightNewGoalStartListener(WeightNewGoalListener parent) {
        this.parent = parent;
    }

    @Override
    public final void refresh() {
        WeightService settingsManager = parent.activity.settingsManager;
        WeightNewGoalResultCallback resultCallback = new WeightNewGoalResultCallback(this);
        settingsManager.loadWeightStats(resultCallback);
    }
}
