/*
 * Immutable value describing one photo to sync: its file, name, optional date-time and pending
 * flag, with equality over all of these.
 */
package app.sync;

import java.io.File;
import java.time.OffsetDateTime;
import java.util.Objects;

public final class SyncItem {

    public final File file;

    /**
     * Fixed at construction, so every item is a PHOTO.
     */
    public final MediaType type = MediaType.PHOTO;

    public final String name;

    public final OffsetDateTime dateTime;

    public final boolean isPending;

    public SyncItem(File file, String name, OffsetDateTime dateTime, boolean isPending) {
        this.file = file;
        this.name = name;
        this.dateTime = dateTime;
        this.isPending = isPending;
    }

    /**
     * file and name must be non-null, or equals and hashCode throw NullPointerException; dateTime
     * may be null.
     */
    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof SyncItem)) return false;
        SyncItem syncItem = (SyncItem) o;
        return isPending == syncItem.isPending
                && type == syncItem.type
                && file.equals(syncItem.file)
                && name.equals(syncItem.name)
                && Objects.equals(dateTime, syncItem.dateTime);
    }

    @Override
    public final int hashCode() {
        int result = type.hashCode();
        result = 31 * result + file.hashCode();
        result = 31 * result + name.hashCode();
        result = 31 * result + (dateTime != null ? dateTime.hashCode() : 0);
        result = 31 * result + (isPending ? 1 : 0);
        return result;
    }
}
