/*
 * Holds one DayEntryCardSection, fixed at construction, as holder.
 */
package app.ui4;

public final class ViewHolderWrapper {
    public final DayEntryCardSection holder;

    public ViewHolderWrapper(final DayEntryCardSection sec) {
        this.holder = sec;
    }
}
