/*
 * Sums every tag quantity that belongs to one tag group across a list of day entries. In each
 * entry, every tag-group block whose group id equals the filter's tagGroup id adds each of its
 * quantities. For example, one matching block with quantities 1 and 3 adds 4. The list and its
 * nested collections must be non-null.
 */
package app.calendar;

import java.util.List;

import net.dordaren.data.entities.DayEntry;
import net.dordaren.data.entities.TagIdWithQuantity;
import net.dordaren.data.entities.TagIdsWithQuantities;

import counter.CounterFactory;

public final class TagGroupCounter implements CounterFactory {

    public final TagGroupItem filter;

    public TagGroupCounter(TagGroupItem filter) {
        this.filter = filter;
    }

    @Override
    public int count(List list) {
        int sum = 0;
        for (Object item : list)
        {
            for (TagIdsWithQuantities quantities : ((DayEntry) item).getTagsWithQuantities())
            {
                if (quantities.getTagGroupId() == this.filter.tagGroup.getId())
                {
                    for (TagIdWithQuantity quantity : quantities.getTagIdWithQuantities())
                        sum += quantity.getQuantity();
                }
            }
        }
        return sum;
    }

}
