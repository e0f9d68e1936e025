/*
 * Asks the connected remote service for an app's user properties and always delivers a Bundle to
 * the callback. Each property becomes one bundle entry keyed by its name, typed by the first
 * non-null of its string, long and double values. Delivery happens in the finally block, so the
 * not-connected early return and a RemoteException both send an empty bundle.
 */
package app.measurement;

import android.os.Bundle;
import android.os.RemoteException;

import java.util.List;

public final class UserPropertiesFetcher implements Runnable {
    public final String appId;
    public final com.google.android.gms.internal.measurement.g1_2 callback;
    public final ConnectionManager service;
    public final String origin;
    public final ServiceRequest info;
    public final boolean includeInternal;

    public UserPropertiesFetcher(ConnectionManager connectionManager, String appId, String origin, ServiceRequest serviceRequest, boolean includeInternal, com.google.android.gms.internal.measurement.g1_2 callback) {
        this.appId = appId;
        this.origin = origin;
        this.info = serviceRequest;
        this.includeInternal = includeInternal;
        this.callback = callback;
        this.service = connectionManager;
    }

    @Override
    public final void run() {
        ConnectionManager connectionManager = this.service;
        String appId = this.appId;
        com.google.android.gms.internal.measurement.g1_2 receiver = this.callback;
        Bundle bundle = new Bundle();
        try {
            RemoteService remoteService = connectionManager.remoteService;
            MeasurementCore measurementCore = connectionManager.host;
            String origin = this.origin;
            if (remoteService == null) {
                Logger2 logger = measurementCore.logger;
                MeasurementCore.ensureInitialized(logger);
                logger.error.logArgs("Failed to get user properties; not connected to service", appId, origin);
                return;
            }
            List<TrendBinding> properties = remoteService.getUserProperties(appId, origin, this.includeInternal, this.info);
            Bundle filled = new Bundle();
            // A null list from the service yields an empty bundle, not an error.
            if (properties != null) {
                for (TrendBinding trendBinding : properties) {
                    String stringValue = trendBinding.stringValue;
                    String name = trendBinding.name;
                    // A string value wins over long and double; a property with all three null is
                    // left out, and a repeated name overwrites the earlier entry.
                    if (stringValue != null) {
                        filled.putString(name, stringValue);
                    } else {
                        Long longValue = trendBinding.longValue;
                        if (longValue != null) {
                            filled.putLong(name, longValue.longValue());
                        } else {
                            Double doubleValue = trendBinding.doubleValue;
                            if (doubleValue != null) {
                                filled.putDouble(name, doubleValue.doubleValue());
                            }
                        }
                    }
                }
            }
            // From here on the filled bundle is delivered, even if the call below fails.
            bundle = filled;
            connectionManager.markActive();
        } catch (RemoteException e) {
            // The exception itself is logged alongside the app id; the origin is not.
            Logger2 logger = connectionManager.host.logger;
            MeasurementCore.ensureInitialized(logger);
            logger.error.logArgs("Failed to get user properties; remote exception", appId, e);
        } finally {
            // An exception of any other type still runs this block, so the callback gets whatever
            // bundle was assigned before the exception propagates.
            MeasurementUtils measurementUtils = connectionManager.host.utils;
            MeasurementCore.ensureCreated(measurementUtils);
            measurementUtils.sendBundle(receiver, bundle);
        }
    }
}
