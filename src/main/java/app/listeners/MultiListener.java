package app.listeners;

import android.content.Intent;
import android.os.Parcelable;
import android.widget.Toast;

import java.util.Iterator;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import app.backup2.BackupRepository;
import app.backup2.PostRestoreTask;
import app.callback.Refreshable;
import app.core2.DrinkPickerContract;
import app.db.DatabaseConnection;
import app.di2.Modules;
import app.navigation.ActionListSheet;
import app.navigation.TagActionSheet;
import org.parceler.Parcels;
import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import app.schedule.ScheduleEvent;
import app.schedule.Scheduler;
import app.schedule.TimeWindow;
import app.schedule.TimerState;
import app.schedule.api.ScheduleHooks;
import app.schedule.api.ScheduleRequest;
import app.schedule.observers.ScheduleObserver;
import app.tasks.ScheduleTask;
import app.ui.state.TagState;
import app.ui4.PlanCardBinder;
import app.ui4.SourceSection;
import common.Validator;
import net.dordaren.R;
import net.dordaren.data.entities.NumberScale;
import net.dordaren.data.entities.PurchaseCard;
import net.dordaren.data.entities.TagGroupWithTags;
import net.dordaren.data.entities.TextField;
import net.dordaren.data.entities.TextScaleWithValues;
import net.dordaren.view.activities.CalendarActivity;
import net.dordaren.view.activities.EditFormActivity;
import net.dordaren.view.activities.GoalDescriptionCustomizeSettingsActivity;
import net.dordaren.view.activities.StoreActivity;
import net.dordaren.view.activities.WeightGoalSettingsActivity;
import net.dordaren.view.custom_views.HeaderView;

/**
 * One object serves several callback interfaces, and each method casts target to its own type.
 * onBackClick also branches on type 0 to 2, and any other value means the weight goal settings
 * screen.
 */
public final class MultiListener implements HeaderView.BackClickListener, ActivityResultCallback, ActionListSheet.ItemActionCallback, PlanCardBinder.OnPlanClickListener, Refreshable, SuccessContinuation {
    public final int type;
    public final Object target;

    public MultiListener(int i, Object obj) {
        this.type = i;
        this.target = obj;
    }

    /**
     * The repository argument is not kept. The type is fixed at 7, and the target is the restore
     * task that refresh() passes on.
     */
    public MultiListener(BackupRepository backupRepository, PostRestoreTask postRestoreTask) {
        this.type = 7;
        this.target = postRestoreTask;
    }

    public void flushPending() {
        DatabaseConnection databaseConnection = (DatabaseConnection) this.target;
        // The state is checked and the connection closed under one lock, so the state cannot
        // change in between. A connection that is not OPENED is left alone.
        synchronized (databaseConnection.lock) {
            if (databaseConnection.state == DatabaseConnection.State.OPENED) {
                databaseConnection.close(databaseConnection.pending);
            }
        }
    }

    @Override // app.ui4.PlanCardBinder.OnPlanClickListener
    public void onPlanSelected(PurchaseCard purchaseCard) {
        ((SourceSection.EntryPickListener) this.target).onEntryPicked(purchaseCard);
    }

