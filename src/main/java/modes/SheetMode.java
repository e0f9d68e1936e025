package modes;

/**
 * Where a quick sheet sits. On the detail screen of a day, the sheet adds entries to that day
 * rather than to today.
 */
public enum SheetMode {
    DETAIL("detail");

    /** The name sent with the sheet's analytics events. */
    public final String source;

    SheetMode(String source) {
        this.source = source;
    }
}
