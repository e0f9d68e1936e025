package nb;

import android.content.Intent;
import android.view.View;

import net.dordaren.view.activities.WaterGoalDetailActivity;
import net.dordaren.view.activities.WaterGoalSettingsActivity;

/**
 * The settings row of the water goal detail screen: opens the water goal settings under request
 * code 111, whose result the detail screen checks in onActivityResult.
 */
public final class WaterGoalSettingsClickListener implements View.OnClickListener {
    public final WaterGoalDetailActivity activity;

    public WaterGoalSettingsClickListener(WaterGoalDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.startActivityForResult(new Intent(activity, WaterGoalSettingsActivity.class), 111);
    }
}
