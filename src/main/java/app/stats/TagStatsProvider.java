/*
 * Serves the tag-list statistic. load resolves the range for the request's period and date and
 * lets TagGroupStatsCallback2 fetch entries and the tag group. TagCounter can sum the tag
 * quantities of one group over entries in the background. createState builds a fixed list of tags
 * with quantities, wrapped with the group's color and sort variant.
 */
package app.stats;

import app.core2.StatsRequestCallback;

import android.content.Context;

import java.time.LocalDate;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import net.dordaren.data.entities.DayEntry;
import net.dordaren.data.entities.SortType;
import net.dordaren.data.entities.TagGroup;
import net.dordaren.data.entities.TagIdWithQuantity;
import net.dordaren.data.entities.TagIdsWithQuantities;
import net.dordaren.data.entities.TagWithQuantity;

import app.callback.Loader;
import app.store.DateTimeValue;
import app.store.TagObject;
import app.stats2.StatsPeriod;
import app.util2.ThemeColors;

public final class TagStatsProvider extends BaseReportLoader {
    @Override
    public final void load(StatsRequest request, StatsRequestCallback listener) {
        TagListParams params = (TagListParams) request;
        // The tag group goes to loadRange as well; the callback keeps the params and listener for
        // the loads that follow.
        loadRange(params.period, params.date, params.tagGroup, new TagGroupStatsCallback2(this, params, listener));
    }

    @Override
    public final StatsValue createState(Context context, StatsRequest request) {
        TagListParams params = (TagListParams) request;
        // A fixed list of eight tags with quantities 1, 2, 4, 2, 1, 2, 1, 1, created from the
        // context and not from stored entries.
        List list = Arrays.asList(new TagWithQuantity[]{new TagWithQuantity(1, TagObject.MEAT.createTag(1, context)), new TagWithQuantity(2, TagObject.SWEETS.createTag(2, context)), new TagWithQuantity(4, TagObject.SODA.createTag(3, context)), new TagWithQuantity(2, TagObject.SNACK.createTag(4, context)), new TagWithQuantity(1, TagObject.JUNK_FOOD.createTag(5, context)), new TagWithQuantity(2, TagObject.FRUITS.createTag(6, context)), new TagWithQuantity(1, TagObject.BURGER.createTag(7, context)), new TagWithQuantity(1, TagObject.PIZZA.createTag(8, context))});
        // With eight items the cap of 8 keeps the whole list; it would only trim a longer one.
        int min = Math.min(8, list.size());
        return new TagListSection(params.tagGroup.getColor(), params.variant, list.subList(0, min));
    }

    /**
     * Sums, per tag id, the quantities recorded for one tag group across the entries; entries and
     * tagGroupId must be set before load runs, and mealFilter may stay null.
     */
    public static final class TagCounter implements Loader {
        public DateTimeValue mealFilter;
        public List<DayEntry> entries;
        public long tagGroupId;

        @Override
        public final Object load() {
            HashMap<Long, Integer> map = new HashMap<>();
            for (DayEntry entry : entries) {
                DateTimeValue filter = mealFilter;
                boolean include = true;
                // With no filter every entry counts. With one, daily summaries are skipped. A
                // main-meal filter keeps only entries of that same meal time, and any other filter
                // keeps entries whose meal time is not a main meal.
                if (filter != null) {
                    include = entry.isDailySummary() ? false
                            : filter.isMainMeal() ?
                            filter.equals(entry.getMealTime()) :
                            !entry.getMealTime().isMainMeal();
                }
                if (include) {
                    for (TagIdsWithQuantities quantities : entry.getTagsWithQuantities()) {
                        // Only the first tag set of the matching group in an entry is summed; the
                        // break ends the search there.
                        if (quantities.getTagGroupId() == tagGroupId) {
                            for (TagIdWithQuantity quantity : quantities.getTagIdWithQuantities()) {
                                long tagId = quantity.getTagId();
                                Integer current = map.get(tagId);
                                int total;
                                // Example: tag 5 with quantities 2 and 3 in two entries is stored
                                // as 2 on first sight and 5 after the second.
                                if (current == null) {
                                    total = quantity.getQuantity();
                                } else {
                                    int intValue = current;
                                    total = quantity.getQuantity() + intValue;
                                }
                                Integer boxedTotal = total;
                                map.put(tagId, boxedTotal);
                            }
                            break;
                        }
                    }
                }
            }
            return map;
        }
    }

    public static final class TagListSection implements StatsValue {
        public final List<TagWithQuantity> items;
        public final SortType variant;
        public final ThemeColors color;

        public TagListSection(ThemeColors color, SortType variant, List<TagWithQuantity> items) {
            this.color = color;
            this.variant = variant;
            this.items = items;
        }

        @Override
        public final boolean isInvalid() {
            // A section is never invalid; only an empty item list marks it empty.
            return false;
        }

        @Override
        public final boolean isEmpty() {
            return items.isEmpty();
        }
    }

    public static final class TagListParams extends StatsRequest {
        public final DateTimeValue mealTime;
        public final SortType variant;
        public final StatsPeriod period;
        public final LocalDate date;
        public final TagGroup tagGroup;

        public TagListParams(TagGroup tagGroup, StatsPeriod period, SortType variant, LocalDate date, DateTimeValue mealTime) {
            // All request values also go to the super constructor under the tag-list detail type.
            super(StatsDetailType.STATS_DETAIL_TAG_LIST, tagGroup, period, variant, date, mealTime);
            this.tagGroup = tagGroup;
            this.period = period;
            this.variant = variant;
            this.date = date;
            this.mealTime = mealTime;
        }
    }
}
