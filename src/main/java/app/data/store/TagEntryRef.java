package app.data.store;

/**
 * Wraps the drink of a drink entry, exposed as the field tag.
 */
public final class TagEntryRef {
    public DrinkRecord tag;
}
