package app.listeners;

import anonymization.Refreshable;
import net.dordaren.view.activities.MainActivity;

/**
 * On a purchase change, rebinds the main screen's bottom banner, which depends on the premium
 * state.
 */
public final class MainActivityCallback implements Refreshable {
    public final MainActivity activity;

    public MainActivityCallback(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onRefresh() {
        this.activity.refreshQuickSheet();
    }
}
