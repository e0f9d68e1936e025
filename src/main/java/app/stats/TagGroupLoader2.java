/*
 * Base for tag-group reports whose value is a TagOverview. buildDefaultOverview makes a sample
 * overview from fixed tags: a food set for FOOD groups and a drink set for all other groups,
 * trimmed to the group's tag count. aggregateTagQuantities sums the quantities of each active tag
 * across day entries and adds the trend direction found for that tag in a given list. The two
 * helpers are static and share no state.
 */
package app.stats;

import android.content.Context;

import app.store.TagObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import net.dordaren.data.entities.DayEntry;
import net.dordaren.data.entities.Tag;
import net.dordaren.data.entities.TagGroupType;
import net.dordaren.data.entities.TagGroupWithTags;
import net.dordaren.data.entities.TagIdWithQuantity;
import net.dordaren.data.entities.TagIdsWithQuantities;
import net.dordaren.data.entities.TagWithQuantityAndTrend;
import net.dordaren.data.entities.TagWithTrend;

/**
 * Subclasses choose the request type, while the result type is always TagOverview.
 */
public abstract class TagGroupLoader2<TRequest extends StatsRequest> extends BaseReportLoader<TRequest, app.stats.TagGroupLoader2.TagOverview>
{
    /**
     * Holds the tags with their quantities and trends, the summed quantity, and an optional
     * maximum and frequency limit.
     */
    public static final class TagOverview implements StatsValue
    {
        public final List<TagWithQuantityAndTrend> items;
        public final int total;
        public final Integer maximum;
        public final TagFrequencyLoader.TagFrequencyResult limit;

        @Override
        public final boolean isInvalid() {
            // Only a negative total makes the value invalid. The sample overview sums positive
            // quantities, so it stays valid.
            return total < 0;
        }

        @Override
        public final boolean equals(Object object) {
            // Equality covers all four fields. The item order matters because the lists are
            // compared with List.equals, and maximum and limit may be null.
            if (this == object) {
                return true;
            }
            if (object == null || TagOverview.class != object.getClass()) {
                return false;
            }
            TagOverview other = (TagOverview) object;
            if (total != other.total) {
                return false;
            }
            if (!items.equals(other.items)) {
                return false;
            }
            if (!Objects.equals(maximum, other.maximum)) {
                return false;
            }
            return Objects.equals(limit, other.limit);
        }

        @Override
        public final int hashCode() {
            // Mixes the same four fields as equals, using 0 for a null field, so equal overviews
            // get equal hashes.
            int result = items.hashCode();
            result = 31 * result + total;
            result = 31 * result + (maximum != null ? maximum.hashCode() : 0);
            result = 31 * result + (limit != null ? limit.hashCode() : 0);
            return result;
        }

        @Override
        public final boolean isEmpty() {
            // Emptiness depends only on the items, so an overview with a positive total but no
            // items still counts as empty.
            return items.isEmpty();
        }

        public TagOverview(List<TagWithQuantityAndTrend> itemList, int totalQuantity, Integer count,
                    TagFrequencyLoader.TagFrequencyResult tagFrequencyResult)
        {
            this.items = itemList;
            this.total = totalQuantity;
            this.maximum = count;
            this.limit = tagFrequencyResult;
        }
    }

    public static TagOverview buildDefaultOverview(Context context, TagGroupWithTags tagGroupWithTags)
    {
        List<TagWithQuantityAndTrend> itemList;
        // The type is compared with FOOD.equals, so a null group type also falls through to the
        // drink samples.
        if (TagGroupType.FOOD.equals(tagGroupWithTags.getTagGroup().getTagGroupType()))
        {
            itemList = Arrays.asList(
                    new TagWithQuantityAndTrend(TagObject.MEAT.createTag(1, context), 1, null),
                    new TagWithQuantityAndTrend(TagObject.SWEETS.createTag(2, context), 2, null),
                    new TagWithQuantityAndTrend(TagObject.SODA.createTag(3, context), 4, null),
                    new TagWithQuantityAndTrend(TagObject.SNACK.createTag(4, context), 2, null),
                    new TagWithQuantityAndTrend(TagObject.JUNK_FOOD.createTag(5, context), 1, null),
                    new TagWithQuantityAndTrend(TagObject.FRUITS.createTag(6, context), 2, null),
                    new TagWithQuantityAndTrend(TagObject.BURGER.createTag(7, context), 1, null),
                    new TagWithQuantityAndTrend(TagObject.PIZZA.createTag(8, context), 1, null)
            );
        }
        else
        {
            itemList = Arrays.asList(
                    new TagWithQuantityAndTrend(TagObject.WATER.createTag(1, context), 1, null),
                    new TagWithQuantityAndTrend(TagObject.COFFEE.createTag(2, context), 2, null),
                    new TagWithQuantityAndTrend(TagObject.TEA.createTag(3, context), 4, null),
                    new TagWithQuantityAndTrend(TagObject.SODA.createTag(4, context), 2, null),
                    new TagWithQuantityAndTrend(TagObject.MILK.createTag(5, context), 1, null),
                    new TagWithQuantityAndTrend(TagObject.JUICE.createTag(6, context), 2, null),
                    new TagWithQuantityAndTrend(TagObject.ENERGY_DRINK.createTag(7, context), 1, null)
            );
        }

        // The sample list is cut to the group's tag count, e.g. a group with 3 tags shows the
        // first 3 samples, and a group with 8 or more tags shows every sample.
        int maxIndex = Math.min(tagGroupWithTags.getOrderedTags().size(), itemList.size());
        // subList returns a view of the fixed-size sample list.
        List<TagWithQuantityAndTrend> subList = itemList.subList(0, maxIndex);

        // The total covers the whole sample list, not only the shown part
        int quantitySum = 0;
        // For example, the food samples sum to 1+2+4+2+1+2+1+1 = 14 and the drink samples to 13,
        // whatever the shown count.
        Iterator iterator = itemList.iterator();
        while (iterator.hasNext())
        {
            quantitySum += ((TagWithQuantityAndTrend) iterator.next()).quantity;
        }

        return new TagOverview(subList, quantitySum, null, null);
    }

