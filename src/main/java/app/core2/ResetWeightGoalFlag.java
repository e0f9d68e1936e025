/*
 * Marks the weight migration done by writing false to its flag, so GoalSetupHelper.onHide skips it
 * afterwards.
 */
package app.core2;

import app.callback.Refreshable;
import app.di2.AppPreferences;

public final class ResetWeightGoalFlag implements Refreshable {
    @Override
    public final void refresh() {
        AppPreferences.write(AppPreferences.isWeightGoalMigrationNeeded, Boolean.FALSE);
    }
}
