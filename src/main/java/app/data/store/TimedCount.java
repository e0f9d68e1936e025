package app.data.store;

/**
 * One entries_to_tags row: the entry, the tag and how many times the tag was chosen.
 */
public final class TimedCount {
    public long entryId;
    public long tagId;

    public int quantity;
}
