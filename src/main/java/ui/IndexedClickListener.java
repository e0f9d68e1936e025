package ui;

import android.content.Intent;
import android.view.View;

import net.dordaren.view.activities.WaterGoalDetailsActivity;
import net.dordaren.view.activities.WaterGoalSettingsActivity;

/**
 * Click on the secondary settings button of the water goal screen (index 0): opens the water goal
 * settings through the screen's result launcher, so the screen reloads the goal when they close,
 * as the weight goal screen does with its own settings.
 */
public final class IndexedClickListener implements View.OnClickListener {
    public final int index;
    public final Object target;

    public IndexedClickListener(int index, Object target) {
        this.index = index;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        WaterGoalDetailsActivity activity = (WaterGoalDetailsActivity) target;
        activity.resultLauncher.launch(new Intent(activity, WaterGoalSettingsActivity.class));
    }
}
