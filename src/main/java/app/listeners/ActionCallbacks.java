/*
 * Dispatches several unrelated UI and data callbacks through one class, choosing behaviour by
 * which interface method is called and, for load and onActivityResult, by the kind code given at
 * construction. Each instance holds one target object, and every method casts it to the type that
 * method expects without checking, so a target must match the callback it will be used for. load
 * returns either a date list for a range or a sorted list of all stored fasts. onActivityResult
 * handles a settings result, a batch of picked photos that is copied into a directory, or a
 * journal reload. The remaining methods forward to the target's action, back press, reminder
 * setting or achievement dialog.
 */
package app.listeners;

import android.app.Activity;
import android.database.Cursor;
import android.net.Uri;
import android.os.AsyncTask;
import android.widget.Toast;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import app.analytics.ErrorReporter;
import app.callback.ActionCallback;
import app.data.store.FastEntity;
import app.achievements.DaysAchievement;
import app.journal.JournalFragment;
import fasting.onboarding.FastingRemindersStep;
import app.photo.DebugPhotoHolder;
import app.photo.DebugResultCallback;
import androidx.activity.result.ActivityResult;
import net.dordaren.data.entities.DateRange;
import net.dordaren.view.activities.DebugActivity;
import net.dordaren.view.activities.DebugGoalsActivity;
import net.dordaren.view.activities.DebugTipsActivity;
import net.dordaren.view.activities.SettingsActivity;
import net.dordaren.view.custom_views.HeaderView;
import net.dordaren.view.custom_views.charts.ChartFactory;

