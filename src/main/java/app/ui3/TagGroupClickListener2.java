/*
 * One click-listener class that serves two roles, chosen by the constructor used. Type 0 forwards
 * a tag-group click to a form adapter listener. Type 1 adds a store item through the store
 * activity and logs an analytics event. target and item are stored as Object and cast back in
 * onClick according to type.
 */
package app.ui3;

import android.view.View;

import app.analytics.ErrorReporter;

import net.dordaren.data.entities.StoreItemWithFlag;
import net.dordaren.data.entities.TagGroupWithTags;
import net.dordaren.view.activities.StoreActivity;

public final class TagGroupClickListener2 implements View.OnClickListener {
    public final int type;
    public final Object target;
    public final Object item;

    public TagGroupClickListener2(FormAdapter.Listener listener, TagGroupWithTags tagGroupWithTags) {
        this.type = 0;
        this.target = listener;
        this.item = tagGroupWithTags;
    }

    /**
     * The view holder argument is not stored; only the click listener and the item are kept.
     */
    public TagGroupClickListener2(StoreAdapter.BaseStoreViewHolder baseStoreViewHolder, StoreAdapter.ItemClickListener itemClickListener, StoreItemWithFlag storeItemWithFlag) {
        this.type = 1;
        this.target = itemClickListener;
        this.item = storeItemWithFlag;
    }

    @Override
    public final void onClick(View view) {
        // Any type other than 0 takes the store path. The listener is cast to StoreActivity there,
        // so the ItemClickListener passed to the second constructor must be a StoreActivity.
        if (this.type != 0) {
            StoreAdapter.ItemClickListener itemClickListener = (StoreAdapter.ItemClickListener) this.target;
            ((StoreActivity) itemClickListener).addStoreItem(((StoreItemWithFlag) this.item).storeItem);
            // The event is logged only after addStoreItem returns, so a throwing add logs nothing.
            ErrorReporter.logEvent("store_add_button_main_clicked");
            return;
        }
        FormAdapter.Listener listener = (FormAdapter.Listener) this.target;
        listener.onTagGroupClicked((TagGroupWithTags) this.item);
    }
}
