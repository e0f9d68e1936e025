/*
 * Serves several screens from one untyped target. Each interface method casts that target to a
 * different type: a goals listener for apply, database access for load, a goal-save callback for
 * check, and the journal fragment for activity results. An instance therefore works only for the
 * method whose cast matches its target. The methods share no other state, and none calls another.
 */
package app.listeners;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import app.ui4.GoalDetailsOpener;
import app.callback.ActionCallback;
import app.callback.Loader;
import app.callback.Refreshable;
import app.compat.ControllerCallback;
import app.di2.Modules;
import dialogs.AppDialog;
import app.data.store.DayEntryBuilder;
import app.journal.JournalFragment;
import app.func.Transformer;
import app.core2.AppDatabaseAccess;
import app.core2.GoalView;
import app.core2.WeightService;
import fasting.onboarding.FastingRemindersStep.FastingRemindersFragment;
import app.ui4.GoalSaveCallback;
import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import app.model2.QueuedTask;
import app.util2.GoalHelper;
import app.util2.GoalSetupCallback;
import app.util2.LinkOpener;
import net.dordaren.data.entities.goals.Goal;
import net.dordaren.view.activities.DebugGoalsActivity;
import net.dordaren.view.activities.DebugRedDotsActivity;
import net.dordaren.view.activities.FastingDaysActivity;
import net.dordaren.view.activities.FormActivity;
import net.dordaren.view.activities.GoalPickerClickListener;
import net.dordaren.view.custom_views.HeaderView;
import app.listeners.TrackedBaseActivity;

public final class OnboardingCallback implements Transformer, HeaderView.BackClickListener, Refreshable, QueuedTask.Condition, AppDialog.DialogButtonCallback, Loader, ActivityResultCallback {

// --- final fields ---
  public final Object target;

    public OnboardingCallback(Object target) {
        this.target = target;
    }

    /**
     * The two extras tell the fasting days screen that it was opened from onboarding.
     */
    public void openFastingDays() {
        // The target must be the fasting reminders fragment. getContext is null if the fragment is
        // detached when this runs.
        Fragment target = (FastingRemindersFragment) this.target;
        Intent intent = new Intent(target.getContext(), FastingDaysActivity.class);
        intent.putExtra("IS_LAUNCHED_FROM_ONBOARDING", true);
        intent.putExtra("SOURCE", "onboarding");
        target.startActivity(intent);
    }

    @Override
    public Object apply(Object input) {
        // Goal names are read with the debug goals activity reached through the listener's click
        // listener as context.
        GoalPickerClickListener.GoalsLoadedListener callback = (GoalPickerClickListener.GoalsLoadedListener) this.target;
        Goal goal = (Goal) input;
        StringBuilder sb = new StringBuilder();
        DebugGoalsActivity debugGoalsActivity = callback.clickListener.activity;
        String title = goal.getName(debugGoalsActivity);
        sb.append(title);
        // Archived goals get a suffix. A goal named Run shows as "Run (archived)", while an active
        // one shows just "Run".
        sb.append(goal.isArchived() ? " (archived)" : "");
        return sb.toString();
    }

    @Override
    public Object load() {
        // The day entries are read from a snapshot query on the database held by the target.
        Collection<DayEntryBuilder> roomDayEntries = ((AppDatabaseAccess) target).database.dayEntryDao().getEntriesSnapshot();
        ArrayList arrayList = new ArrayList();
        // A null snapshot gives an empty list rather than null, so callers can always iterate the
        // result.
        if (roomDayEntries != null) {
            Iterator<DayEntryBuilder> output$iterator = roomDayEntries.iterator();
            while (output$iterator.hasNext()) {
                // Each stored builder becomes a DayEntry, and the snapshot's iteration order is
                // kept.
                arrayList.add(output$iterator.next().toDayEntry());
            }
        }
        return arrayList;
    }

    @Override
    public boolean check() {
        GoalSaveCallback owner = (GoalSaveCallback) this.target;
        // The pending-goal dialogs are shown on the activity held by the owner's owner.
        PinProtectedActivity baseActivity = owner.owner.context;
        GoalDetailsOpener callback = new GoalDetailsOpener(owner);
        GoalView goalsModule = Modules.get(GoalView.class);
        // The new success weeks are copied into a new list before their dialogs are shown.
        ArrayList arrayList = new ArrayList(goalsModule.getGoalItems());
        // With no success weeks no dialog is shown and false is returned, so the caller knows
        // nothing was opened.
        if (arrayList.isEmpty()) {
            return false;
        }
        // The helper gets the copied list and an opener built from the owner.
        GoalHelper.processNextPendingGoal(baseActivity, arrayList, callback);
        return true;
    }

    @Override
    public void refresh() {
        // Opens the system settings page for this app from the form screen.
        LinkOpener.openAppSettings((FormActivity) target);
    }

    @Override
    public void onBackClick() {
        ((DebugRedDotsActivity) target).onBackPressed();
    }

    @Override
    public void onActivityResult(Object result_raw) {
        // Code 107 refreshes the parent. Code 108 with a DATE extra selects that date. Whatever
        // the code, the chart setup below then runs.
        JournalFragment target = (JournalFragment) this.target;
        ActivityResult result = (ActivityResult) result_raw;
        Intent intent0 = result.getData();
        int i3 = result.getResultCode();
        // The constant is held in a local and compared the same way as 108 below.
        int i4 = 107;
        if (i4 == i3) {
            target.parentCallbacks.onRefresh();
        } else if (108 == i3 && intent0 != null && intent0.hasExtra("DATE")) {
            LocalDate localDate = (LocalDate) intent0.getSerializableExtra("DATE");
            target.host.onDateSelected(localDate);
        }
        Context context = target.getContext();
        // ControllerCallback kind 12 wraps the fragment and is passed on to the chart setup.
        ControllerCallback callback = new ControllerCallback(12, target);
        WeightService setupModule = Modules.get(WeightService.class);
        // The weight service is looked up from the module registry each time, and the same
        // instance is also handed to the setup callback.
        setupModule.showChart(new GoalSetupCallback(context, callback, setupModule));
    }

    @Override
    public void onClick(AppDialog dialog) {
        ((ActionCallback) this.target).onAction();
    }
}