    @Override // com.google.android.gms.tasks.SuccessContinuation
    public Task then(Object obj) {
        Scheduler scheduler = (Scheduler) this.target;
        ScheduleRequest request = (ScheduleRequest) obj;
        // The request is handed to the executor and recorded as the last task before the refresh
        // time is computed.
        scheduler.executor.execute(new ScheduleTask(2, scheduler, request));
        scheduler.lastTask = request;
        TimerState timerState = scheduler.timer;
        timerState.getClass();
        // A request that is not itself a TimeWindow is converted from its payload.
        TimeWindow timeWindow = request instanceof TimeWindow ? (TimeWindow) request : TimeWindow.of(request.getPayload());
        // Halfway through the window plus five minutes, but no later than one minute before it ends
        timerState.refreshAt = timeWindow.start + (long) (timeWindow.duration * 0.5d) + 300000L;
        // With start 0 and duration 400000: 200000 + 300000 = 500000. If getEnd() is 400000,
        // refresh falls back to 340000.
        if (timerState.refreshAt > timeWindow.getEnd()) {
            timerState.refreshAt = timeWindow.getEnd() - 60000L;
        }
        // Hooks are notified before validation and observers after it.
        Iterator it = scheduler.listeners.iterator();
        while (it.hasNext()) {
            ((ScheduleHooks.Hook) it.next()).onUpdate();
        }
        Validator.validate(request);
        new ScheduleEvent(request.getPayload(), null);
        Iterator it2 = scheduler.observers.iterator();
        while (it2.hasNext()) {
            ((ScheduleObserver) it2.next()).onUpdate();
        }
        // Always completes with the same request it received.
        return Tasks.forResult(request);
    }

    @Override // app.callback.Refreshable
    public void refresh() {
        PostRestoreTask postRestoreTask = (PostRestoreTask) this.target;
        Modules.get(DrinkPickerContract.class).postRestore(postRestoreTask);
    }

    @Override // net.dordaren.view.custom_views.HeaderView.BackClickListener
    public void onBackClick() {
        switch (this.type) {
            case 0:
                ((CalendarActivity) this.target).onBackPressed();
                return;
            case 1:
                ((EditFormActivity) this.target).finish();
                return;
            case 2:
                ((GoalDescriptionCustomizeSettingsActivity) this.target).onBackPressed();
                return;
            default:
                ((WeightGoalSettingsActivity) this.target).onBackPressed();
                return;
        }
    }

    @Override // androidx.activity.result.ActivityResultCallback
    public void onActivityResult(Object obj) {
        StoreActivity storeActivity = (StoreActivity) this.target;
        ActivityResult activityResult = (ActivityResult) obj;
        int i = StoreActivity.DEFAULT_REQUEST_CODE;
        storeActivity.getClass();
        int i2 = activityResult.getResultCode();
        Intent intent = activityResult.getData();
        // Only a -1 result whose extras contain CREATED_ENTITY is handled. Anything else is
        // ignored.
        if (-1 != i2 || intent == null || intent.getExtras() == null || !intent.getExtras().containsKey("CREATED_ENTITY")) {
            return;
        }
        // The store list is refreshed whether or not the screen then closes.
        storeActivity.storeItemsProvider.refresh();
        // Opened from the entity list, the screen hands the intent back to its caller and closes.
        // Otherwise it stays open and shows a toast for the created kind.
        if (!storeActivity.startedFromEntityList) {
            Parcelable parcelable = intent.getExtras().getParcelable("CREATED_ENTITY");
            Object fromParcelable = Parcels.unwrap(parcelable);
            if (fromParcelable instanceof TagGroupWithTags) {
                Toast.makeText(storeActivity, R.string.group_created, 0).show();
                return;
            }
            if ((fromParcelable instanceof NumberScale) || (fromParcelable instanceof TextScaleWithValues)) {
                Toast.makeText(storeActivity, R.string.scale_created, 0).show();
                return;
            } else if (fromParcelable instanceof TextField) {
                Toast.makeText(storeActivity, R.string.note_created, 0).show();
                return;
            } else {
                com.google.gson.internal.ErrorLogger.log("Unknown custom type detected. Should not happen!");
                return;
            }
        }
        storeActivity.setResult(-1, intent);
        storeActivity.finish();
    }

    @Override // app.navigation.ActionListSheet.ItemActionCallback
    public void perform() {
        ActionListSheet actionListSheet = (TagActionSheet) this.target;
        ((TagActionSheet.TagActionListener) actionListSheet.actionListener).onTagRenamed(((TagState) actionListSheet.viewModel).tag);
    }
}
