package app.data.store;

/**
 * One entries_to_text_fields row: the entry, the text field and the text written in it.
 */
public final class DrinkRecord2 {
    public long entryId;

    public long textFieldId;

    public String text;
}
