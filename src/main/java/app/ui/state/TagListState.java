package app.ui.state;

import app.store.DateTimeValue;

/**
 * State of the meal time sheet: the meal times, and whether a daily-summary row follows them.
 */
public class TagListState extends ListState<DateTimeValue> {

    public boolean showDailySummary;

}
