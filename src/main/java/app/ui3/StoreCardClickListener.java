/*
 * Opens the store item dialog when a card is clicked, after logging the click. It passes the
 * item's form group, two flags derived from its added state, and helpers built from the activity
 * and entity, then keeps the dialog in mProgressDialog and shows it.
 */
package app.ui3;

import android.view.View;

import app.analytics.ErrorReporter;
import app.listeners.DatabaseTaskHandler;
import app.listeners.EventMetadataLoader;
import app.store.MoodItemType;
import app.ui4.EntryDetailsHolder;
import app.util2.DialogFactory;

import net.dordaren.data.entities.StoreItemWithFlag;
import net.dordaren.view.activities.StoreActivity;

public final class StoreCardClickListener implements View.OnClickListener {
    public final StoreAdapter.ItemClickListener holder;
    public final StoreItemWithFlag entity;

    public StoreCardClickListener(StoreAdapter.ItemClickListener holder, StoreItemWithFlag entity) { this.holder = holder; this.entity = entity; }

    @Override
    public final void onClick(View view) { StoreActivity activity = (StoreActivity) holder; ErrorReporter.logEvent("store_card_clicked");
        StoreItemWithFlag entity = this.entity; boolean isAdded = entity.isAdded; MoodItemType item = entity.storeItem;
        // The first flag holds only when the entity is not marked added and the activity's added
        // set lacks the item; the second only when both say added. If they disagree, both are
        // false.
        boolean indicesToEntities = !isAdded && !activity.mAddedStoreItems.contains(item);
        boolean divideCaughtException = entity.isAdded && activity.mAddedStoreItems.contains(item);
        activity.mProgressDialog = DialogFactory.buildStoreItemDialog(activity, new EntryDetailsHolder(activity, entity, activity.userSettings.isSubscribed()), item.entityProvider.getFormGroup(), indicesToEntities, divideCaughtException, new EventMetadataLoader(1, activity, entity), new DatabaseTaskHandler(activity, entity)); activity.mProgressDialog.show();
    }
}
