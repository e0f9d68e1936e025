/*
 * Receives goal progress and, when it is not above the goal, opens the new water goal screen
 * through the handler's launcher. Otherwise, or when no launcher is set, it only logs a message
 * and starts nothing.
 */
package app.ui4;

import android.content.Intent;

import androidx.activity.result.ActivityResultLauncher;
import com.google.gson.internal.ErrorLogger;

import app.callback.ResultListener;
import net.dordaren.data.entities.GoalProgress;
import net.dordaren.view.activities.WaterNewGoalActivity;

public final class WaterGoalResultHandler implements ResultListener {
    public final EntryActionsHandler handler;

    public WaterGoalResultHandler(EntryActionsHandler presenter) {
        handler = presenter;
    }

    @Override
    public void onResult(Object result) {
        if (!((GoalProgress) result).isAboveGoal) {
            EntryActionsHandler presenter = this.handler;
            ActivityResultLauncher<Intent> launcher = presenter.intentLauncherB;
            // The launcher field may be null, and in that case the launch is skipped and only
            // logged.
            if (launcher != null) {
                launcher.launch(new Intent(presenter.context, WaterNewGoalActivity.class));
            } else {
                ErrorLogger.log("Water goal launcher not defined. Should not happen!");
            }
        } else {
            ErrorLogger.log("Water tracking is enabled, but item invoked. Should not happen!");
        }
    }
}
