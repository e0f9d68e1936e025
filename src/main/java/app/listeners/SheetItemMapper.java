package app.listeners;

import java.util.function.Function;

import app.model2.ReminderInterval;
import app.navigation.SheetItem;

/**
 * Turns one value of a selector sheet's list into its row. kind picks the value type and target is
 * the sheet: 4 is a ReminderInterval row of IntervalPickerSheet, titled with the interval's label
 * and carrying the interval as its value.
 */
public final class SheetItemMapper implements Function<Object, SheetItem> {
    public final int kind;
    public final Object target;

    public SheetItemMapper(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public SheetItem apply(Object value) {
        ReminderInterval interval = (ReminderInterval) value;
        SheetItem<ReminderInterval> item = new SheetItem<>(0);
        item.value = interval;
        item.titleRes = interval.labelRes;
        return item;
    }
}
