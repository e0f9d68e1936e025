/*
 * Presents a day picker. setRange stores the picked day and the last day as presenter data, and
 * getDate maps the picker's current value to an index into the dates list.
 */
package app.ui4;

import java.time.LocalDate;
import java.util.List;

import app.handlers.PickerListener;
import ui.binding.NumberPickerBinding;

public final class DayDatePresenter extends BasePresenter<NumberPickerBinding, DayDatePresenter.DateRange> {
    public PickerListener listener;
    public List<LocalDate> dates;

    /** Binds the day to show as picked and the last day the wheel offers. */
    public final void setRange(DateRange range) {
        setData(range);
    }

    public final LocalDate getDate() {
        if (this.binding == null || this.data == null) {
            return null;
        }
        int value = ((NumberPickerBinding) this.binding).picker.getValue();
        // A picker value at or past the end of dates yields null rather than an index error. For
        // example, value 5 with 5 dates returns null.
        if (this.dates.size() > value) {
            return this.dates.get(value);
        }
        return null;
    }

    public static final class DateRange {
        public LocalDate selectedDate, maxDate;
    }
}
