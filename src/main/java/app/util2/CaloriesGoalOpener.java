/*
 * Takes calories goal data through a result callback and opens the calories goal detail screen for
 * it, always with the last seven days as the period.
 */
package app.util2;

import android.content.Context;
import android.content.Intent;

import app.callback.ResultListener;
import org.parceler.Parcels;
import app.stats2.StatsPeriod;

import net.dordaren.data.entities.goals.data.CaloriesGoalData;
import net.dordaren.view.activities.CaloriesGoalDetailActivity;

public final class CaloriesGoalOpener implements ResultListener {
    public final Context context;

    public CaloriesGoalOpener(Context context) {
        this.context = context;
    }

    @Override
    public final void onResult(Object obj) {
        CaloriesGoalData caloriesGoalData = (CaloriesGoalData) obj;
        // A null result is ignored, so no screen opens when the goal data is missing.
        if (caloriesGoalData != null) {
            Context context = this.context;
            Intent intent = new Intent(context, CaloriesGoalDetailActivity.class);
            // Parcels.wrap makes the goal data usable as an Intent extra, stored under the
            // GOAL_DATA key.
            intent.putExtra("GOAL_DATA", Parcels.wrap(caloriesGoalData));
            intent.putExtra("PERIOD", StatsPeriod.LAST_SEVEN_DAYS);
            context.startActivity(intent);
        }
    }
}
