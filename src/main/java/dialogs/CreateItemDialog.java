package dialogs;

/**
 * The create-your-own choices of the edit-form list: a new tag group, a new note or a new scale.
 * The list's create row offers them (adapters.FormCardsAdapter) and the screen creates the item.
 */
public final class CreateItemDialog {
    private CreateItemDialog() {
    }

    /** What the chosen item reports to the screen. */
    public interface Listener {
        /** A new tag group is to be named. */
        void onCreateGroup();

        /** A new note (text field) is to be named. */
        void onCreateNote();

        /** A new scale is to be named. */
        void onConfirm();
    }
}
