/*
 * Runnable that builds consent settings with buildConsentSettings(false), passes them to the
 * connected service's unregisterCallbacks, then marks the operation finished.
 */
package app.measurement;

import android.os.RemoteException;

public final class SendConsentSettingsTask implements Runnable {
    public final ConnectionManager connectionManager;

    public SendConsentSettingsTask(ConnectionManager connectionManager) {
        this.connectionManager = connectionManager;
    }

    @Override
    public final void run() {
        ConnectionManager connectionManager = this.connectionManager;
        MeasurementCore measurementCore = connectionManager.core;
        MeasurementService measurementService = connectionManager.service;
        // With no connection, it logs and returns without calling onOperationFinished.
        if (measurementService == null) {
            Logger2 logger = measurementCore.logger;
            MeasurementCore.requireLogger(logger);
            logger.error.log("Failed to send storage consent settings to service");
            return;
        }
        try {
            measurementService.unregisterCallbacks(connectionManager.buildConsentSettings(false));
            // Skipped when the remote call throws.
            connectionManager.onOperationFinished();
        } catch (RemoteException e) {
            Logger2 logger = measurementCore.logger;
            MeasurementCore.requireLogger(logger);
            // A RemoteException is logged and swallowed, so this task never marks the operation
            // finished in that case.
            logger.error.logValue(e, "Failed to send storage consent settings to the service");
        }
    }
}
