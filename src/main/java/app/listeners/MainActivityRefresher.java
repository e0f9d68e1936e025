/*
 * Refresh hook that reloads the quick sheet of one MainActivity each time onRefresh is called.
 */
package app.listeners;

import anonymization.Refreshable;
import net.dordaren.view.activities.MainActivity;

public final class MainActivityRefresher implements Refreshable {
    public final MainActivity activity;

    public MainActivityRefresher(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override // app.anonymization.Refreshable
    public final void onRefresh() {
        int i = MainActivity.DEFAULT_ZERO;
        this.activity.refreshQuickSheet();
    }
}
