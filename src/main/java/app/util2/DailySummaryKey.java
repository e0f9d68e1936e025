package app.util2;

/**
 * Marks the journal's daily summary section: its header carries this key as its value, the way
 * meal sections carry their meal time and form sections their form group.
 */
public final class DailySummaryKey {

    /** The one key; headers compare by identity. */
    public static final DailySummaryKey INSTANCE = new DailySummaryKey();

    private DailySummaryKey() {
    }
}
