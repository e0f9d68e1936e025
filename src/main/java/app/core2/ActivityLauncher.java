package app.core2;

import android.content.Context;

import app.callback.Refreshable;
import app.stats.GoalAccomplishmentLoader.GoalResult;


/**
 * Opens screens and dialogs. Results come back through the passed callbacks.
 */
public interface ActivityLauncher {
    /** Shares the accomplished weight goal (its text) as an image; callback runs when done. */
    void openActivity(Context context, String str, Refreshable callback);

    void openDialog(Context context, GoalResult goalResult, int i, Refreshable refreshable);
}
