/*
 * Holds one DayEntryCardSection, fixed at construction.
 */
package app.ui4;

public final class PresenterHolder {
    public final DayEntryCardSection presenter;

    public PresenterHolder(DayEntryCardSection presenter) {
        this.presenter = presenter;
    }
}
