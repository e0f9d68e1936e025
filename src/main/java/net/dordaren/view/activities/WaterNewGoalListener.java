/*
 * Starts a new water goal in two chained steps. It saves a measurement of the daily goal volume
 * for today. Once that completes, it loads the entries to get the resulting GoalProgress. The
 * goal's id is returned as GOAL_ID with result code 101, an event is logged and the activity
 * finishes.
 */
package net.dordaren.view.activities;

import android.content.Intent;

import app.analytics.ErrorReporter;
import app.callback.Refreshable;
import app.callback.ResultListener;

import java.time.LocalDate;

import net.dordaren.data.entities.GoalProgress;
import net.dordaren.data.entities.goals.Goal;

public final class WaterNewGoalListener
        implements Refreshable {
    public final WaterNewGoalActivity activity;

    public WaterNewGoalListener(WaterNewGoalActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void refresh() {
        WaterNewGoalActivity _this = activity;
        // Passed to the save call, so the entries are loaded only after the save reports
        // completion.
        Refreshable taskListener = new Refreshable() {
            @Override
            public final void refresh() {
                activity.subscriptionManager.loadEntries(
                        new ResultListener() {
                            @Override
                            public final void onResult(Object value) {
                                GoalProgress goal = (GoalProgress) value;
                                Intent data = new Intent();
                                Goal goal1 = goal.goal;
                                // A progress with no goal yields id 0, while a null progress
                                // throws on the field access above.
                                data.putExtra("GOAL_ID", goal1 == null ? 0L : goal1.getId());
                                activity.setResult(101, data);
                                ErrorReporter.logEvent("goals_water_started_clicked");
                                activity.finish();
                            }
                        });
            }
        };
        _this.subscriptionManager.saveMeasurement(LocalDate.now(), _this.dailyGoalVolume, taskListener);
    }
}
