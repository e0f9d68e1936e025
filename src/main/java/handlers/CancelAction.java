package handlers;

import app.analytics.ErrorReporter;
import app.cancellation.CancelCallback;

/**
 * The weight goal setup dialog was cancelled (back press or a touch outside) instead of set up:
 * logged beside its "set up" counterpart, weight_setup_dialog_setup_clicked.
 */
public final class CancelAction implements CancelCallback {
    @Override
    public void onCancelled() {
        ErrorReporter.logEvent("weight_setup_dialog_cancelled");
    }
}
