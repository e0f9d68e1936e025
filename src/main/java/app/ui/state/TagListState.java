package app.ui.state;

import app.store.DateTimeValue;

/**
 * List of date-time values plus a flag for the expanded view.
 */
public class TagListState extends ListState<DateTimeValue> {

    public boolean expanded;

}
