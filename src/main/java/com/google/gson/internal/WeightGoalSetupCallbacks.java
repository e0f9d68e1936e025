package com.google.gson.internal;

import android.content.Intent;

import app.callback.ActionCallback;
import app.ui4.FloatPickerViewModel;
import net.dordaren.view.activities.DebugGoalsActivity;
import net.dordaren.view.activities.MainActivity;
import net.dordaren.view.activities.WeightGoalAccomplishedActivity;
import net.dordaren.view.activities.WeightNewGoalActivity;

/**
 * Weight goal setup callbacks of several screens in one class; kind picks the target type and the
 * action.
 * <ul>
 * <li>1: current weight picked on DebugGoalsActivity; the goal wizard goes on.</li>
 * <li>2: "set up" in the weight goal dialog on MainActivity; the new weight goal screen opens
 * through the launcher that shows a created goal.</li>
 * <li>3: "later" in the what's-next dialog of WeightGoalAccomplishedActivity; the screen
 * closes.</li>
 * </ul>
 */
public final class WeightGoalSetupCallbacks implements FloatPickerViewModel.OnValueSelected, ActionCallback {
    public final int kind;
    public final Object target;

    public WeightGoalSetupCallbacks(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /** Kind 1: with the current weight known, the wizard asks for the target weight next. */
    @Override
    public void onValueChanged(float value) {
        DebugGoalsActivity activity = (DebugGoalsActivity) target;
        activity.currentWeight = value;
        activity.showCreateSuccessWeeksDialog();
    }

    @Override
    public void onAction() {
        switch (kind) {
            case 2: {
                MainActivity activity = (MainActivity) target;
                activity.pickFileLauncher.launch(new Intent(activity, WeightNewGoalActivity.class));
                return;
            }
            default:
                ((WeightGoalAccomplishedActivity) target).finish();
                return;
        }
    }
}
