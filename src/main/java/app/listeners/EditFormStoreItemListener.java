/*
 * Reacts to the add button of a store item dialog on the edit form. Subscribers, and any user
 * whose item's provider is not hidden, get the item saved at the next form position. The form then
 * records it as the current tag item, runs the header click handling and logs an analytics event.
 * Everyone else is sent to the purchase screen, and any showing loading dialog is dismissed.
 */
package app.listeners;

import android.app.Dialog;

import app.analytics.ErrorReporter;
import dialogs.AppDialog;
import app.store.MoodItemType;
import app.util2.ScreenNavigator;
import net.dordaren.data.entities.StoreItemWithFlag;
import net.dordaren.view.activities.EditFormActivity;

public final class EditFormStoreItemListener implements AppDialog.DialogButtonCallback {
    public final EditFormActivity activity;
    public final StoreItemWithFlag item;

    public EditFormStoreItemListener(EditFormActivity editFormActivity, StoreItemWithFlag storeItemWithFlag) {
        this.activity = editFormActivity;
        this.item = storeItemWithFlag;
    }

    @Override
    public final void onClick(AppDialog appDialog) {
        EditFormActivity editFormActivity = this.activity;
        MoodItemType moodItemType = this.item.storeItem;
        if (editFormActivity.featureHelper.isSubscribed() || !moodItemType.entityProvider.isHidden()) {
            // formOrder++ passes the current position and then advances it; example: with
            // formOrder 3 the item is saved at 3 and the next one gets 4.
            editFormActivity.presenter.saveItemWithColor(moodItemType, editFormActivity.formOrder++, editFormActivity.eventHelper.getDetailsView());
            editFormActivity.tagHelper = moodItemType;
            editFormActivity.eventHelper.onHeaderClick();
            ErrorReporter.logEvent("entry_form_store_card_added");
            return;
        }
        // "edit_form_store_item_add" identifies this path as the source of the purchase screen.
        ScreenNavigator.openPurchaseDefault(editFormActivity, "edit_form_store_item_add");
        Dialog dialog = editFormActivity.loadingDialog;
        // The loading dialog may never have been created, so it is checked for null before its
        // showing state.
        if (dialog != null && dialog.isShowing()) {
            editFormActivity.loadingDialog.dismiss();
        }
    }
}
