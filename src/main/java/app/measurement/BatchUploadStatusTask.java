/*
 * Runnable that hands a TimestampParcel for a request to the connected measurement service through
 * setUserAttributes, then tells the connection manager the operation finished. With no service
 * connected, the data is dropped and an error is logged.
 */
package app.measurement;

import android.os.RemoteException;

public final class BatchUploadStatusTask implements Runnable {
    public final ConnectionManager connectionManager;
    public final ServiceRequest request;
    public final TimestampParcel status;

    public BatchUploadStatusTask(ConnectionManager connectionManager, ServiceRequest serviceRequest, TimestampParcel timestampParcel) {
        this.connectionManager = connectionManager;
        this.request = serviceRequest;
        this.status = timestampParcel;
    }

    @Override
    public final void run() {
        ServiceRequest serviceRequest = this.request;
        TimestampParcel timestampParcel = this.status;
        ConnectionManager connectionManager = this.connectionManager;
        MeasurementCore measurementCore = connectionManager.core;
        MeasurementService measurementService = connectionManager.service;
        // With no connection, the status is discarded and onOperationFinished is not called.
        if (measurementService == null) {
            Logger2 logger = measurementCore.logger;
            MeasurementCore.requireLogger(logger);
            logger.error.log("[sgtm] Discarding data. Failed to update batch upload status.");
            return;
        }
        try {
            measurementService.setUserAttributes(serviceRequest, timestampParcel);
            // Only reached when the remote call succeeds; a RemoteException skips it.
            connectionManager.onOperationFinished();
        } catch (RemoteException e) {
            Logger2 logger = measurementCore.logger;
            MeasurementCore.requireLogger(logger);
            // The logged value is the parcel's timestampMillis, followed by the exception.
            logger.error.logValues("[sgtm] Failed to update batch upload status, rowId, exception", Long.valueOf(timestampParcel.timestampMillis), e);
        }
    }
}
