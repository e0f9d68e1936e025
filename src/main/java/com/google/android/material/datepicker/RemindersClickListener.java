package com.google.android.material.datepicker;

import android.content.Intent;
import android.view.View;

import net.dordaren.view.activities.GoalRemindersSettingsActivity;
import net.dordaren.view.activities.GoalSettingsActivity;
import org.parceler.Parcels;

/**
 * Click on a screen's reminders row. Kind 3 is the goal settings screen: the goal's reminder
 * settings open through the screen's result launcher, so the goal they hand back under "GOAL"
 * replaces the screen's copy.
 */
public final class RemindersClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public RemindersClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        GoalSettingsActivity activity = (GoalSettingsActivity) target;
        Intent intent = new Intent(activity, GoalRemindersSettingsActivity.class);
        intent.putExtra("GOAL", Parcels.wrap(activity.goal));
        activity.resultLauncher.launch(intent);
    }
}
