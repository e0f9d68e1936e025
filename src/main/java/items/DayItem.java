package items;

import java.time.DayOfWeek;

/**
 * One weekday of a fasting schedule and whether fasting is planned on it.
 */
public final class DayItem {
    public final DayOfWeek dayOfWeek;
    public final boolean checked;

    public DayItem(DayOfWeek dayOfWeek, boolean checked) {
        this.dayOfWeek = dayOfWeek;
        this.checked = checked;
    }
}
