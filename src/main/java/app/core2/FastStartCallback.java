/*
 * Starts a new fast from a fasting schedule once the lookup of the active fast answers. A non-null
 * answer means a fast already runs, so nothing is started. Otherwise a fast beginning now with the
 * schedule's goal hours is checked, the notification with id 8000 is cancelled and the fast is
 * saved through the presenter's repository.
 */
package app.core2;

import java.time.LocalDateTime;
import java.time.OffsetDateTime;

import androidx.core.app.NotificationManagerCompat;

import app.callback.Refreshable;

import net.dordaren.data.entities.Fast;

public final class FastStartCallback implements app.callback.ResultListener {
    public final FastingPresenter2 manager;

    public final fasting.FastingSchedule plan;

    public FastStartCallback(FastingPresenter2 manager, fasting.FastingSchedule plan) {
        this.manager = manager;
        this.plan = plan;
    }

    @Override
    public final void onResult(Object result) {
        FastingPresenter2 fastingManager = this.manager;
        if (((Fast) result) != null) {
            com.google.gson.internal.ErrorLogger.log("Active fast already found. Should not happen!");
            return;
        }
        OffsetDateTime now = OffsetDateTime.now();
        // Id 0 and a null end mark a new, running fast; the start is now as local time, and the
        // offset time is kept as the last argument.
        Fast fast = new Fast(0L, now.toLocalDateTime(), null, this.plan.getFastingHours(), now);
        int id = FastingPresenter2.DEFAULT_INDEX;
        // Goal hours must be 1 to 168 inclusive: a 16-hour schedule passes, while 0 or 200 is only
        // logged and nothing is saved.
        if (fast.getId() != 0 || fast.getEndDateTime() != null || fast.getStartDateTime().isAfter(LocalDateTime.now()) || fast.getGoalNumberOfHours() < 1 || fast.getGoalNumberOfHours() > 168) {
            com.google.gson.internal.ErrorLogger.log("Fast cannot be started. Should not happen!");
        } else {
            NotificationManagerCompat.from(fastingManager.context).cancel(8000);
            fastingManager.getFastingRepository().saveEntity(fast, Refreshable.defaultOptions);
        }
    }
}
