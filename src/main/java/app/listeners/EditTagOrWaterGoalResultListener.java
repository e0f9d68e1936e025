/*
 * Routes a result to one of two screens by index: 0 renames the tag being edited, and any other
 * value sets the current weight on the water goal screen.
 */
package app.listeners;

import app.callback.ResultListener;
import net.dordaren.data.entities.WeightEntry;
import net.dordaren.view.activities.EditTagActivity;
import net.dordaren.view.activities.WaterNewGoalActivity;

public final class EditTagOrWaterGoalResultListener implements ResultListener {
    public final int index;
    public final TrackedBaseActivity target;

    public EditTagOrWaterGoalResultListener(TrackedBaseActivity pinProtectedActivity, int index) {
        this.index = index;
        this.target = pinProtectedActivity;
    }

    @Override
    public final void onResult(Object object) {
        switch (index) {
            case 0 -> {
                var activity = (EditTagActivity) target;
                var name = (String) object;

                // withName's return value replaces dirtyTag, and updateHeader runs after so it
                // reads the new name.
                activity.dirtyTag = activity.dirtyTag.withName(name);
                activity.updateHeader();
            }

            default -> {
                var activity = (WaterNewGoalActivity) target;
                var weightEntry = (WeightEntry) object;

                // The weight is stored before updateCurrentWeight runs, so that call sees the new
                // entry.
                activity.currentWeight = weightEntry;
                activity.updateCurrentWeight();
            }
        }
    }
}
