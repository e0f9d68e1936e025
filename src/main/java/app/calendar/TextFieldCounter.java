/*
 * Counts how many day entries hold a value for the text field that a TextFieldItem wraps.
 */
package app.calendar;

import java.util.List;

import counter.CounterFactory;
import net.dordaren.data.entities.DayEntry;

public final class TextFieldCounter implements CounterFactory {

    public final TextFieldItem textField;

    public TextFieldCounter(TextFieldItem textField) {
        this.textField = textField;
    }

    @Override
    public int count(List<? extends DayEntry> dayEntries) {
        int result = 0;
        if (dayEntries != null) {
            for (DayEntry dayEntry : dayEntries) {
                // Each entry adds at most one. Three entries with a value and one without give 3,
                // and a null list gives 0.
                if (dayEntry.getFormValueByUniqueId(textField.textField.getUniqueId()) != null) {
                    result++;
                }
            }
        }
        return result;
    }
}
