package app.ui;

import java.util.function.Function;

import app.navigation.SheetItem;
import net.dordaren.data.entities.WeightReminderFrequency;

/**
 * Turns one value of a selector sheet's list into its row. kind picks the value type and target is
 * the sheet: 7 is a WeightReminderFrequency row of FrequencySheet, titled with the frequency's
 * name and carrying the frequency as its value.
 */
public final class SheetItemFactory implements Function<Object, SheetItem> {
    public final int kind;
    public final Object target;

    public SheetItemFactory(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public SheetItem apply(Object value) {
        WeightReminderFrequency frequency = (WeightReminderFrequency) value;
        SheetItem<WeightReminderFrequency> item = new SheetItem<>(0);
        item.value = frequency;
        item.titleRes = frequency.nameResId;
        return item;
    }
}
