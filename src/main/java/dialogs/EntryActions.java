package dialogs;

/**
 * The choice of something to add to a day: a quick sheet item or a row of the day that adds.
 */
public final class EntryActions {

    private EntryActions() {
    }

    public interface Listener {
        /** The item's value (see controllers.QuickSheet) and the row it was picked in. */
        void onItemSelected(Object item, int listId);
    }
}
