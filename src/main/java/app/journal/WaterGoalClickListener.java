/*
 * Handles a GoalProgress result for the More screen. When isAboveGoal is set,
 * WaterGoalSettingsActivity opens; otherwise WaterGoalDisabledActivity opens for a result. In both
 * cases the more_water_clicked event is logged.
 */
package app.journal;

import android.content.Intent;

import app.callback.ResultListener;
import app.analytics.ErrorReporter;
import net.dordaren.data.entities.GoalProgress;
import net.dordaren.view.activities.WaterGoalDisabledActivity;
import net.dordaren.view.activities.WaterGoalSettingsActivity;

public final class WaterGoalClickListener implements ResultListener {
    public final MoreFragment fragment;

    public WaterGoalClickListener(MoreFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onResult(Object obj) {
        boolean z = ((GoalProgress) obj).isAboveGoal;
        MoreFragment moreFragment = this.fragment;
        if (z) {
            moreFragment.startActivity(new Intent(moreFragment.requireContext(), (Class<?>) WaterGoalSettingsActivity.class));
        } else {
            // Request code 110 identifies this launch when its result comes back to the fragment.
            moreFragment.startActivityForResult(new Intent(moreFragment.requireContext(), (Class<?>) WaterGoalDisabledActivity.class), 110);
        }
        ErrorReporter.logEvent("more_water_clicked");
    }
}
