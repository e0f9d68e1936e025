/*
 * One listener with two behaviours chosen by mode, which also decides what fragmentOrMap holds.
 * Mode 0 takes a map and, when it has keys, loads goal badges for them through MultiStepCallback
 * before MapResultCallback runs. Any other mode takes a GoalProgress2 and, from a MoreFragment,
 * opens the weight goal settings screen or, when there is no goal, the disabled screen for a
 * result; it then logs a click event.
 */
package app.stats;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Map;
import java.util.Set;

import app.analytics.ErrorReporter;
import app.callback.ResultListener;
import app.journal.MoreFragment;
import net.dordaren.data.entities.GoalProgress2;
import net.dordaren.view.activities.WeightGoalDisabledActivity;
import net.dordaren.view.activities.WeightGoalSettingsActivity;

public final class SwitchResultHandler implements ResultListener {
    public SwitchResultHandler(int mode, Object fragmentOrMap) {
        this.mode = mode;
        this.fragmentOrMap = fragmentOrMap;
    }

    public final int mode;
    public final Object fragmentOrMap;

    @Override
    public final void onResult(Object object) {
        switch (mode) {
            case 0:
                Map resultMap = (Map)object;

                Set keys = resultMap.keySet();

                MapResultCallback mapResult = new MapResultCallback(this, resultMap);
                // With no keys, the badge load is skipped and the map callback gets an empty map
                // directly instead of the original map.
                if (!keys.isEmpty()) {
                    ArrayList list = new ArrayList(keys);
                    RequestHandler.dataRequests().loadGoalBadgesForGoals(list, new MultiStepCallback(list, mapResult));
                } else {
                    mapResult.onResult(Collections.EMPTY_MAP);
                }
                break;
            default:
                GoalProgress2 progress = (GoalProgress2)object;
                // Only this branch reads fragmentOrMap, which must then be a MoreFragment or the
                // cast throws.
                Fragment moreFragment = (MoreFragment)fragmentOrMap;

                Intent intent;

                if (progress.hasGoal) {
                    intent = new Intent(moreFragment.requireContext(), WeightGoalSettingsActivity.class);
                    moreFragment.startActivity(intent);
                } else {
                    intent = new Intent(moreFragment.requireContext(), WeightGoalDisabledActivity.class);
                    // 113 is the request code the fragment gets back with this activity's result.
                    moreFragment.startActivityForResult(intent, 113);
                }

                // Logged after either activity start.
                ErrorReporter.logEvent("more_weight_clicked");
                break;
        }
    }
}
