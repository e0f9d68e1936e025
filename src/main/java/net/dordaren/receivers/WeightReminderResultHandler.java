/*
 * Final step of the weight reminder. It receives the loaded entry, shows the weight reminder
 * notification for it with no condition on the entry, sets the service's reminder interval to the
 * long timeout, and finishes the pending result handed over by WeightReminderReceiver. A result
 * that is not a WeightEntry fails the cast before any of this runs.
 */
package net.dordaren.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;

import app.callback.ResultListener;
import app.core2.TimedTaskScheduler;
import app.core2.WeightService;
import app.util2.NotificationHelper;

import net.dordaren.data.entities.WeightEntry;

public final class WeightReminderResultHandler implements ResultListener
{
    public final Context context;
    public final BroadcastReceiver.PendingResult pendingResult;
    public final WeightService weightService;
    
    public WeightReminderResultHandler(final Context context, final WeightService weightService, final BroadcastReceiver.PendingResult pendingResult) {
        this.weightService = weightService;
        this.context = context;
        this.pendingResult = pendingResult;
    }

    @Override
    public final void onResult(final Object o) {
        final WeightEntry weightEntry = (WeightEntry) o;
        NotificationHelper.showWeightReminderNotification(this.context, weightEntry);
        this.weightService.setReminderInterval(TimedTaskScheduler.TIMEOUT_LONG);
        this.pendingResult.finish();
    }
}
