/*
 * Final step of starting a weight goal. With the loaded GoalProgress2, it returns the goal's id as
 * GOAL_ID with result code 101. It logs an event tagged with the objective's key and finishes the
 * activity, which it reaches through the start listener's parent.
 */
package net.dordaren.view.activities;

import android.content.Intent;
import android.os.Bundle;

import app.analytics.ErrorReporter;
import app.callback.ResultListener;

import net.dordaren.data.entities.GoalProgress2;

public final class WeightNewGoalResultCallback
        implements ResultListener {
    public final WeightNewGoalStartListener startListener;

    public WeightNewGoalResultCallback(WeightNewGoalStartListener startListener) {
        this.startListener = startListener;
    }

    @Override
    public final void onResult(Object value) {
        GoalProgress2 goalProgress = (GoalProgress2) value;
        WeightNewGoalStartListener listener = startListener;
        Intent data = new Intent();
        // Assumes the stats carry a goal: a null goal throws here, before any result is set.
        data.putExtra("GOAL_ID", goalProgress.goal.getId());
        listener.parent.activity.setResult(101, data);
        Bundle args = new Bundle();
        args.putString("type", listener.parent.activity.goalType.key);
        ErrorReporter.logEvent(args, "goals_weight_started_clicked");
        listener.parent.activity.finish();
    }
}
