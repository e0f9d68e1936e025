/*
 * Handles a click on a store item already added: it calls removeAddedStoreItem on the store screen
 * for that item and logs an analytics event.
 */
package app.ui3;

import android.view.View;

import app.analytics.ErrorReporter;
import app.store.MoodItemType;

import net.dordaren.data.entities.StoreItemWithFlag;
import net.dordaren.view.activities.StoreActivity;

public final class StoreAddClickListener implements View.OnClickListener {
    public final StoreAdapter.ItemClickListener holder;
    public final StoreItemWithFlag entity;

    public StoreAddClickListener(StoreAdapter.BaseStoreViewHolder groupHolder, StoreAdapter.ItemClickListener holder, StoreItemWithFlag entity) { this.holder = holder; this.entity = entity; }

    /**
     * The ItemClickListener must be the StoreActivity itself, or the cast throws.
     */
    @Override
    public final void onClick(View view) { MoodItemType item = entity.storeItem; ((StoreActivity) holder).removeAddedStoreItem(item); ErrorReporter.logEvent("store_added_button_main_clicked"); }
}
