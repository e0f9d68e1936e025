package app.compat;

import android.content.Intent;

import app.callback.ActionCallback;
import app.journal.JournalFragment;
import app.ui4.FloatPickerViewModel;
import net.dordaren.view.activities.DebugGoalsActivity;
import net.dordaren.view.activities.EditTextFieldActivity;
import net.dordaren.view.activities.WeightNewGoalActivity;

/**
 * Callbacks of several screens in one class; kind picks the target type and the action:
 * <ul>
 * <li>1: target weight picked on DebugGoalsActivity; the goal wizard goes on.</li>
 * <li>2: "discard" on EditTextFieldActivity for a text field that is already saved; the screen
 * closes with the field as it is stored.</li>
 * <li>4: carries the calendar listener of a fasting row, which its click reads as target.</li>
 * <li>12: "create goal" on the journal's weight card; the new weight goal screen opens through
 * the fragment's launcher that reloads the journal when a goal was created.</li>
 * </ul>
 */
public final class ControllerCallback implements ActionCallback, FloatPickerViewModel.OnValueSelected {
    public final int kind;
    public final Object target;

    public ControllerCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /** Kind 1: with both weights known, the wizard moves on to the success weeks. */
    @Override
    public void onValueChanged(float value) {
        DebugGoalsActivity activity = (DebugGoalsActivity) this.target;
        activity.targetWeight = value;
        activity.showCreateSuccessWeeksDialog();
    }

    @Override
    public void onAction() {
        switch (this.kind) {
            case 2:
                EditTextFieldActivity.finishWithSuperResult((EditTextFieldActivity) this.target);
                return;
            default: {
                JournalFragment fragment = (JournalFragment) this.target;
                fragment.secondIntentLauncher.launch(new Intent(fragment.requireContext(), WeightNewGoalActivity.class));
            }
        }
    }
}
