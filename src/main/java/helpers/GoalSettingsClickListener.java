package helpers;

import android.content.Intent;
import android.view.View;

import net.dordaren.view.activities.WeightGoalDetailActivity;
import net.dordaren.view.activities.WeightGoalSettingsActivity;

/**
 * The settings row of the weight goal detail screen: opens the weight goal settings under request
 * code 114, whose result the detail screen checks in onActivityResult.
 */
public final class GoalSettingsClickListener implements View.OnClickListener {
    public final WeightGoalDetailActivity activity;

    public GoalSettingsClickListener(WeightGoalDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.startActivityForResult(new Intent(activity, WeightGoalSettingsActivity.class), 114);
    }
}
