package app.photo;

import androidx.activity.result.ActivityResultLauncher;
import app.listeners.GoalIdResultListener;
import app.listeners.PhotoSelectionCallback;
import app.listeners.SavedStateRegistryHolder;

import java.io.File;
import java.util.Collections;

import net.dordaren.view.activities.DebugActivity;
import net.dordaren.view.activities.DemoPhotosImport;

/**
 * State for picking demo photos on the debug screen.
 */
public final class DebugPhotoHolder {
    public File photoFile;
    public StoragePermissionRequest permission;
    public ActivityResultLauncher launcher;
    public DebugActivity activity;
    public DemoPhotosImport.Callback activityHolder;

    public final void refresh() {
        DemoPhotosImport.Callback holder = activityHolder;
        // No activity holder means nothing to regenerate.
        if (holder == null) return;
        SavedStateRegistryHolder registryHolder = holder.outer.registryHolder;
        PhotoSelectionCallback selection = (PhotoSelectionCallback) registryHolder.controller;
        GoalIdResultListener goalListener = selection.parent.goalListener;
        // Same call as DebugResultCallback kind 0 but with no photos; GalleryPickCallback runs it
        // after a storage denial.
        DebugActivity.generateDemoData(goalListener.owner.activity, goalListener.goalId, selection.parent.options, Collections.EMPTY_LIST, (Boolean) registryHolder.registry);
    }
}
