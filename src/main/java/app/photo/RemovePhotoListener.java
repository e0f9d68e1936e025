/*
 * Confirm button of the remove-photo dialog. When a photo is set, it logs the confirmation, resets
 * the controller's photo to PhotoState.EMPTY and redraws, which hides the photo section. When no
 * photo is set, it only logs a message.
 */
package app.photo;

import app.analytics.ErrorReporter;

public final class RemovePhotoListener implements dialogs.AppDialog.DialogButtonCallback {
    public final PhotoFieldController controller;

    public RemovePhotoListener(PhotoFieldController controller) { this.controller = controller; }

    @Override
    public final void onClick(dialogs.AppDialog dialog) {
        PhotoState emptyState = PhotoState.EMPTY;
        PhotoFieldController controller = this.controller;
        // Compared with equals, so any state equal to EMPTY counts as no photo.
        if (!emptyState.equals(controller.photo)) {
            ErrorReporter.logEvent("photo_picker_delete_confirmed");
            controller.photo = emptyState;
            controller.updateView(null);
            return;
        }
        com.google.gson.internal.ErrorLogger.log("Remove photo clicked, but photo not exists. Should not happen!");
    }
}
