/*
 * Refresh hook that asks the main activity to update its special offer banner each time onRefresh
 * fires.
 */
package app.listeners;

import net.dordaren.view.activities.MainActivity;

import anonymization.Refreshable;

public final class MainActivityCallback2 implements Refreshable {
    public final MainActivity activity;

    public MainActivityCallback2(MainActivity mainActivity) {
        activity = mainActivity;
    }

    @Override
    public final void onRefresh() {
        final MainActivity mainActivity = activity;
        int defaultZero = MainActivity.DEFAULT_ZERO;
        mainActivity.updateSpecialOfferBanner();
    }
}
