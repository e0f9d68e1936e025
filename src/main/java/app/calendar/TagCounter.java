/*
 * Sums, over every entry in a list, the quantity that each of the entry's tag groups reports for
 * the filter's tag. The list and each entry's tag collection must be non-null. For example,
 * quantities 2 and 1 in two groups add 3.
 */
package app.calendar;

import java.util.List;

import net.dordaren.data.entities.DayEntry;
import net.dordaren.data.entities.TagIdsWithQuantities;

import counter.CounterFactory;

public final class TagCounter implements CounterFactory {

    public final TagFilter filter;

    public TagCounter(TagFilter filter) {
        this.filter = filter;
    }

    @Override
    public int count(List list) {
        int sum = 0;
        for (Object item : list)
        {
            for (TagIdsWithQuantities quantities : ((DayEntry) item).getTagsWithQuantities())
                sum += quantities.getQuantityForTagId(this.filter.tag.getId());
        }
        return sum;
    }

}
