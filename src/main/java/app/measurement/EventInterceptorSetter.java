/*
 * Installs an event interceptor on the event manager after checking the manager's state. Setting
 * the same instance again, or setting one when none is present, succeeds. Replacing a different
 * existing interceptor makes checkState throw IllegalStateException, which leaves the old
 * interceptor in place.
 */
package app.measurement;

import com.google.android.gms.internal.measurement.ja_2;
import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;

import com.google.android.gms.common.internal.Preconditions;

public final class EventInterceptorSetter implements Runnable {
    public final ja_2 interceptor;
    public final AppMeasurementDynamiteService dynamiteService;

    public EventInterceptorSetter(AppMeasurementDynamiteService appMeasurementDynamiteService, ja_2 interceptor) {
        this.interceptor = interceptor;
        this.dynamiteService = appMeasurementDynamiteService;
    }

    @Override
    public final void run() {
        EventManager eventManager = this.dynamiteService.d.eventManager;
        MeasurementCore.ensureStarted(eventManager);
        eventManager.verifyState();
        eventManager.verifyActive();
        ja_2 current = eventManager.interceptor;
        ja_2 newInterceptor = this.interceptor;
        if (newInterceptor != current) {
            Preconditions.checkState(current == null, "EventInterceptor already set.");
        }
        eventManager.interceptor = newInterceptor;
    }
}
