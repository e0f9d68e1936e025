/*
 * Holds the debug screen's photo-choice state: the picked file, the storage permission request,
 * the gallery launcher and the activity. refresh regenerates demo data with no photos, using the
 * goal, week and flag stored in activityHolder.
 */
package app.photo;

import androidx.activity.result.ActivityResultLauncher;
import app.listeners.GoalIdResultListener;
import app.listeners.PhotoSelectionCallback;
import app.listeners.SavedStateRegistryHolder;

import java.io.File;
import java.util.Collections;

import net.dordaren.view.activities.DebugActivity;

public final class DebugPhotoHolder {
    public File photoFile;
    public StoragePermissionRequest permission;
    public ActivityResultLauncher launcher;
    public DebugActivity activity;
    /** The debug screen's photo choice: the selection callback and the "generate fasts" flag. */
    public SavedStateRegistryHolder activityHolder;

    public final void refresh() {
        SavedStateRegistryHolder registryHolder = activityHolder;
        // Returns without regenerating while no choice has been stored.
        if (registryHolder == null) return;
        PhotoSelectionCallback selection = (PhotoSelectionCallback) registryHolder.first;
        GoalIdResultListener goalListener = selection.parent.outer;
        // Same call as DebugResultCallback kind 0, except that it passes an empty photo list.
        DebugActivity.generateDemoData(goalListener.owner.activity, goalListener.goalId, selection.parent.week, Collections.EMPTY_LIST, (Boolean) registryHolder.second);
    }
}
