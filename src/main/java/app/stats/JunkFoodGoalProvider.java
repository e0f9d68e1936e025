/*
 * Builds a tag group report that compares tag quantities between a period and the one before it.
 * load casts the request and has BaseReportLoader.loadRange fetch data for its period, date and
 * group, and TagGroupLoader carries the work on from there. TagQuantityCalculator sums each tag's
 * quantity over the current entries, subtracts the previous entries, and fills TagQuantityTotals.
 * The two comparators sort TagWithTwoQuantities by that change, and createState returns a fixed
 * state with five tags per list.
 */
package app.stats;

import android.content.Context;

import java.time.LocalDate;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import app.callback.Loader;
import app.core2.StatsRequestCallback;
import app.stats2.StatsPeriod;
import app.store.TagObject;
import app.util2.ThemeColors;
import net.dordaren.data.entities.DayEntry;
import net.dordaren.data.entities.Tag;
import net.dordaren.data.entities.TagGroup;
import net.dordaren.data.entities.TagIdWithQuantity;
import net.dordaren.data.entities.TagIdsWithQuantities;
import net.dordaren.data.entities.TagWithTwoQuantities;

public final class JunkFoodGoalProvider extends BaseReportLoader {

    /**
     * Both comparators are set once in the static initializer below; this one puts the smallest
     * secondQuantity first.
     */
    public static final Comparator<TagWithTwoQuantities> ascendingComparator;
    public static final Comparator<TagWithTwoQuantities> descendingComparator;

    @Override
    public final void load(final StatsRequest statsRequest, final StatsRequestCallback statsRequestCallback) {
        final JunkFoodGoalRequest junkFoodGoalRequest = (JunkFoodGoalRequest) statsRequest;
        // TagGroupLoader receives this provider, the request and the callback, so the loaded range
        // reaches the callback through it.
        loadRange(junkFoodGoalRequest.period, junkFoodGoalRequest.date, junkFoodGoalRequest.group, new TagGroupLoader(this, junkFoodGoalRequest, statsRequestCallback));
    }

    @Override
    public final StatsValue createState(final Context context, final StatsRequest statsRequest) {
        final ThemeColors color = ((JunkFoodGoalRequest) statsRequest).group.getColor();
        // The first list's tags have positive second quantities, from 10 down to 5, and become
        // goodItems; the second list's run from -15 up to -2 and become badItems, all tinted with
        // the group's color.
        final TagWithTwoQuantities[] array = new TagWithTwoQuantities[5];
        final Tag tag = TagObject.MEAT.createTag(1, context);
        array[0] = new TagWithTwoQuantities(tag, 1, 10);
        final Tag tag2 = TagObject.SWEETS.createTag(2, context);
        array[1] = new TagWithTwoQuantities(tag2, 2, 8);
        final Tag tag3 = TagObject.SODA.createTag(3, context);
        array[2] = new TagWithTwoQuantities(tag3, 4, 8);
        final Tag tag4 = TagObject.SNACK.createTag(4, context);
        array[3] = new TagWithTwoQuantities(tag4, 2, 6);
        final Tag tag5 = TagObject.JUNK_FOOD.createTag(5, context);
        array[4] = new TagWithTwoQuantities(tag5, 1, 5);
        final List<TagWithTwoQuantities> asList = Arrays.asList(array);
        final TagWithTwoQuantities[] array2 = new TagWithTwoQuantities[5];
        final Tag tag6 = TagObject.FRUITS.createTag(1, context);
        array2[0] = new TagWithTwoQuantities(tag6, 1, -15);
        final Tag tag7 = TagObject.BURGER.createTag(2, context);
        array2[1] = new TagWithTwoQuantities(tag7, 2, -12);
        final Tag tag8 = TagObject.PIZZA.createTag(3, context);
        array2[2] = new TagWithTwoQuantities(tag8, 4, -10);
        final Tag tag9 = TagObject.SNACK.createTag(4, context);
        array2[3] = new TagWithTwoQuantities(tag9, 2, -4);
        final Tag tag10 = TagObject.JUNK_FOOD.createTag(5, context);
        array2[4] = new TagWithTwoQuantities(tag10, 1, -2);
        final List<TagWithTwoQuantities> asList2 = Arrays.asList(array2);
        return new JunkFoodGoalData(color, asList, asList2);
    }

    static {
        // Tags are ordered by their change against the previous period (secondQuantity).
        ascendingComparator = Comparator.comparingInt(tagQuantities -> tagQuantities.secondQuantity);
        // The descending comparator is the exact reverse of the ascending one.
        descendingComparator = JunkFoodGoalProvider.ascendingComparator.reversed();
    }

    public static final class JunkFoodGoalData implements StatsValue {
        public final List<TagWithTwoQuantities> goodItems;
        public final List<TagWithTwoQuantities> badItems;
        public final ThemeColors color;

