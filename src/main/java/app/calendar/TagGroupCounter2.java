/*
 * Counts how heavily one tag group was used across a list of day entries, on behalf of a
 * TagGroupWithTagsItem filter option.
 */
package app.calendar;

import java.util.List;

import counter.CounterFactory;
import net.dordaren.data.entities.DayEntry;
import net.dordaren.data.entities.TagIdWithQuantity;
import net.dordaren.data.entities.TagIdsWithQuantities;

public final class TagGroupCounter2 implements CounterFactory {

    public final TagGroupWithTagsItem group;

    public TagGroupCounter2(TagGroupWithTagsItem group) {
        this.group = group;
    }

    // Sums the quantities of all tags of the group over the given entries
    @Override
    public int count(List<? extends DayEntry> entries) {
        int result = 0;

        for (DayEntry dayEntry : entries) {
            for (TagIdsWithQuantities tagIdWithQuantities : dayEntry.getTagsWithQuantities()) {
                // Only tag lists whose group id equals the item's group id add to the total. For
                // example, two entries holding quantities 2 and 3, and 1, for this group give 6.
                // An empty list gives 0.
                if (tagIdWithQuantities.getTagGroupId() == group.tagGroupWithTags.getId()) {
                    for (TagIdWithQuantity val : tagIdWithQuantities.getTagIdWithQuantities()) {
                        result += val.getQuantity();
                    }
                }
            }
        }
        return result;
    }
}
