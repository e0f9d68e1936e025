package app.core2;

import android.content.Context;

import app.callback.Refreshable;
import app.stats.GoalAccomplishmentLoader.GoalResult;

import net.dordaren.view.activities.ActivityResultCallback;

/**
 * Opens screens and dialogs. Results come back through the passed callbacks.
 */
public interface ActivityLauncher {
    void openActivity(Context context, String str, ActivityResultCallback callback);

    void openDialog(Context context, GoalResult goalResult, int i, Refreshable refreshable);
}
