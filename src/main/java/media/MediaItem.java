package media;

import net.dordaren.data.entities.DayEntry;
import net.dordaren.data.entities.assets.Asset;

/**
 * A photo of a day, with the entry it belongs to, so opening or deleting it knows both.
 */
public final class MediaItem {
    public final DayEntry entry;
    public final Asset asset;

    public MediaItem(DayEntry entry, Asset asset) {
        this.entry = entry;
        this.asset = asset;
    }
}
