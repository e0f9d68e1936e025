package app.ui3;

/**
 * Where the item rows of a list (ItemBinder) report their taps and switches. The callback is read
 * at each event, so a replaced callback gets the later events.
 */
public final class ItemActionSource {
    public ItemListOwner.Callbacks callback;
}
