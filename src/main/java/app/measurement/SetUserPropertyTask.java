/*
 * Runnable that calls the connection manager's setUserProperty with the connected service, the
 * binding and the request, then marks the operation finished. With no connection, the data is
 * discarded and logged.
 */
package app.measurement;

public final class SetUserPropertyTask implements Runnable {
    public final ConnectionManager connectionManager;
    public final ServiceRequest request;
    public final boolean omitProperty;
    public final TrendBinding binding;

    public SetUserPropertyTask(ConnectionManager connectionManager, ServiceRequest serviceRequest, boolean omitProperty, TrendBinding trendBinding) {
        this.request = serviceRequest;
        this.omitProperty = omitProperty;
        this.binding = trendBinding;
        this.connectionManager = connectionManager;
    }

    @Override
    public final void run() {
        ConnectionManager connectionManager = this.connectionManager;
        MeasurementService measurementService = connectionManager.service;
        MeasurementCore measurementCore = connectionManager.core;
        // The service is read once, so the null check and the call below use the same reference.
        if (measurementService == null) {
            Logger2 logger = measurementCore.logger;
            MeasurementCore.requireLogger(logger);
            logger.error.log("Discarding data. Failed to set user property");
            return;
        }
        // When omitProperty is true, null is passed in place of the binding.
        connectionManager.setUserProperty(measurementService, this.omitProperty ? null : this.binding, this.request);
        connectionManager.onOperationFinished();
    }
}
