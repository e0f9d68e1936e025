package results;

import java.util.List;

import media.MediaItem;
import net.dordaren.data.entities.DayEntry;
import net.dordaren.data.entities.WeightEntry;

/**
 * What one day shows on its detail screen: a title, the day's entries, their photos and the
 * day's weight (null when none is logged).
 */
public final class EntryContent {
    public final String header;
    public final List<DayEntry> entries;
    public final List<MediaItem> details;
    public final WeightEntry footer;

    public EntryContent(String header, List<DayEntry> entries, List<MediaItem> details, WeightEntry footer) {
        this.header = header;
        this.entries = entries;
        this.details = details;
        this.footer = footer;
    }
}
