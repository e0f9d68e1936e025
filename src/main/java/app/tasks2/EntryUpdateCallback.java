/*
 * Shows the lost-streak notification for an updated day entry, reading the credits setting at call
 * time and passing it along.
 */
package app.tasks2;

import android.content.Context;

import net.dordaren.data.entities.DayEntry;

import app.util2.NotificationHelper;

import app.callback.ResultListener;

import app.dashboard.CreditsController;

public final class EntryUpdateCallback implements ResultListener {

    public final Context context;
    public final CreditsController settings;

    public EntryUpdateCallback(Context context, CreditsController settings) {
        this.context = context;
        this.settings = settings;
    }

    @Override
    public final void onResult(Object result) {
        // The result must be a DayEntry, or the cast throws ClassCastException.
        var entry = (DayEntry) result;
        var isCreditsFeatureEnabled = settings.isCreditsEnabled();
        NotificationHelper.showStreakLostNotification(context, entry, isCreditsFeatureEnabled);
    }
}
