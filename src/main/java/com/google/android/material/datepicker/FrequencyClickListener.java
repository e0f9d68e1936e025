package com.google.android.material.datepicker;

import android.view.View;

import app.navigation.FrequencyPickerSheet;
import net.dordaren.view.activities.GoalSettingsActivity;

/**
 * Click on a screen's frequency row. Kind 3 is the goal settings screen: the frequency sheet
 * opens on the goal's current frequency and hands the choice back to the screen
 * (FrequencyPickerSheet.Listener).
 */
public final class FrequencyClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public FrequencyClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        GoalSettingsActivity activity = (GoalSettingsActivity) target;
        // The sheet reads the constraint from the screen's shared GoalFrequencyState.
        activity.viewModel.constraint = activity.goal.getConfiguration().getFrequencyConstraint();
        new FrequencyPickerSheet().showInActivity(activity);
    }
}
