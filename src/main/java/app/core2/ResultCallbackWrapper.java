/*
 * Passes the asset check's outcome on to the FileExportCallback's own callback: errors as they
 * come, and success as onSuccess with null, dropping the check's value.
 */
package app.core2;

import app.callback.ResultCallback;

public final class ResultCallbackWrapper implements ResultCallback {
    public final FileExportCallback app;

    public ResultCallbackWrapper(FileExportCallback app) {
        this.app = app;
    }

    @Override
    public final void onError(Object obj) {
        Exception exc = (Exception) obj;
        app.callback.onError(exc);
    }

    @Override
    public final void onSuccess(Object obj) {
        app.callback.onSuccess(null);
    }
}
