package app.data.store;

/**
 * A tag chosen in an entry, with how many times it was chosen.
 */
public final class TagWithIndex {
    public TagRecord tag;
    public int quantity;
}
