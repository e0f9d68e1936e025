package app.data.store;

/**
 * Wraps a single EntryRecord, exposed as the field tag.
 */
public final class TagEntryRef {
    public EntryRecord tag;
}
