/*
 * Bundles several single-method listener interfaces into one adapter. Each method either ignores
 * target or casts it to one fixed type and forwards to it. An adapter built for one interface
 * fails with a ClassCastException if a method that expects another target type is called.
 */
package camera.control;

import android.os.Bundle;

import com.google.gson.internal.ErrorLogger;

import java.util.ArrayList;
import java.util.Collection;

import app.analytics.ErrorReporter;
import app.callback.ActionCallback;
import app.callback.Loader;
import app.callback.Refreshable;
import app.core2.AppDatabaseAccess;
import app.model2.QueuedTask;
import app.navigation.NumberPickerSheet2;
import app.photo.StoragePermissionRequest;
import app.data.store.GoalRecord;
import app.ui4.DataLoaderPresenter;
import app.ui4.TextItemBinder;
import app.ui4.WeightPickerPresenter;
import app.util2.LinkOpener;

import net.dordaren.data.entities.goals.Goal;
import net.dordaren.view.activities.AchievementsActivity;
import net.dordaren.view.activities.DebugNotificationsActivity;
import net.dordaren.view.activities.FastGoalActivity;
import net.dordaren.view.custom_views.HeaderView;

// Shared callback; the type of target (and kind, where several share a method) selects what runs.
public final class CallbackAdapter implements HeaderView.BackClickListener, DataLoaderPresenter.ProgressListener, Refreshable, TextItemBinder.ClickListener, QueuedTask.Condition, Loader, ActionCallback {
    /**
     * Read only by onBackClick: 1 selects the achievements screen, and any other value selects the
     * debug notifications screen.
     */
    public final int kind;
    public final Object target;

    public CallbackAdapter(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onAction() {
        // Ignores target and only logs an analytics event that tags the backup reminder action as
        // CANCEL.
        Bundle bundle = new Bundle();
        bundle.putString("backup_reminder_dialog_shown_action", "CANCEL");
        ErrorReporter.logEvent(bundle, "backup_reminder_dialog_shown");
    }

    @Override
    public final void onBackClick() {
        switch (this.kind) {
            case 1:
                ((AchievementsActivity) this.target).finish();
                return;
            default:
                ((DebugNotificationsActivity) this.target).onBackPressed();
                return;
        }
    }

    @Override
    public final void onProgress(int hours) {
        FastGoalActivity fastGoalActivity = (FastGoalActivity) this.target;
        int requestCode = FastGoalActivity.DEFAULT_VALUE;
        // Accepts 1 to 168 hours inclusive, up to one week. For example, 24 sets a custom goal,
        // while 0 or 169 is only logged and the goal is left unchanged.
        if (1 <= hours && hours <= 168) {
            fastGoalActivity.viewModel.setCustomGoal(hours, fastGoalActivity.source);
            return;
        }
        ErrorLogger.log("Hours are out of range. Should not happen!");
    }

    @Override
    public final Object load() {
        // Reads goal records for three fixed names synchronously and returns the converted goals
        // as a raw list.
        Collection<GoalRecord> goalRecords = ((AppDatabaseAccess) this.target).database.goalDao().findByNames("scale", "tag_group", "tag");
        ArrayList arrayList = new ArrayList();
        // A null query result yields an empty list rather than null.
        if (goalRecords != null) {
            for (GoalRecord goalRecord : goalRecords) {
                Goal goal = goalRecord.toGoal();
                // Records whose conversion gives null are skipped, so the list can be shorter than
                // the query result.
                if (goal != null) {
                    arrayList.add(goal);
                }
            }
        }
        return arrayList;
    }

    @Override
    public final boolean check() {
        // Always false, whatever the target.
        return false;
    }

    @Override
    public final void onButtonClick() {
        NumberPickerSheet2 numberPickerSheet2 = (NumberPickerSheet2) this.target;
        WeightPickerPresenter.PickerData pickerData = numberPickerSheet2.viewModel.pickerData;
        // Sends null when the view model has no picker data yet, otherwise the current picker
        // value. The flag is true in both cases.
        numberPickerSheet2.sendResult(pickerData == null ? null : Float.valueOf(pickerData.value), true);
    }

    @Override
    public final void refresh() {
        // Sends the user to the app's system settings, using the activity held by the permission
        // request's holder.
        LinkOpener.openAppSettings(((StoragePermissionRequest) this.target).holder.activity);
    }
}
