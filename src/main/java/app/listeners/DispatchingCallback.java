/*
 * Bundles several unrelated callbacks into one class that holds a kind and an untyped target. Only
 * onBackClick and onClick branch on kind. apply, run and onActivityResult each cast the target to
 * one fixed type, whatever the kind. So which interface an instance may be registered for depends
 * on the target it was built with, and a wrong pairing throws ClassCastException when the callback
 * fires.
 */
package app.listeners;

import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;

import app.di2.Modules;
import dialogs.AppDialog;
import app.data.store.DayEntryBuilder;
import app.data.store.ScaleHolder;
import app.func.Transformer;
import org.parceler.Parcels;
import app.ui4.DateRangePresenter;
import app.ui4.FormDependencies;
import app.ui4.GoalEditorSection;
import app.ui4.ViewGroupHolder;
import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import app.model2.DismissibleCard;
import app.util2.LinkOpener;
import net.dordaren.data.entities.goals.Goal;
import net.dordaren.view.activities.AttributionsActivity;
import net.dordaren.view.activities.DebugPhotoProcessingCallback;
import net.dordaren.view.activities.DrinksLogActivity;
import net.dordaren.view.activities.FastingDayDetailActivity;
import net.dordaren.view.activities.StatusFreeDefaultActivity;
import net.dordaren.view.activities.WeightGoalDetailsActivity;
import net.dordaren.view.custom_views.HeaderView;

public final class DispatchingCallback implements HeaderView.BackClickListener, AppDialog.DialogButtonCallback, ActivityResultCallback, DismissibleCard.Callback, Transformer {

// --- final fields ---
  public final int kind;
// --- final fields ---
  public final Object target;

    /**
     * No check ties the kind to the target type. Callers must pair them as each method's casts
     * expect.
     */
    public DispatchingCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public Object apply(Object input) {
        DayEntryBuilder entry = (DayEntryBuilder) input;
        ArrayList arrayList0 = entry.tagIds;
        if (arrayList0 != null) {
            int size = arrayList0.size();
            int i = 0;
            while (i < size) {
                Object object = arrayList0.get(i);
                i++;
                // Each element is assumed to be a ScaleHolder, and the cast throws if it is not.
                if (((ScaleHolder) object).scale.type == 1) {
                    return entry.toDayEntry();
                }
            }
        }
        return null;
    }

    /**
     * Kind 8: the goal editor's "edit end" menu row opens the end-date picker on the goal's end.
     */
    @Override
    public void run() {
        ViewGroupHolder holder = (ViewGroupHolder) this.target;
        GoalEditorSection presenter1 = holder.loader;
        Object data = presenter1.data;
        // A null or EMPTY state logs an error and returns without touching the picker.
        if (data == null || GoalEditorSection.GoalEditState.EMPTY.equals(data)) {
            com.google.gson.internal.ErrorLogger.log("Data is not defined. Should not happen!");
            return;
        }
        GoalEditorSection.GoalEditState current = presenter1.data;
        FormDependencies view = presenter1.goalFields;
        DateRangePresenter.DateRange2 option = current.endDate;
        DateRangePresenter picker = view.dayRepository;
        // The range is set before the picker opens so it already shows it.
        picker.setRange(option);
        picker.save();
    }

    @Override
    public void onBackClick() {
        // Kind 1 is not listed, so it falls to the default and casts the target to
        // StatusFreeDefaultActivity.
        switch (kind) {
            case 0:
                ((AttributionsActivity) this.target).finish();
                return;
            case 2:
                ((DrinksLogActivity) this.target).onBackPressed();
                return;
            case 3:
                ((FastingDayDetailActivity) this.target).onBackPressed();
                return;
            default:
                ((StatusFreeDefaultActivity) this.target).onBackPressed();
                return;
        }
    }

    @Override
    public void onActivityResult(Object result_raw) {
        WeightGoalDetailsActivity target = (WeightGoalDetailsActivity) this.target;
        ActivityResult result = (ActivityResult) result_raw;
        int i4 = result.getResultCode();
        if (102 == i4 || 103 == i4) {
            target.finish();
            return;
        }
        if (-1 != i4) {
            return;
        }
        Intent intent0 = result.getData();
        if (intent0 == null) {
            return;
        }
        // The goal travels as a Parceler parcel under the "GOAL" key. If the extra is missing or
        // wraps nothing, goalData stays as it was.
        Goal goal = (Goal) Parcels.unwrap(intent0.getParcelableExtra("GOAL"));
        if (goal != null) {
            // withGoal's return value is stored back, so the new goal takes effect only through
            // this assignment.
            target.goalData = target.goalData.withGoal(goal);
            return;
        }
    }

    @Override
    public void onClick(AppDialog dialog) {
        int kind = this.kind;
        Object target = this.target;
        // Kind 1 refreshes debug photo processing. Every other kind opens link 7, so its target
        // must be a Context.
        switch (kind) {
            case 1:
                SavedStateRegistryHolder dataCallback = (SavedStateRegistryHolder) target;
                new DebugPhotoProcessingCallback(dataCallback).refresh();
                return;
            default:
                LinkOpener.openLink(7, (Context) target);
                return;
        }
    }
}
