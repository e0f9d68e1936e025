package app.photo;

import app.analytics.ErrorReporter;

public final class RemovePhotoListener implements z8.g_2.f_2 {
    public final PhotoFieldController controller;

    public RemovePhotoListener(PhotoFieldController controller) { this.controller = controller; }

    @Override
    public final void l(z8.g_2 dialog) {
        PhotoState emptyState = PhotoState.EMPTY;
        PhotoFieldController controller = this.controller;
        // Only a non-empty photo is cleared; a remove click on an empty field is reported instead.
        if (!emptyState.equals(controller.photo)) {
            ErrorReporter.logEvent("photo_picker_delete_confirmed");
            controller.photo = emptyState;
            // With photo set to EMPTY, updateView hides the photo row and refreshes the form's
            // FAB, time and navigation.
            controller.updateView(null);
            return;
        }
        com.google.gson.internal.p_2.b("Remove photo clicked, but photo not exists. Should not happen!");
    }
}
