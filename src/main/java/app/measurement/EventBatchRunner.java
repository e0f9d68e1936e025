/*
 * Runs one event through the app's EES engine, when one is loaded, before handing events to the
 * runner. A _cmp event whose _cis is a referrer value is first renamed to _cmpx. If no engine is
 * loaded for the package, or the engine does not apply to the event, the event goes to the runner
 * unchanged. When the engine applies, either a converted or the original event is processed, then
 * each event the engine created. Every processEvent call is preceded by prepare().
 */
package app.measurement;

import android.text.TextUtils;

import com.google.android.gms.internal.measurement.zzd;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import util.NameMapper;

public final class EventBatchRunner implements Runnable {
    public final Event event;
    public final ServiceHost service;
    public final ServiceRequest info;

    public EventBatchRunner(ServiceHost serviceHost, Event event, ServiceRequest serviceRequest) {
        this.event = event;
        this.info = serviceRequest;
        this.service = serviceHost;
    }

    @Override
    public final void run() {
        ServiceHost serviceHost = this.service;
        protocol runner = serviceHost.delegate;
        Event currentEvent = this.event;
        if ("_cmp".equals(currentEvent.name)) {
            EventParams eventParams = currentEvent.params;
            // An absent or empty params bundle skips the _cis check and leaves the event as it is.
            if (eventParams != null && eventParams.bundle.size() != 0) {
                String string = eventParams.bundle.getString("_cis");
                if ("referrer broadcast".equals(string) || "referrer API".equals(string)) {
                    runner.logger().debug.logArg(currentEvent.toString(), "Event has been filtered ");
                    // The replacement keeps the params, source and timestamp; only the name
                    // changes, and every later branch uses this renamed event.
                    currentEvent = new Event("_cmpx", eventParams, currentEvent.source, currentEvent.timestamp);
                }
            }
        }
        String eventName = currentEvent.name;
        MeasurementEngine measurementEngine = runner.engine;
        EventProcessor eventProcessor = runner.eventProcessor;
        protocol.checkInitialized(measurementEngine);
        ServiceRequest serviceRequest = this.info;
        String packageName = serviceRequest.packageName;
        com.google.android.gms.internal.measurement.v0_2 ees = TextUtils.isEmpty(packageName) ? null : (com.google.android.gms.internal.measurement.v0_2) measurementEngine.engineCache.c(packageName);
        if (ees != null) {
            com.google.android.gms.internal.measurement.c_2 eventState = null;
            boolean applied = false;
            try {
                // eventState is only dereferenced after applied is true, which requires the try
                // block to have finished, so it is not null there.
                eventState = ees.c;
                protocol.checkInitialized(eventProcessor);
                HashMap paramMap = EventProcessor.bundleToMap(currentEvent.params.toBundle(), true);
                // A name with no mapping keeps its own name; the mapped name goes only to the
                // engine, while logs keep eventName.
                String mappedName = NameMapper.mapName(eventName, CacheConstants.SOURCE_NAMES, CacheConstants.TARGET_NAMES);
                if (mappedName == null) {
                    mappedName = eventName;
                }
                applied = ees.a(new com.google.android.gms.internal.measurement.b_2(mappedName, currentEvent.timestamp, paramMap));
            } catch (zzd unused) {
                runner.logger().error.logArgs("EES error. appId, eventName", serviceRequest.appId, eventName);
            }
            if (!applied) {
                runner.logger().verbose.logArg(eventName, "EES was not applied to event");
                runner.prepare();
                runner.processEvent(currentEvent, serviceRequest);
                return;
            }
            // When the two state values differ, an event converted from eventState.b is processed
            // instead of currentEvent.
            if (!eventState.b.equals(eventState.a)) {
                runner.logger().verbose.logArg(eventName, "EES edited event");
                protocol.checkInitialized(eventProcessor);
                Event editedEvent = EventProcessor.toEvent(eventState.b);
                runner.prepare();
                runner.processEvent(editedEvent, serviceRequest);
            } else {
                runner.prepare();
                runner.processEvent(currentEvent, serviceRequest);
            }
            ArrayList createdEvents = eventState.c;
            // Events in eventState.c are processed after the main event, in list order, each with
            // the same request.
            if (!createdEvents.isEmpty()) {
                Iterator it = createdEvents.iterator();
                while (it.hasNext()) {
                    com.google.android.gms.internal.measurement.b_2 createdEvent = (com.google.android.gms.internal.measurement.b_2) it.next();
                    runner.logger().verbose.logArg(createdEvent.a, "EES logging created event");
                    protocol.checkInitialized(eventProcessor);
                    Event created = EventProcessor.toEvent(createdEvent);
                    runner.prepare();
                    runner.processEvent(created, serviceRequest);
                }
                return;
            }
            return;
        }
        runner.logger().verbose.logArg(serviceRequest.packageName, "EES not loaded for");
        runner.prepare();
        runner.processEvent(currentEvent, serviceRequest);
    }
}
