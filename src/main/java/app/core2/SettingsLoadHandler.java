/*
 * Copies the goal progress result into the report builder, then signals the refresher.
 */
package app.core2;

import app.callback.Refreshable;

import app.callback.ResultListener;
import net.dordaren.data.entities.GoalProgress2;
import app.report.BasicInfoReport;

public final class SettingsLoadHandler implements ResultListener {

    public final BasicInfoReport.Builder builder;
    public final Refreshable refresher;


    public SettingsLoadHandler(BasicInfoReport.Builder builder, Refreshable refresher) {
        this.builder = builder;
        this.refresher = refresher;
    }

    @Override
    public final void onResult(Object o) {

        GoalProgress2 goalProgress = (GoalProgress2) o;

        // Both builder fields are set before refresh is called. A null result throws
        // NullPointerException here, and refresh is not reached.
        builder.weightTracking = goalProgress.hasGoal;
        builder.weightGoal = goalProgress.goal;
        refresher.refresh();
    }
}
