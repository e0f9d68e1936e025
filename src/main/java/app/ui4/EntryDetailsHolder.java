package app.ui4;

import android.content.Context;

import actions.DismissAction;

import net.dordaren.data.entities.StoreItemWithFlag;

public final class EntryDetailsHolder {
    /** Closes the store item dialog that shows this holder's item. */
    public DismissAction dismissAction;
    public final boolean hasChanges;
    public final Context context;
    public final StoreItemWithFlag entry;

    public EntryDetailsHolder(Context context, StoreItemWithFlag storeItemWithFlag, boolean ignoreChanges) {
        this.context = context;
        this.entry = storeItemWithFlag;
        // ignoreChanges short-circuits the check, so isHidden (the plus-only flag) is not read when it is
        // true. The flag is computed once.
        this.hasChanges = !ignoreChanges && storeItemWithFlag.storeItem.entityProvider.isHidden();
    }
}