public final class ActionCallbacks
        implements app.ui3.BadgeAdapter.Listener, app.callback.Refreshable, HeaderView.BackClickListener,
        androidx.activity.result.ActivityResultCallback, app.callback.Loader, app.model2.QueuedTask.Condition,
        dialogs.AppDialog.DialogButtonCallback, app.ui4.CheckedBinder.CheckListener {

    /**
     * Selects the branch in load and onActivityResult: 5 picks the date-range loader in load, 3
     * and 4 pick the settings and photo handlers in onActivityResult, and any other value falls to
     * the default branch of each; the other callbacks ignore it.
     */
    public final int kind;
    /**
     * The object every callback acts on; its required type depends on the interface method invoked
     * and, for the switching methods, on kind, and a mismatch fails with ClassCastException.
     */
    public final Object target;

    public ActionCallbacks(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public Object load() {
        switch (this.kind) {
            case 5:
                DateRange dateRange = (DateRange) this.target;
                return ChartFactory.toDateList(dateRange);
            default:
                // The default branch expects an AppDatabaseAccess target and reads every fast row;
                // a null collection from the DAO yields an empty list instead of failing.
                Collection fasts = ((app.core2.AppDatabaseAccess) this.target).database.fastDao().getAll();
                ArrayList result = new ArrayList<>();
                if (fasts != null) {
                    for (FastEntity entity : (Collection<FastEntity>) fasts) {
                        result.add(entity.toEntity());
                    }
                }
                // Sorting is done after conversion, so the comparator sees the converted objects;
                // an empty list is still sorted and returned.
                Collections.sort(result, app.util2.FastTimes.FAST_ORDER);
                return result;
        }
    }

    @Override
    public boolean check() {
        app.ui4.WeightGoalController goalSection =
            ((app.ui4.GoalSaveCallback) this.target).owner;
        PinProtectedActivity activity = goalSection.context;
        model.achievement.Achievement achievement =
            goalSection.sessionProvider.getSortOptions();
        // Returns true only for a DaysAchievement, after showing its dialog and firing the
        // achievement sound event; any other non-null achievement is logged and returns false, and
        // a null one returns false silently.
        if (achievement != null) {
            if (achievement instanceof DaysAchievement) {
                DaysAchievement achievementReceived = (DaysAchievement) achievement;
                app.util2.DialogFactory.buildDaysInRowDialog(activity, achievementReceived, new com.google.gson.internal.PurchaseCalendarAndDialogCallbacks(9, activity)).show();
                app.di2.Modules.get(app.core2.EventListener.class).onProgress(app.model2.ToastSound.ACHIEVEMENT);
                return true;
            }
            com.google.gson.internal.ErrorLogger.log("Achievement dialog is not defined for this type!");
        }
        return false;
    }

    @Override
    public void refresh() {
        DebugGoalsActivity primaryActivity =
            (DebugGoalsActivity) this.target;
        // Duration 0 is Toast.LENGTH_SHORT.
        Toast.makeText(primaryActivity, "Weight goal was updated/created.", 0).show();
    }

    @Override
    public void onBackClick() {
        DebugTipsActivity activity =
            (DebugTipsActivity) this.target;
        activity.onBackPressed();
    }

    @Override
    public void onActivityResult(Object o) {
        switch (this.kind) {
            case 3: {
                Activity activity = (SettingsActivity) this.target;
                ActivityResult resultContainer = (ActivityResult) o;
                int resultCanceledCode = SettingsActivity.NO_RESULT_CODE;
                // Only result code 109 is acted on: the settings screen sets the same code on
                // itself and closes, passing it on to whichever screen started it; any other code
                // leaves it open.
                if (109 == resultContainer.getResultCode()) {
                    activity.setResult(109);
                    activity.finish();
                }
                return;
            }
            case 4: {
                DebugPhotoHolder debugPhotoHolder =
                    (DebugPhotoHolder) this.target;
                // For kind 4 the result is the list of picked image URIs; a null list is reported
                // and the holder is refreshed without copying anything.
                List<Uri> selectedImageUrls = (List<Uri>) o;
                File photoDirectory = debugPhotoHolder.photoFile;
                DebugActivity activity = debugPhotoHolder.activity;
                if (selectedImageUrls != null) {
                    ArrayList<File> targetFiles = new ArrayList<>();
                    for (int i = 0; i < selectedImageUrls.size(); i++) {
                        Uri uri = selectedImageUrls.get(i);
                        // Each URI is queried only to read its display name column, and the cursor
                        // is closed on both the found and the not-found paths.
                        Cursor cursor = activity.getContentResolver().query(uri, null, null, null, null);
                        if (cursor != null) {
                            if (cursor.moveToFirst()) {
                                String fileName = cursor.getString(cursor.getColumnIndex("_display_name"));
                                cursor.close();
                                // Ensures the photo directory exists before a destination inside
                                // it is planned.
                                photoDirectory.mkdirs();
                                // Only the last path segment of the display name is kept, so a
                                // name such as a/b.jpg becomes b.jpg inside the photo directory.
                                File targetFile = new File(photoDirectory, new File(fileName).getName());
                                // A destination whose canonical parent is not the photo directory
                                // is reported and dropped, which later makes the count check fail
                                // for the whole batch.
                                if (isDirectChild(photoDirectory, targetFile)) {
                                    targetFiles.add(targetFile);
                                } else {
                                    ErrorReporter.report(new Throwable("Photo select file name is invalid!"));
                                }
                            } else {
                                cursor.close();
                                ErrorReporter.report(new Throwable("Photo select cursor item not found!"));
                            }
                        } else {
                            ErrorReporter.report(new Throwable("Photo select cursor is null!"));
                        }
                    }
                    // Copying starts only when every URI produced a destination, so destinations
                    // line up index for index with the URIs handed to the task; for example 3 URIs
                    // with 2 valid names gives 2 != 3, nothing is copied and the holder refreshes.
                    if (targetFiles.size() == selectedImageUrls.size()) {
                        DebugResultCallback task = new DebugResultCallback(debugPhotoHolder, targetFiles);
                        app.util2.FileUtils.CopyUrisTask copyUrisTask = new app.util2.FileUtils.CopyUrisTask();
                        copyUrisTask.activity = activity;
                        copyUrisTask.destinations = targetFiles;
                        copyUrisTask.callback = task;
                        // The URI array order matches targetFiles, because both come from the same
                        // loop and the count check guarantees nothing was skipped.
                        copyUrisTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, selectedImageUrls.toArray(new Uri[0]));
                    } else {
                        ErrorReporter.report(new Throwable("Photo select copying error!"));
                        debugPhotoHolder.refresh();
                    }
                } else {
                    ErrorReporter.report(new Throwable("Photo select uri is null!"));
                    debugPhotoHolder.refresh();
                }
                return;
            }
            default: {
                JournalFragment fragment = (JournalFragment) this.target;
                ActivityResult resultContainer = (ActivityResult) o;
                // Only result code 101 triggers a journal reload through the parent callbacks; any
                // other code does nothing.
                int reloadResultCode = 101;
                if (reloadResultCode == resultContainer.getResultCode()) {
                    fragment.parentCallbacks.onRefresh();
                }
                return;
            }
        }
    }

    /**
     * Canonical forms resolve dot segments and symbolic links before the parent is compared, and
     * an IOException while resolving counts as not a child.
     */
    private static boolean isDirectChild(File directory, File file) {
        try {
            return directory.getCanonicalFile().equals(file.getCanonicalFile().getParentFile());
        } catch (IOException e) {
            return false;
        }
    }

    @Override
    public void onCheckChanged(boolean isChecked) {
        FastingRemindersStep.FastingRemindersFragment fragment = (FastingRemindersStep.FastingRemindersFragment) this.target;
        // Stores the switch state for reminders under the onboarding source key.
        fragment.fastingManager.setRemindersEnabled("onboarding", isChecked);
    }

    @Override
    public void onClick(dialogs.AppDialog appDialog) {
        ActionCallback callback = (ActionCallback) this.target;
        // The dialog argument is not used; a button click just runs the target's action.
        callback.onAction();
    }
}
