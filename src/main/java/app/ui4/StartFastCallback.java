package app.ui4;

/**
 * A row model of a list section: a named row with its entries, or a single labelled item.
 */
public interface StartFastCallback {
}
