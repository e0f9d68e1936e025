/*
 * One click listener for eight screens: the id given at construction picks a branch, and the
 * target is cast to the type that branch expects. The branches show a debug log-out dialog, open
 * an offer picker, ask to confirm a drink, confirm a photo delete, handle notification permission,
 * open the drink form, run a plain action, or reset a tag button's quantity.
 */
package app.listeners;

import android.view.View;

import net.dordaren.view.activities.DebugDialogsAndToastsActivity;
import net.dordaren.view.activities.DebugPlusRelatedActivity;
import net.dordaren.view.activities.EditSpecificDrinkActivity;
import net.dordaren.view.activities.FormActivity;
import net.dordaren.view.activities.RemindersActivity;
import app.util2.DialogFactory;
import app.util2.NotificationHelper;
import app.photo.PhotoFieldController;
import app.photo.RemovePhotoListener;
import app.ui4.EntryActionsHandler;
import app.ui4.WeightSection;
import app.views.TagButtonView;
import app.callback.ActionCallback;
import app.analytics.ErrorReporter;

public final class OnClickDispatcher implements View.OnClickListener {
    public final Object target;
    /**
     * Values 0 to 6 pick their own branch; any other value treats the target as a tag button.
     */
    public final int id;

    public OnClickDispatcher(int i, Object obj) {
        id = i;
        target = obj;
    }

    @Override
    public final void onClick(View view) {
        switch (id) {
            case 0:
                DebugDialogsAndToastsActivity dialogsAndToastsActivity = (DebugDialogsAndToastsActivity) target;
                int initialValue = DebugDialogsAndToastsActivity.INITIAL_VALUE;
                DialogFactory.buildLogOutDialog(dialogsAndToastsActivity, new androidx.datastore.preferences.protobuf.StatelessCallbacks()).show();
                return;
            case 1:
                DebugPlusRelatedActivity plusRelatedActivity = (DebugPlusRelatedActivity) target;
                int offerIndex = DebugPlusRelatedActivity.defaultOfferIndex;
                // The picked offer comes back through a result dispatcher of type 1 bound to this
                // activity.
                plusRelatedActivity.showOfferPicker(new ResultDispatcher(1, plusRelatedActivity));
                return;
            case 2:
                EditSpecificDrinkActivity editSpecificDrinkActivity = (EditSpecificDrinkActivity) target;
                // Passes the screen's drink id, and a drink-edit result callback gets the answer.
                editSpecificDrinkActivity.viewModel.showDrinkConfirm(editSpecificDrinkActivity, editSpecificDrinkActivity.drinkId, new DrinkEditResultCallback(editSpecificDrinkActivity));
                return;
            case 3:
                PhotoFieldController photoController = ((FormActivity) target).photoController;
                // The analytics event is logged before the dialog is built.
                ErrorReporter.logEvent("photo_picker_delete_clicked");
                // The delete dialog is kept on the photo controller, so the controller holds the
                // dialog it opened.
                RemovePhotoListener removePhotoListener = new RemovePhotoListener(photoController);
                (photoController.dialog = DialogFactory.buildDeletePhotoDialog(photoController.activity, removePhotoListener)).show();
                return;
            case 4:
                RemindersActivity remindersActivity = (RemindersActivity) target;
                int none = RemindersActivity.NONE;
                // With notifications off, the click requests them and the reminders callback
                // handles the answer; with them on, it just leaves the screen.
                if (!NotificationHelper.isNotificationsEnabled(remindersActivity)) {
                    remindersActivity.helper.request(new RemindersCallback(remindersActivity));
                } else {
                    remindersActivity.onBackPressed();
                }
                return;
            case 5:
                // The chart's owner must be an EntryActionsHandler or this throws ClassCastException.
                EntryActionsHandler drinksCardHost = (EntryActionsHandler) ((WeightSection) target).chart.callback;
                // Opens the form for the handler's current date and tags the opening with
                // "drinks_card_plus".
                drinksCardHost.drinkEntryController.openDrinkForm(drinksCardHost.getDate(), "drinks_card_plus");
                return;
            case 6:
                Object obj = target;
                ((ActionCallback) obj).onAction();
                return;
            default:
                TagButtonView tagButtonView = (TagButtonView) target;
                // Sets the button's quantity back to 0.
                tagButtonView.updateQuantity(0);
                return;
        }
    }
}
