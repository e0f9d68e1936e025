package app.handlers;

import app.navigation.DateTimePickerSheet;

/**
 * What the date wheel of a date-and-time sheet reports to: the sheet whose draft and header follow
 * the picked day (WeightPickerCallbacks reads it on each turn of the wheel).
 */
public final class PickerListener {
    public final DateTimePickerSheet sheet;

    public PickerListener(DateTimePickerSheet sheet) {
        this.sheet = sheet;
    }
}
