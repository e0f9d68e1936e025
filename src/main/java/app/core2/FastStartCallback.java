package app.core2;

import java.time.LocalDateTime;
import java.time.OffsetDateTime;

import net.dordaren.data.entities.Fast;

public final class FastStartCallback implements app.callback.ResultCallback {
    public final FastingManager manager;

    public final fasting.FastingPlan plan;

    public FastStartCallback(FastingManager manager, fasting.FastingPlan plan) {
        this.manager = manager;
        this.plan = plan;
    }

    @Override
    public final void onResult(Object result) {
        FastingManager fastingManager = this.manager;
        // An existing active fast aborts the start. Only a null result creates a new one.
        if (((Fast) result) != null) {
            com.google.gson.internal.ErrorLogger.log("Active fast already found. Should not happen!");
            return;
        }
        OffsetDateTime now = OffsetDateTime.now();
        Fast fast = new Fast(0L, now.toLocalDateTime(), null, this.plan.getGoalHours(), now);
        int id = FastingManager.ID;
        // A new fast must have id 0, no end, and a start that is not in the future. Its goal must
        // lie between 1 and 168 hours, which is 7 × 24, one week.
        if (fast.getId() != 0 || fast.getEndDateTime() != null || fast.getStartDateTime().isAfter(LocalDateTime.now()) || fast.getGoalNumberOfHours() < 1 || fast.getGoalNumberOfHours() > 168) {
            com.google.gson.internal.ErrorLogger.log("Fast cannot be started. Should not happen!");
        } else {
            new notifications.NotificationCanceller(fastingManager.context).cancel(8000);
            fastingManager.getRepository().save(fast, callbacks.UpdateListener.NONE);
        }
    }
}
