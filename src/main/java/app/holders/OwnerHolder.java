package app.holders;

/**
 * Keeps the presenter that owns a row, so the row's clicks can reach it: a journal entry's group
 * card, or the entry a photo block belongs to.
 */
public final class OwnerHolder {
    public final Object owner;

    public OwnerHolder(Object owner) {
        this.owner = owner;
    }
}
