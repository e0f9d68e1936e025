/*
 * Serves two callbacks for the stored activity. A picked weight updates the new-goal screen, and a
 * back tap is routed by kind. The constructor takes the target before the kind, and kinds 3 and
 * above all go to the PIN lock screen.
 */
package app.listeners;

import app.goals.GoalObjective;
import app.ui4.FloatPickerViewModel;
import net.dordaren.view.activities.ColorModeActivity;
import net.dordaren.view.activities.DebugDialogsAndToastsActivity;
import net.dordaren.view.activities.DebugPlusRelatedActivity;
import net.dordaren.view.activities.PinLockSetupActivity;
import net.dordaren.view.activities.WeightNewGoalActivity;
import net.dordaren.view.custom_views.HeaderView;
import app.listeners.TrackedBaseActivity;

public final class ToolbarCallback implements HeaderView.BackClickListener, FloatPickerViewModel.OnValueSelected {

// --- final fields ---
  public final int kind;
// --- final fields ---
  public final TrackedBaseActivity target;

    public ToolbarCallback(TrackedBaseActivity target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onValueChanged(float value) {
        WeightNewGoalActivity target = (WeightNewGoalActivity) this.target;
        // The weight is stored even when it is -1.0.
        target.targetWeight = value;
        float f1 = target.currentWeight;
        // A value of -1.0 keeps the previous goal type. Any other value derives it from the
        // change, for example from a current weight of 80 to a picked 75.
        if (-1.0f != value) {
            target.goalType = GoalObjective.getGoalObjectiveFromWeightChange(f1, value);
        }
        // Descriptions are refreshed for every value, including -1.0.
        target.updateDescriptions();
        // The goal is saved only when a save was requested earlier. Otherwise a picked value only
        // updates the screen.
        if (target.saveRequested) {
            target.saveGoal();
        }
    }

    @Override
    public void onBackClick() {
        switch (kind) {
            case 0:
                ((ColorModeActivity) this.target).onBackPressed();
                return;
            case 1:
                ((DebugDialogsAndToastsActivity) this.target).onBackPressed();
                return;
            case 2:
                ((DebugPlusRelatedActivity) this.target).finish();
                return;
            default:
                ((PinLockSetupActivity) this.target).onBackPressed();
                return;
        }
    }
}
