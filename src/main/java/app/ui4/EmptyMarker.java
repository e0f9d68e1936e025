package app.ui4;

/**
 * A row model of a day entry's photo and detail section. The section picks the presenter that
 * shows a row by the row model's type.
 */
public interface EmptyMarker {
}
