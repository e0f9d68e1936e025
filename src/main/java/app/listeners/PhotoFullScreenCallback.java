/*
 * Dialog button callback that closes the full-screen photo activity with result code 111, which
 * the launching screen receives as its activity result.
 */
package app.listeners;

import net.dordaren.view.activities.PhotoFullScreenActivity;

import dialogs.AppDialog;

public final class PhotoFullScreenCallback implements AppDialog.DialogButtonCallback {
    public final PhotoFullScreenActivity activity;

    public PhotoFullScreenCallback(PhotoFullScreenActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(AppDialog dialog) {
        // The result must be set before finish for the launching screen to receive it.
        this.activity.setResult(111);
        this.activity.finish();
    }
}
