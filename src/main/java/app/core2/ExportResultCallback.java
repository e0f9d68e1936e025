/*
 * Handles the outcome of a request for a fasting presenter: an error is logged as a message, and
 * success cancels notification id 8000 in the presenter's context.
 */
package app.core2;

import app.callback.ResultCallback;
import androidx.core.app.NotificationManagerCompat;

public final class ExportResultCallback implements ResultCallback {
    public final FastingPresenter2 owner;

    public ExportResultCallback(FastingPresenter2 fastingPresenter) {
        this.owner = fastingPresenter;
    }

    @Override
    public final void onError(Object obj) {
        // The error object must be a String, or the cast throws ClassCastException.
        com.google.gson.internal.ErrorLogger.log((String) obj);
    }

    @Override
    public final void onSuccess(Object obj) {
        NotificationManagerCompat.from(this.owner.context).cancel(8000);
    }
}
