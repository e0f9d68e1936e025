/*
 * Handles the result of adding an export file: on success the file is appended to the export's
 * records and errorCallback gets onSuccess(null); on error the Exception is forwarded.
 */
package app.core2;

import app.callback.ResultCallback;

public final class ExportFileAddCallback implements ResultCallback {
    public final FileExportCallback2 export;

    public ExportFileAddCallback(FileExportCallback2 fileExportCallback2) {
        this.export = fileExportCallback2;
    }

    @Override
    public final void onError(Object obj) {
        // The error object must be an Exception, or the cast throws.
        this.export.errorCallback.onError((Exception) obj);
    }

    @Override
    public final void onSuccess(Object obj) {
        this.export.records.add(this.export.exportFile);
        this.export.errorCallback.onSuccess(null);
    }
}
