package app.ui3;

/**
 * The callbacks a screen hands to its ListAdapter.
 */
public final class ListCallbacks {
    private ListCallbacks() {
    }

    /** What the rows of a ListAdapter report; the same calls as ItemListOwner.Callbacks. */
    public interface Listener extends ItemListOwner.Callbacks {
    }
}
