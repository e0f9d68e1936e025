package app.data.store;

/**
 * Pairs a tag record with an int position; it has no behaviour.
 */
public final class TagWithIndex {
    public TagRecord tag;
    public int index;
}
