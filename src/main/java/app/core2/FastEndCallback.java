/*
 * Keeps an alarm in step with a fast's goal end. It schedules an alarm for the received end time,
 * or cancels one when no time arrives.
 */
package app.core2;

import java.time.Duration;
import java.time.LocalDateTime;
import java.util.Collections;

import app.callback.ResultListener;

public final class FastEndCallback implements ResultListener {
    public final FastingModuleImpl module;

    public FastEndCallback(FastingModuleImpl module) {
        Duration duration = Duration.ZERO;
        this.module = module;
    }

    @Override
    public final void onResult(Object obj) {
        LocalDateTime localDateTime = (LocalDateTime) obj;
        Duration duration = Duration.ZERO;
        FastingModule fastingModule = this.module;
        // A null time means there is no end to alarm for. In that case cancel receives an alarm
        // built from the current time.
        if (localDateTime != null) {
            fastingModule.alarms().schedule(Collections.singletonList(FastingModuleImpl.toAlarm(localDateTime)));
        } else {
            fastingModule.alarms().cancel(Collections.singletonList(FastingModuleImpl.toAlarm(LocalDateTime.now())));
        }
    }
}
