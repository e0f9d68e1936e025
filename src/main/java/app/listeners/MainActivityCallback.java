package app.listeners;

import anonymization.Refreshable;
import net.dordaren.view.activities.MainActivity;

/**
 * Forwards refresh requests to the main activity's own screen refresh.
 */
public final class MainActivityCallback implements Refreshable {
    public final MainActivity activity;

    public MainActivityCallback(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onRefresh() {
        this.activity.refreshScreen();
    }
}
