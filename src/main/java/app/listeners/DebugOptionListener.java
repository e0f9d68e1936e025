/*
 * Maps a debug menu choice to an action. Item 0 resets the app behind a confirmation, item 1 runs
 * the action directly, and other indices do nothing.
 */
package app.listeners;

import android.annotation.SuppressLint;

import dialogs.AppDialog;
import net.dordaren.view.activities.DebugActivity;

public final class DebugOptionListener implements AppDialog.ListCallback {

// --- final fields ---
  public final DebugActivity activity;

    public DebugOptionListener(DebugActivity activity) {
        this.activity = activity;
    }

    @Override
    @SuppressLint("VisibleForTests")
    public final void onItemSelected(int i) {
        // The action is built for every selection, including the ones that ignore it.
        MultiTaskRunnable action = new MultiTaskRunnable(0, this);
        if (i != 0) {
            if (i != 1) {
                return;
            }
            action.run();
            return;
        }
        // Here the action is handed to the confirmation step instead of being run.
        activity.confirmResetApp(action);
    }
}
