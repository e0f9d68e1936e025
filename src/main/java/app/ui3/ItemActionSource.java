package app.ui3;

/**
 * Where the rows of a checkable, draggable item list report to. The callback is read at each
 * event, so a replaced callback gets the later events.
 */
public final class ItemActionSource {
    public Callback callback;

    public interface Callback {
        void onItemClicked(long itemId);

        void onItemChecked(boolean checked, long itemId);
    }
}
