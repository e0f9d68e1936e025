/*
 * Handles the badge chosen for a goal. A non-null badge triggers an asynchronous status request
 * for that goal as of today, whose callback builds the details dialog. A null badge is logged and
 * answered with an error toast.
 */
package app.util2;

import android.widget.Toast;

import app.core2.AsyncRequestPresenter;
import app.di2.Modules;
import app.goals2.GoalBadge;
import app.listeners.PinProtectedActivity;
import app.callback.ResultListener;
import app.stats.GoalStatusLoader;

import java.time.LocalDate;

import net.dordaren.R;
import net.dordaren.data.entities.goals.Goal;

public final class GoalResultHandler implements ResultListener {
    public final Goal goal;
    public final PinProtectedActivity activity;

    public GoalResultHandler(Goal goal, PinProtectedActivity activity) {
        this.goal = goal;
        this.activity = activity;
    }

    @Override
    public final void onResult(Object result) {
        // The result must be a GoalBadge or null, or the cast throws.
        GoalBadge goalBadge = (GoalBadge) result;
        if (goalBadge != null) {
            // The callback receives this handler so it can reach the activity and the goal once
            // the stats arrive.
            Modules.get(AsyncRequestPresenter.class).sendRequestWithCallback(
                    new GoalStatusLoader.GoalStatusParams(goal, LocalDate.now()),
                    new GoalDetailsDialogCallback(this, goalBadge)
            );
            return;
        }
        // A null badge sends no request. The user only sees the generic error toast.
        com.google.gson.internal.ErrorLogger.log("Goal data is null. Should not happen!");
        Toast.makeText(activity, R.string.unexpected_error_occurred, Toast.LENGTH_SHORT).show();
    }
}
