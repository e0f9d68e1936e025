package app.ui4;

/**
 * A row model of a list section: a named row with its entries, or a single labelled item. Both
 * are rows of a day entry's section, so they are EmptyMarkers too.
 */
public interface StartFastCallback extends EmptyMarker {
}
