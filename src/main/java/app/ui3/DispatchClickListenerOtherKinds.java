package app.ui3;

import handlers.StoreItemHandler;

import net.dordaren.data.entities.StoreItemWithFlag;

/**
 * The mode that DispatchClickListener had beside its own: saving a store item through the store
 * item handler holding it. It belongs to a store screen of another version of the app (nothing
 * here creates a StoreItemHandler or the listener with that mode), so this file stays out of the
 * build.
 */
final class DispatchClickListenerOtherKinds {
    public final Object holder;
    public final Object data;

    DispatchClickListenerOtherKinds(Object holder, Object data) {
        this.holder = holder;
        this.data = data;
    }

    public final void onClick() {
        switch (1) {
            default:
                // In this mode the holder must be a StoreItemHandler and data a StoreItemWithFlag.
                StoreItemHandler handler = (StoreItemHandler) holder;
                StoreItemWithFlag item = (StoreItemWithFlag) data;
                handler.store.save(item);
                return;
        }
    }
}
