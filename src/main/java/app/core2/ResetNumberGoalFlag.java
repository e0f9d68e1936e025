/*
 * Marks the calories migration done by writing false to its flag, so GoalSetupHelper.onHide skips
 * it afterwards.
 */
package app.core2;

import app.callback.Refreshable;
import app.di2.AppPreferences;

public final class ResetNumberGoalFlag implements Refreshable {
    @Override
    public final void refresh() {
        AppPreferences.write(AppPreferences.isCaloriesGoalMigrationNeeded, Boolean.FALSE);
    }
}
