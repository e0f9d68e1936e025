/*
 * Groups four unrelated callbacks behind one target object. Each method casts target to the class
 * its caller supplies: a weight view holder for onAction, a FormAdapter for updateEntryValue, the
 * water goal details screen for onActivityResult, and the debug backup screen for the dialog
 * click. Calling a method whose cast does not match the target throws ClassCastException.
 */
package app.listeners;

import android.content.Intent;

import app.callback.ActionCallback;
import dialogs.AppDialog;
import app.journal.StatsOverviewFragment;
import org.parceler.Parcels;
import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import app.ui3.FormAdapter;
import app.ui3.StatsOverviewAdapter;
import app.util2.WeightGoalUtils;
import net.dordaren.data.entities.FormEntity;
import net.dordaren.data.entities.FormValue;
import net.dordaren.data.entities.goals.Goal;
import net.dordaren.view.activities.DebugBackupActivity;
import net.dordaren.view.activities.WaterGoalDetailsActivity;

public final class GoalDetailsCallbacks implements AppDialog.DialogButtonCallback, ActivityResultCallback, FormAdapter.Callback, ActionCallback {

    /**
     * Host of whichever callback is in use. Its runtime class decides which methods may be called.
     */
    public final Object target;

    public GoalDetailsCallbacks(Object target) {
        this.target = target;
    }

    @Override
    public void onAction() {
        // The holder's listener is the stats overview fragment. The click is logged before the
        // weight goal flow starts.
        StatsOverviewFragment fragment = ((StatsOverviewAdapter.WeightViewHolder) target).listener;
        fragment.getClass();
        StatsOverviewFragment.logDetailsClick("weight_show_details");
        WeightGoalUtils.onWeightGoalClicked(fragment);
    }

    /**
     * Merges a partial value into the form item at a position, but only after three checks: the
     * position is known, the item carries a value, and that value belongs to the given entity.
     * Each failed check logs its own message and changes nothing.
     */
    public void updateEntryValue(int position, FormEntity entity, FormValue value) {
        FormAdapter adapter = (FormAdapter) target;
        // A position of -1 is rejected before any list lookup.
        if (-1 != position) {
            Object item = adapter.items.get(position);
            if (item instanceof FormAdapter.FormEntityItem) {
                FormAdapter.FormEntityItem entityWithValue = (FormAdapter.FormEntityItem) item;
                if (entityWithValue.entity.equals(entity)) {
                    // The merged value replaces the item's value in place and is then handed to
                    // the entry listener, so the list and the listener hold the same object.
                    FormValue newValue = entityWithValue.value = entityWithValue.value.withPartialValueApplied(value.getValue());
                    ((FormAdapter.EntryListener) adapter.entryListener).onItemChanged(newValue);
                    return;
                }
                com.google.gson.internal.ErrorLogger.log("Given position does not belong to the right entity!");
                return;
            }
            com.google.gson.internal.ErrorLogger.log("Given position does not belong to the entity with value!");
            return;
        }
        com.google.gson.internal.ErrorLogger.log("Adapter position not found. Suspicious!");
    }

    @Override
    public void onActivityResult(Object result) {
        WaterGoalDetailsActivity activity = (WaterGoalDetailsActivity) target;
        ActivityResult activityResult = (ActivityResult) result;
        int defaultCode = WaterGoalDetailsActivity.DEFAULT_CODE;
        activity.getClass();
        int resultCode = activityResult.getResultCode();
        // Result code 102 closes the screen, and -1 (Activity.RESULT_OK) may carry a new goal. Any
        // other code, such as 0 for a cancel, leaves the screen unchanged.
        if (102 == resultCode) {
            activity.finish();
            return;
        }
        if (-1 == resultCode) {
            Intent intent = activityResult.getData();
            if (intent != null) {
                // The goal arrives Parceler-wrapped under GOAL. A missing intent, missing extra or
                // null goal keeps the current goal data.
                Goal goal = (Goal) Parcels.unwrap(intent.getParcelableExtra("GOAL"));
                if (goal != null) {
                    activity.goalData = activity.goalData.withGoal(goal);
                }
            }
        }
    }

    @Override
    public void onClick(AppDialog dialog) {
        DebugBackupActivity activity = (DebugBackupActivity) target;
        int defaultCode = DebugBackupActivity.DEFAULT_CODE;
        activity.clearIntentData();
    }
}
