/*
 * Counts how many day entries in a list hold a form value for the scale of the NumberScaleFilter
 * this counter was built with. A null list counts 0.
 */
package app.calendar;

import java.util.List;

import net.dordaren.data.entities.DayEntry;

import counter.CounterFactory;

public final class FormValueCounter implements CounterFactory
{

    public final NumberScaleFilter filter;

    public FormValueCounter(NumberScaleFilter filter) {
        this.filter = filter;
    }

    @Override
    public int count(List list) {
        int sum = 0;
        if (list != null)
        {
            for (Object item : list)
            {
                // Each item is cast to DayEntry, so the list must hold only day entries. For
                // example, three entries of which two have a value for the scale give 2.
                DayEntry other = (DayEntry) item;
                boolean containsFormEntry = other.getFormValueByUniqueId(this.filter.scale.getUniqueId()) != null;
                sum += containsFormEntry? 1 : 0;
            }
        }
        return sum;
    }
}
