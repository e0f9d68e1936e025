/*
 * Serves clicks for several unrelated screens from one class; the kind fixed at construction
 * decides how target is cast and what a click does. Kinds 0 to 7 each expect one specific activity
 * or view and start one action there: a dialog, a state load, a picker, a purchase screen, back
 * navigation, a note dialog or the drink form. Any other kind treats target as an ActionCallback.
 * A target of the wrong type for its kind fails with a ClassCastException on click.
 */
package app.listeners;

import android.view.View;

import app.analytics.ErrorReporter;
import app.callback.ActionCallback;
import app.photo.CapturePhotoRunnable;
import app.photo.PhotoFieldController;
import app.photo.SelectPhotoRunnable;
import app.ui4.EntryActionsHandler;
import app.ui4.WeightSection;
import app.util2.DialogFactory;
import app.util2.FileUtils;
import app.util2.ScreenNavigator;
import net.dordaren.view.activities.DebugDialogsAndToastsActivity;
import net.dordaren.view.activities.DebugPlusRelatedActivity;
import net.dordaren.view.activities.EditSpecificDrinkActivity;
import net.dordaren.view.activities.FormActivity;
import net.dordaren.view.activities.PinLockSetupActivity;
import net.dordaren.view.activities.StoreActivity;
import net.dordaren.view.activities.WeightPickerActivity;

public final class DebugMenuClickListener2 implements View.OnClickListener {
    /**
     * Chooses the onClick branch; it must agree with the runtime type of target.
     */
    public final int kind;
    public final Object target;

    public DebugMenuClickListener2(int kind, Object obj) {
        this.kind = kind;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        Object obj = this.target;
        switch (kind) {
            case 0:
                DialogFactory.buildGoogleDriveFullDialog((DebugDialogsAndToastsActivity) obj).show();
                return;
            case 1:
                DebugPlusRelatedActivity debugPlusRelatedActivity = (DebugPlusRelatedActivity) obj;
                // The result of loadState comes back through a MultiActionCallback of kind 0 that
                // wraps the same activity.
                debugPlusRelatedActivity.viewModel.loadState(new MultiActionCallback(0, debugPlusRelatedActivity));
                return;
            case 2:
                EditSpecificDrinkActivity editSpecificDrinkActivity = (EditSpecificDrinkActivity) obj;
                // The picker is opened for the activity's current drinkId, and its outcome goes to
                // a handler bound to this activity.
                editSpecificDrinkActivity.viewModel.showDrinkPicker(editSpecificDrinkActivity, editSpecificDrinkActivity.drinkId, new EditSpecificDrinkSecondaryHandler(editSpecificDrinkActivity));
                return;
            case 3:
                FormActivity ownerActivity = (FormActivity) obj;
                PhotoFieldController photoFieldController = ownerActivity.photoController;
                // One holder wrapping the form activity is shared by both the select and capture
                // runnables below.
                com.google.android.gms.internal.measurement.ObjectHolder pickerCallback = new com.google.android.gms.internal.measurement.ObjectHolder(ownerActivity);
                // The dialogs are shown on the photo controller's own activity, not directly on
                // the clicked FormActivity.
                FormActivity formActivity = photoFieldController.activity;
                // A null result means free space is unknown, which does not block taking a photo.
                Long availableBytes = FileUtils.getAvailableBytes2();
                // 10 MB of free storage
                if (availableBytes != null && availableBytes <= 10485760L) {
                    // Example: exactly 10485760 bytes free blocks the photo and logs the event,
                    // while 10485761 bytes opens the picker dialog.
                    DialogFactory.buildCannotTakePhotoDialog(formActivity).show();
                    ErrorReporter.logEvent("photo_cannot_take_photo_dialog_showed");
                } else {
                    DialogFactory.buildPhotoPickerDialog(formActivity, new SelectPhotoRunnable(photoFieldController, pickerCallback), new CapturePhotoRunnable(photoFieldController, pickerCallback)).show();
                }
                return;
            case 4:
                // "pin_lock_item" is passed as the source of the purchase screen.
                ScreenNavigator.openPurchaseDefault((PinLockSetupActivity) obj, "pin_lock_item");
                return;
            case 5:
                ((WeightPickerActivity) obj).onBackPressed();
                return;
            case 6:
                ((StoreActivity) obj).mealsImagePicker.showCreateNoteDialog();
                return;
            case 7:
                WeightSection weightSection = (WeightSection) obj;
                // Assumes the chart's callback is an EntryActionsHandler; any other callback type
                // throws here.
                EntryActionsHandler entryActionsHandler = (EntryActionsHandler) weightSection.chart.callback;
                // Opens the drink form for the handler's current date, tagged with the
                // "drinks_card" source.
                entryActionsHandler.drinkEntryController.openDrinkForm(entryActionsHandler.getDate(), "drinks_card");
                return;
            default:
                ((ActionCallback) obj).onAction();
                return;
        }
    }
}
