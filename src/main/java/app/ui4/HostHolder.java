/*
 * Holds one final reference to a DayEntryCardSection.
 */
package app.ui4;

public final class HostHolder {
    public final DayEntryCardSection host;

    public HostHolder(DayEntryCardSection host) {
        this.host = host;
    }
}
