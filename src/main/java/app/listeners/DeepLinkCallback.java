/*
 * On refresh, marks the owning SettingsActivity as having changed settings and recreates it, so
 * the screen is rebuilt with the new values.
 */
package app.listeners;

import net.dordaren.view.activities.SettingsActivity;

import app.callback.Refreshable;

public final class DeepLinkCallback implements Refreshable {
    public final Object tracker;

    public DeepLinkCallback(Object obj) {
        this.tracker = obj;
    }

    @Override
    public final void refresh() {
        SettingsActivity settingsActivity = (SettingsActivity) this.tracker;
        settingsActivity.settingsChanged = true;
        settingsActivity.recreate();
    }

}
