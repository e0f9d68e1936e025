package app.listeners;

import net.dordaren.view.activities.PhotoFullScreenActivity;

import dialog.AppDialog;

public final class PhotoFullScreenCallback implements AppDialog.ButtonCallback {
    public final PhotoFullScreenActivity activity;

    public PhotoFullScreenCallback(PhotoFullScreenActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onButtonClicked(AppDialog dialog) {
        // The result code is set before finish so the caller receives it.
        this.activity.setResult(111);
        this.activity.finish();
    }
}
