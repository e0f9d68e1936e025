package app.ui4;

import android.content.Context;

import app.crashlytics.CallbackDispatcher;

import net.dordaren.data.entities.StoreItemWithFlag;

public final class EntryDetailsHolder {
    public CallbackDispatcher dialog;
    public final boolean hasChanges;
    public final Context context;
    public final StoreItemWithFlag entry;

    public EntryDetailsHolder(Context context, StoreItemWithFlag storeItemWithFlag, boolean ignoreChanges) {
        this.context = context;
        this.entry = storeItemWithFlag;
        // ignoreChanges short-circuits the check, so hasUnsavedChanges is never called when it is
        // true. The flag is computed once.
        this.hasChanges = !ignoreChanges && storeItemWithFlag.storeItem.item.hasUnsavedChanges();
    }
}
