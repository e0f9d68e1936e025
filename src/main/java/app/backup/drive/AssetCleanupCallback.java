/*
 * Logs the outcome of a Drive asset cleanup as analytics events: a success event carrying the
 * deleted count, or an error event unless ErrorReporter classifies the exception as a network
 * failure.
 */
package app.backup.drive;

import android.os.Bundle;

import app.callback.ResultCallback;

import app.analytics.ErrorReporter;

public final class AssetCleanupCallback implements ResultCallback<Integer, Exception> {
    @Override
    public void onSuccess(Integer deletedAssets) {
        Bundle parameters = new Bundle();
        // The Integer is unboxed here, so a null count throws NullPointerException before any
        // event is logged.
        parameters.putInt("count", deletedAssets);
        ErrorReporter.logEvent(parameters, "backup_drive_success_assets_cleanup");
    }

    @Override
    public void onError(Exception exception) {
        // Network failures produce no event.
        if (!ErrorReporter.isNetworkException(exception)) {
            ErrorReporter.logEvent("backup_drive_error_assets_cleanup");
        }
    }
}
