/*
 * Deferred call that runs prepare() on the host's measurement service, then returns the result of
 * dispatchEvent for the captured bundle and request.
 */
package app.measurement;

import android.os.Bundle;

import java.util.Objects;
import java.util.concurrent.Callable;

public final class AppInstanceCallable implements Callable {
    public final Bundle bundle;
    public final ServiceHost host;
    public final ServiceRequest request;

    public AppInstanceCallable(ServiceHost serviceHost, ServiceRequest serviceRequest, Bundle bundle) {
        this.request = serviceRequest;
        this.bundle = bundle;
        // A null host fails here at construction rather than later inside call().
        Objects.requireNonNull(serviceHost);
        this.host = serviceHost;
    }

    @Override
    public final Object call() {
        ServiceHost serviceHost = this.host;
        serviceHost.measurement.prepare();
        MeasurementService2 measurementService2 = serviceHost.measurement;
        ServiceRequest serviceRequest = this.request;
        return measurementService2.dispatchEvent(this.bundle, serviceRequest);
    }
}
