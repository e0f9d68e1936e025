/*
 * When refreshed, writes false to the isFormGroupsMigrationNeeded preference, which ends the
 * migration that PredefinedGroupLoader.onHide would start.
 */
package app.core2;

import app.callback.Refreshable;
import app.di2.AppPreferences;

public final class DisableTipAction implements Refreshable {
    @Override
    public final void refresh() {
        AppPreferences.write(AppPreferences.isFormGroupsMigrationNeeded, Boolean.FALSE);
    }
}
