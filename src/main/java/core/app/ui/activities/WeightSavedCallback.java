package core.app.ui.activities;

import app.callback.Refreshable;
import net.dordaren.view.activities.WeightActivity;

/**
 * Runs once a picked current weight is saved: the current weight row loads the newest entry
 * again, so it shows the saved weight.
 */
public final class WeightSavedCallback implements Refreshable {
    public final WeightActivity activity;

    public WeightSavedCallback(WeightActivity activity) {
        this.activity = activity;
    }

    @Override
    public void refresh() {
        activity.reminderHelper.fetch(new CurrentWeightItemCallback(activity));
    }
}
