package dialogs;

import media.MediaItem;
import net.dordaren.data.entities.DayEntry;

/**
 * The choices made in the action dialogs of a day's entries and photos.
 */
public final class DialogActions {

    private DialogActions() {
    }

    public interface Listener {
        void onEntryEdit(DayEntry entry);

        void onEntryDelete(DayEntry entry);

        void onMediaDelete(MediaItem mediaItem);
    }
}
