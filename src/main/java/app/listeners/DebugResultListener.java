/*
 * Shows the debug screen's loading dialog with the received string as its message.
 */
package app.listeners;

import app.callback.ResultListener;
import net.dordaren.view.activities.DebugActivity;

public final class DebugResultListener implements ResultListener {
    public final DebugActivity activity;

    public DebugResultListener(DebugActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResult(Object title) {
        // The result must be a String, or this cast throws.
        String string = (String) title;

        int value = DebugActivity.DEFAULT_CODE;

        var activity = this.activity;

        activity.loadingDialog.setMessage(string);
        activity.loadingDialog.show();
    }
}
