/*
 * Listens to the edit-form screen's store list through the activity in the ActivityHolder. A
 * store-item click opens a dialog for that item. A predefined-form click starts an action through
 * the activity's action handler. Both methods read holder.activity on every call, so the holder
 * must already hold the activity by the time the first click arrives.
 */
package app.ui3;

import app.analytics.ErrorReporter;
import app.dialog.EmptyDialogCallback;
import app.listeners.EditFormStoreItemListener;
import app.store.EntityItem;
import app.store.MoodItemType;
import app.storeitems.StoreItemsAdapter;
import app.ui4.EntityActionHandler;
import app.ui4.EntryDetailsHolder;
import app.ui4.PredefinedFormResultHandler;
import app.util2.DialogFactory;

import net.dordaren.data.entities.StoreItemWithFlag;
import net.dordaren.view.activities.EditFormActivity;
import app.stats.detail.ActivityHolder;

public final class EditFormListener implements StoreItemsAdapter.Listener {
    public final ActivityHolder holder;

    public EditFormListener(ActivityHolder activityHolder) {
        this.holder = activityHolder;
    }

    @Override
    public final void onStoreItemClicked(StoreItemWithFlag storeItemWithFlag) {
        // Clicking an item and calling showForm directly take the same path, so both open the same
        // dialog.
        showForm(storeItemWithFlag);
    }

    @Override
    public final void showForm(StoreItemWithFlag storeItemWithFlag) {
        // The built dialog is stored in the activity's loadingDialog field and then shown, so the
        // activity keeps a reference to the dialog that is open. The fourth argument is the
        // negation of isAdded: an item already added passes false, and an item not yet added
        // passes true.
        EditFormActivity editFormActivity = this.holder.activity;
        (editFormActivity.loadingDialog = DialogFactory.buildStoreItemDialog(editFormActivity, new EntryDetailsHolder(editFormActivity, storeItemWithFlag, editFormActivity.featureHelper.getFeatureState()), storeItemWithFlag.storeItem.entityProvider.getFormGroup(), !storeItemWithFlag.isAdded, false, new EditFormStoreItemListener(editFormActivity, storeItemWithFlag), new EmptyDialogCallback())).show();
    }

    @Override
    public final void onPredefinedFormClicked(MoodItemType moodItemType) {
        EntityActionHandler actionHandler = this.holder.activity.actionHandler;
        EntityItem entityProvider = moodItemType.entityProvider;
        // A type without an entity provider opens nothing. The case is only reported, so the click
        // has no visible effect.
        if (entityProvider != null) {
            actionHandler.callback.runAction(false, new PredefinedFormResultHandler(actionHandler, entityProvider));
            // The return keeps the error report for the null case from running after a successful
            // start.
            return;
        }
        ErrorReporter.report(new RuntimeException("Predefined form entity is null. Suspicious!"));
    }
}
