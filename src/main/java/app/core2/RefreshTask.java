/*
 * Shows the loading state of the GoalSettingsView module when run.
 */
package app.core2;

import app.di2.Modules;

public final class RefreshTask implements Runnable {
    @Override
    public final void run() {
        Modules.get(GoalSettingsView.class).showLoading();
    }

}