    /**
     * Returns a TagWithQuantityAndTrend for each active tag of the group that has a quantity in
     * the given day entries. An empty entry list gives an empty result.
     */
    public static ArrayList aggregateTagQuantities(List dayEntries, TagGroupWithTags tagGroupWithTags,
                                                      List trendTags)
    {
        TagIdsWithQuantities tagIdsWithQuantities;
        ArrayList result = new ArrayList();
        long tagGroupId = tagGroupWithTags.getId();
        // Only active tags are counted, so quantities for inactive or unknown tag IDs are dropped.
        Collection tagList = tagGroupWithTags.getActiveTags();

        HashMap quantityMap = new HashMap();
        Iterator dayIter = dayEntries.iterator();

        Object object;
        while (dayIter.hasNext())
        {
            DayEntry dayEntry = (DayEntry) dayIter.next();

            object = null;
            // The first TagIdsWithQuantities with this group's ID is used for each day, and any
            // later one for the same group is ignored. A day without tag data adds nothing.
            Collection tagIdsWithQuantities2 = dayEntry.getTagsWithQuantities();
            if (tagIdsWithQuantities2 != null)
            {
                Iterator tagIdsIter = tagIdsWithQuantities2.iterator();
                while (tagIdsIter.hasNext())
                {
                    Object candidate = tagIdsIter.next();
                    if (((TagIdsWithQuantities) candidate).getTagGroupId() == tagGroupId)
                    {
                        object = candidate;
                        break;
                    }
                }
            }
            tagIdsWithQuantities = (TagIdsWithQuantities) object;
            if (tagIdsWithQuantities != null)
            {
                Iterator tagIdsQuantityIterator = tagIdsWithQuantities.getTagIdWithQuantities().iterator();
                while (tagIdsQuantityIterator.hasNext())
                {
                    TagIdWithQuantity tagIdWithQuantity = (TagIdWithQuantity) tagIdsQuantityIterator.next();

                    object = null;
                    // A null active-tag collection matches no tag, so nothing is summed.
                    if (tagList != null)
                    {
                        for (Object tag : tagList)
                        {
                            if (((Tag) tag).getId() == tagIdWithQuantity.getTagId())
                            {
                                object = tag;
                                break;
                            }
                        }
                    }

                    Tag tag = (Tag) object;
                    if (tag != null)
                    {
                        // Quantities add up across days, e.g. 2 on one day and 3 on another give
                        // 5. The map is keyed by Tag, so it depends on Tag's equals and hashCode.
                        quantityMap.put(tag,
                                quantityMap.get(tag) == null
                                        ? tagIdWithQuantity.getQuantity()
                                        : (Integer) quantityMap.get(tag) + tagIdWithQuantity.getQuantity());
                    }
                }
            }
        }

        // The result follows HashMap iteration order, not the group's tag order.
        for (Map.Entry entry : (Set<Map.Entry>) quantityMap.entrySet())
        {
            object = null;
            if (trendTags != null)
            {
                for (Object tagWithTrend : trendTags)
                {
                    // The trend is matched by Tag equality, and a tag with no match, or a null
                    // trend list, gets a null trend.
                    if (((TagWithTrend) tagWithTrend).tag.equals(entry.getKey()))
                    {
                        object = tagWithTrend;
                        break;
                    }
                }
            }

            TagWithTrend tagWithTrend = (TagWithTrend) object;
            result.add(new TagWithQuantityAndTrend((Tag) entry.getKey(), (Integer) entry.getValue(),
                    tagWithTrend == null ? null : tagWithTrend.trendUp));
        }

        return result;
    }
}
