package model;

import net.dordaren.data.entities.DayEntry;
import net.dordaren.data.entities.assets.Asset;

/**
 * A photo row of the entry detail list: one asset together with the entry it belongs to, so a
 * tap, delete, move or share knows both the picture and its entry.
 */
public final class Photo {
    public final DayEntry entry;
    public final Asset asset;

    public Photo(DayEntry entry, Asset asset) {
        this.entry = entry;
        this.asset = asset;
    }
}
