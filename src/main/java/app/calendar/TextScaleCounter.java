/*
 * Counts how many day entries hold a form value for the text scale that a TextScaleItem wraps.
 */
package app.calendar;

import java.util.List;

import counter.CounterFactory;
import net.dordaren.data.entities.DayEntry;

public final class TextScaleCounter implements CounterFactory {

    public final TextScaleItem textScale;

    public TextScaleCounter(TextScaleItem textScale) {
        this.textScale = textScale;
    }

    @Override
    public int count(List<? extends DayEntry> dayEntries) {
        int result = 0;
        if (dayEntries != null) {
            for (DayEntry dayEntry : dayEntries) {
                // Each entry adds at most one, whatever value it holds. Two entries with a scale
                // answer give 2, and a null list gives 0.
                if (dayEntry.getFormValueByUniqueId(textScale.textScale.getUniqueId()) != null) {
                    result++;
                }
            }
        }
        return result;
    }
}
