/*
 * Builds a trend flag for each tag in a tag group by comparing tag quantities from two lists of
 * entries. Both lists arrive through the TagGroupChartCallback chain, and the tag group comes from
 * the TagGroupHandler payload two levels up. The result order follows the first list's quantities.
 */
package app.stats;

import app.callback.Loader;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import net.dordaren.data.entities.TagGroupType;
import net.dordaren.data.entities.TagWithQuantity;
import net.dordaren.data.entities.TagWithTrend;

public final class TagGroupStatsTask implements Loader {

    public final TagGroupChartCallback source;
    public final Boolean showChanges;

    public TagGroupStatsTask(TagGroupChartCallback source, Boolean showChanges) {
        this.source = source;
        this.showChanges = showChanges;
    }

    @Override
    public final Object load() {
        ArrayList result = new ArrayList();
        TagGroupChartCallback parentCallback = this.source;
        TrackableEntriesCallback parent = parentCallback.parent;
        TagGroupHandler tagGroupHandler = (TagGroupHandler) parent.parent.payload;
        List tagGroups = parent.tagGroups;
        // Quantities from parent.tagGroups are the ones reported; those from source.groups serve
        // only for comparison.
        ArrayList tagQuantities = TagGroupStats.countTagQuantities(tagGroups, tagGroupHandler.tagGroupWithTags);
        TagGroupHandler tagGroupHandler2 = (TagGroupHandler) parent.parent.payload;
        List groups = parentCallback.groups;
        ArrayList tagQuantities2 = TagGroupStats.countTagQuantities(groups, tagGroupHandler2.tagGroupWithTags);
        TagGroupType tagGroupType = ((TagGroupHandler) parent.parent.payload).tagGroupWithTags.getTagGroup().getTagGroupType();
        // Changes are computed only when showChanges is TRUE (a null counts as false) and the
        // group type is neither FOOD nor DRINKS. Otherwise every trend is null.
        boolean calculateChanges = Boolean.TRUE.equals(this.showChanges) && !TagGroupType.FOOD.equals(tagGroupType) && !TagGroupType.DRINKS.equals(tagGroupType);
        Iterator tqIterator = tagQuantities.iterator();
        while (tqIterator.hasNext()) {
            TagWithQuantity tqi = (TagWithQuantity) tqIterator.next();
            Boolean tagChanged = null;
            if (calculateChanges) {
                TagWithQuantity otherTq = null;
                // Linear search for the first comparison quantity whose tag equals this one.
                Iterator otherTqIterator = tagQuantities2.iterator();
                while (true) {
                    if (!otherTqIterator.hasNext()) {
                        break;
                    }
                    TagWithQuantity otherTq2 = (TagWithQuantity) otherTqIterator.next();
                    if (otherTq2.tag.equals(tqi.tag)) {
                        otherTq = otherTq2;
                        break;
                    }
                }
                // A quantity above the comparison gives TRUE, below gives FALSE, and equal stays
                // null; 5 against 3 is TRUE. A tag missing from the comparison is TRUE if its
                // quantity is above 0, and FALSE otherwise.
                if (otherTq != null) {
                    if (otherTq.quantity < tqi.quantity) {
                        tagChanged = Boolean.TRUE;
                    } else if (otherTq.quantity > tqi.quantity) {
                        tagChanged = Boolean.FALSE;
                    }
                } else {
                    tagChanged = tqi.quantity > 0;
                }
            }
            result.add(new TagWithTrend(tqi.tag, tagChanged));
        }
        return result;
    }
}
