/*
 * Runnable that asks the connected measurement service to reset analytics data for a request,
 * logging an error when there is no connection or the remote call fails.
 */
package app.measurement;

import android.os.RemoteException;

public final class ResetDataTask implements Runnable {
    public final ConnectionManager connectionManager;
    public final ServiceRequest request;

    public ResetDataTask(ConnectionManager connectionManager, ServiceRequest serviceRequest) {
        this.request = serviceRequest;
        this.connectionManager = connectionManager;
    }

    @Override
    public final void run() {
        ConnectionManager connectionManager = this.connectionManager;
        MeasurementService measurementService = connectionManager.service;
        MeasurementCore measurementCore = connectionManager.core;
        // Without a connection, it returns early and onOperationFinished is skipped.
        if (measurementService == null) {
            Logger2 logger = measurementCore.logger;
            MeasurementCore.requireLogger(logger);
            logger.error.log("Failed to reset data on the service: not connected to service");
            return;
        } else {
            try {
                measurementService.resetAnalyticsData(this.request);
            } catch (RemoteException e) {
                Logger2 logger = measurementCore.logger;
                MeasurementCore.requireLogger(logger);
                logger.error.logValue(e, "Failed to reset data on the service: remote exception");
            }
        }
        // Runs after both success and a RemoteException, unlike the other tasks here, which skip
        // it on an exception.
        connectionManager.onOperationFinished();
    }
}