        public JunkFoodGoalData(final ThemeColors color, final List<TagWithTwoQuantities> goodItems, final List<TagWithTwoQuantities> badItems) {
            this.color = color;
            this.goodItems = goodItems;
            this.badItems = badItems;
        }

        @Override
        public final boolean isInvalid() {
            return false;
        }

        @Override
        public final boolean isEmpty() {
            // Empty only when both lists are empty; one non-empty list is enough for the state to
            // have content.
            return this.goodItems.isEmpty() && this.badItems.isEmpty();
        }
    }

    public static final class JunkFoodGoalRequest extends StatsRequest {
        /**
         * These fields are public and not set by the constructor; load reads all three, so they
         * must be assigned before the request is loaded.
         */
        public LocalDate date;
        public TagGroup group;
        public StatsPeriod period;

        public JunkFoodGoalRequest(final StatsDetailType type, final Object[] args) {
            super(type, args);
        }
    }

    public static final class TagQuantityCalculator implements Loader {
        /**
         * Callers fill entries, previousEntries and tagGroupId before load(); both lists must be
         * non-null, since load iterates them directly.
         */
        public List<DayEntry> entries;
        public List<DayEntry> previousEntries;
        public long tagGroupId;

        @Override
        public final Object load() {
            final long tagGroupId = this.tagGroupId;
            // hashMap becomes totals and hashMap2 becomes differences.
            final HashMap<Long, Integer> hashMap = new HashMap<Long, Integer>();
            final HashMap<Long, Integer> hashMap2 = new HashMap<Long, Integer>();
            final Iterator<DayEntry> iterator = this.entries.iterator();
            while (iterator.hasNext()) {
                // For each entry, only the first TagIdsWithQuantities whose group id matches is
                // counted; the break below stops the search once it is found.
                for (final TagIdsWithQuantities tagIdsWithQuantities : iterator.next().getTagsWithQuantities()) {
                    if (tagIdsWithQuantities.getTagGroupId() == tagGroupId) {
                        final Iterator<TagIdWithQuantity> iterator2 = tagIdsWithQuantities.getTagIdWithQuantities().iterator();
                        while (iterator2.hasNext()) {
                            final TagIdWithQuantity tagIdWithQuantity = iterator2.next();
                            final long tagId = tagIdWithQuantity.getTagId();
                            final Integer value = hashMap.get(tagId);
                            int integerValue;
                            if (value == null) {
                                integerValue = tagIdWithQuantity.getQuantity();
                            } else {
                                integerValue = value + tagIdWithQuantity.getQuantity();
                            }
                            final Integer value2 = integerValue;
                            hashMap.put(tagId, value2);
                            // Both maps receive the same running sum, so after this loop totals
                            // and differences are equal and hold the current period's sums.
                            hashMap2.put(tagId, value2);
                        }
                        break;
                    }
                }
            }
            final Iterator<DayEntry> iterator3 = this.previousEntries.iterator();
            while (iterator3.hasNext()) {
                for (final TagIdsWithQuantities tagIdsWithQuantities2 : iterator3.next().getTagsWithQuantities()) {
                    if (tagIdsWithQuantities2.getTagGroupId() == tagGroupId) {
                        final Iterator<TagIdWithQuantity> iterator5 = tagIdsWithQuantities2.getTagIdWithQuantities().iterator();
                        while (iterator5.hasNext()) {
                            final TagIdWithQuantity tagIdWithQuantity2 = iterator5.next();
                            final long tagId2 = tagIdWithQuantity2.getTagId();
                            final Integer value3 = hashMap.get(tagId2);
                            // A tag seen only in the previous period gets a total of 0, so totals
                            // ends up keyed by every tag from either period.
                            final Integer value4 = value3 == null ? 0 : value3;
                            hashMap.put(tagId2, value4);
                            final Integer value5 = hashMap2.get(tagId2);
                            // Differences become the current sum minus the previous sum. For
                            // example, tag 7 with 3 and 2 now and 4 before gives total 5 and
                            // difference 1; tag 9 with only 2 before gives total 0 and difference
                            // -2.
                            final Integer value6 = (value5 == null) ? (-tagIdWithQuantity2.getQuantity()) : value5 - tagIdWithQuantity2.getQuantity();
                            hashMap2.put(tagId2, value6);
                        }
                        break;
                    }
                }
            }
            // Built with the int overload, which leaves both maps null until the two assignments
            // below.
            final TagQuantityTotals tagQuantityTotals = new TagQuantityTotals(0);
            tagQuantityTotals.totals = hashMap;
            tagQuantityTotals.differences = hashMap2;
            return tagQuantityTotals;
        }
    }

    public static final class TagQuantityTotals {
        /**
         * Both maps are keyed by tag id: totals holds current-period sums, and differences holds
         * current minus previous.
         */
        public HashMap totals;
        public HashMap differences;

        public TagQuantityTotals() {
            throw null;
        }

        public TagQuantityTotals(int i) {}
    }
}
