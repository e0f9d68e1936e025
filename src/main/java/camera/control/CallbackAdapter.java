package camera.control;

import android.os.Bundle;

import com.google.android.gms.internal.measurement.va_2;
import com.google.gson.internal.ErrorLogger;

import java.util.ArrayList;
import java.util.Collection;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import analytics.AppAnalytics;
import async.ObservableFuture;
import app.callback.ActionCallback;
import app.callback.Loader;
import app.callback.Refreshable;
import camera.CameraController;
import camera.CapturePipeline;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import app.core2.AppDatabaseAccess;
import executor.SerialExecutor;
import fasting.onboarding.FastingRemindersStep;
import futures.FutureFunction;
import futures.TimeoutResolver;
import app.journal.JournalFragment;
import app.model2.QueuedTask;
import app.navigation.NumberPickerSheet2;
import app.photo.StoragePermissionRequest;
import app.result.ActivityOutcome;
import app.callback.ResultCallback;
import runnables.ListenerRemovalTask;
import app.data.store.GoalRecord;
import app.ui4.CheckedBinder;
import app.ui4.DataLoaderPresenter;
import app.ui4.EntryActionsHandler;
import app.ui4.TextItemBinder;
import app.ui4.WeightPickerPresenter;
import util.AppSettingsAction;

import net.dordaren.data.entities.goals.Goal;
import net.dordaren.view.activities.AchievementsActivity;
import net.dordaren.view.activities.DebugNotificationsActivity;
import net.dordaren.view.activities.FastGoalActivity;
import net.dordaren.view.custom_views.HeaderView;

// Shared callback; the type of target (and kind, where several share a method) selects what runs.
public final class CallbackAdapter implements CallbackToFutureAdapter.Resolver, HeaderView.BackClickListener, DataLoaderPresenter.ProgressListener, Refreshable, TextItemBinder.ClickListener, QueuedTask.Condition, Loader, ActionCallback, FutureFunction, ResultCallback, CheckedBinder.CheckListener {
    public final int kind;
    public final Object target;

    /**
     * The kind only matters for onBackClicked. The target's type must match the interface method
     * being invoked, or the cast inside that method throws ClassCastException.
     */
    public CallbackAdapter(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Ignores kind and target and records that the backup reminder dialog was cancelled.
     */
    @Override
    public final void onAction() {
        Bundle bundle = new Bundle();
        bundle.putString("backup_reminder_dialog_shown_action", "CANCEL");
        AppAnalytics.logEvent(bundle, "backup_reminder_dialog_shown");
    }

    @Override
    public final ObservableFuture apply(Object input) {
        CapturePipeline.TimeoutTask task = (CapturePipeline.TimeoutTask) this.target;
        long timeoutNanos = CapturePipeline.TimeoutTask.timeoutNanos;
        ScheduledExecutorService scheduler = task.scheduler;
        CameraController cameraControl = task.cameraControl;
        va_2 condition = new va_2();
        // toMillis truncates, so 1,500,000 ns becomes 1 ms and anything under 1,000,000 ns becomes
        // 0.
        long timeoutMillis = TimeUnit.NANOSECONDS.toMillis(timeoutNanos);
        CapturePipeline.CaptureListener listener = new CapturePipeline.CaptureListener(condition);
        // The listener is registered before its removal is chained, so the removal always has a
        // registered listener to take off.
        cameraControl.addCaptureResultListener(listener);
        // Once the listener's future is done, it is handed back to the camera control on its executor.
        ListenerRemovalTask removalTask = new ListenerRemovalTask(2, cameraControl, listener);
        SerialExecutor executor = cameraControl.executor;
        CallbackToFutureAdapter.SafeFuture future = listener.future;
        future.delegate.addListener(removalTask, executor);
        // The returned future is the listener's future wrapped with the timeout, which is
        // scheduled on the task's scheduler.
        return CallbackToFutureAdapter.getFuture(new TimeoutResolver(timeoutMillis, future, scheduler));
    }

    @Override
    public final void onBackClicked() {
        // Kind 1 finishes the achievements screen. Every other kind treats the target as a
        // DebugNotificationsActivity.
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
        int requestCode = FastGoalActivity.REQUEST_CODE;
        // Accepts 1 to 168 hours (7 × 24, one week). Any other value is reported and leaves the
        // goal unchanged.
        if (1 <= hours && hours <= 168) {
            fastGoalActivity.goalController.onHoursSelected(hours, fastGoalActivity.currentGoal);
            return;
        }
        ErrorLogger.log("Hours are out of range. Should not happen!");
    }

    @Override
    public final Object load() {
        // Only the three listed types are queried. A null collection yields an empty list, not
        // null.
        Collection<GoalRecord> goalRecords = ((AppDatabaseAccess) this.target).component.getDao().findByTypes("scale", "tag_group", "tag");
        ArrayList arrayList = new ArrayList();
        if (goalRecords != null) {
            for (GoalRecord goalRecord : goalRecords) {
                // Records whose conversion returns null are skipped, so the list holds only
                // non-null goals.
                Goal goal = goalRecord.toGoal();
                if (goal != null) {
                    arrayList.add(goal);
                }
            }
        }
        return arrayList;
    }

    @Override
    public final boolean test() {
        return false;
    }

    @Override
    public final void onClick() {
        NumberPickerSheet2 numberPickerSheet2 = (NumberPickerSheet2) this.target;
        WeightPickerPresenter.PickerData pickerData = numberPickerSheet2.presenter.pickerData;
        // When no picker data is loaded, null is shown instead of a number.
        numberPickerSheet2.showValue(pickerData == null ? null : Float.valueOf(pickerData.value), true);
    }

    @Override
    public final void refresh() {
        AppSettingsAction.open(((StoragePermissionRequest) this.target).holder.context);
    }

    @Override
    public final void onResult(Object result) {
        JournalFragment journalFragment = (JournalFragment) this.target;
        // Only result code 101 redirects to new-goal navigation. Other codes are ignored.
        if (101 == ((ActivityOutcome) result).resultCode) {
            EntryActionsHandler entryActionsHandler = journalFragment.presenter;
            entryActionsHandler.navigator.navigate(entryActionsHandler.getDate(), "new_goal_redirect");
        }
    }

    @Override
    public final void onChecked(boolean checked) {
        ((FastingRemindersStep.ViewHolder) this.target).toggle.setToggled(checked);
    }

    @Override
    public final Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        // The options swap runs on the control's serial executor, ordered with the other state
        // changes. The returned string names the operation.
        CameraControlState cameraControlState = (CameraControlState) this.target;
        cameraControlState.executor.execute(new OptionsUpdateTask(cameraControlState, completer));
        return "addCaptureRequestOptions";
    }
}
