/*
 * Callable with two behaviours, picked by the constructor used. Kind 0, built from an engine and
 * key, returns an fa_2 named "internal.remoteConfig" whose "getValue" entry wraps a
 * ConfigValueFunction for that engine and key. Kind 1, built from a service and request, returns
 * the app instance id for the request's app, or null when analytics storage consent is denied.
 */
package app.measurement;

import com.google.android.gms.internal.measurement.fa_2;
import com.google.android.gms.internal.measurement.k9_2;

import com.google.android.gms.common.internal.Preconditions;
import remoteconfig.ConfigValueFunction;

import java.util.Objects;
import java.util.concurrent.Callable;

public final class ConfigOrInstanceIdCallable implements Callable {
    public final int kind;
    public final Object primary;
    public final Object secondary;

    public ConfigOrInstanceIdCallable(MeasurementEngine engine, String key) {
        this.kind = 0;
        this.primary = engine;
        this.secondary = key;
    }

    @Override
    public final Object call() {
        // kind is fixed at construction, so the default branch serves only kind 1.
        switch (this.kind) {
            case 0:
                MeasurementEngine engine = (MeasurementEngine) this.primary;
                String key = (String) this.secondary;
                ConfigValueFunction valueFunction = new ConfigValueFunction(engine, key);
                fa_2 remoteConfig = new fa_2("internal.remoteConfig");
                remoteConfig.G.put("getValue", new k9_2(remoteConfig, valueFunction));
                return remoteConfig;
            default:
                ServiceRequest serviceRequest = (ServiceRequest) this.primary;
                String appId = serviceRequest.appId;
                // A request with no appId throws here before any storage is read.
                Preconditions.checkNotNull(appId);
                MeasurementService2 service2 = (MeasurementService2) this.secondary;
                CharStateFactory storage = service2.getStorage(appId);
                ConsentType consentType = ConsentType.ANALYTICS_STORAGE;
                String value;
                // Both the app's stored state and a state built from 100 and the request's
                // clientTime must allow ANALYTICS_STORAGE; if either denies it, the result is
                // null.
                if (storage.isAllowed(consentType) && CharStateFactory.create(100, serviceRequest.clientTime).isAllowed(consentType)) {
                    value = service2.fetchAppInstanceId(serviceRequest).getValue();
                } else {
                    service2.getLogger().info.log("Analytics storage consent denied. Returning null app instance id");
                    value = null;
                }
                return value;
        }
    }

    public ConfigOrInstanceIdCallable(MeasurementService2 measurementService2, ServiceRequest serviceRequest) {
        this.kind = 1;
        this.primary = serviceRequest;
        Objects.requireNonNull(measurementService2);
        this.secondary = measurementService2;
    }
}
