/*
 * Builds meal-time statistics for one tag group. load stops with an error when meal times are
 * disabled in TimeSettings. Otherwise it loads the entries of the period and passes them to a
 * TagGroupLoadCallback. createState returns fixed sample data scaled by the period length.
 * TagGroupCalculator goes over non-summary entries by meal time, collecting the distinct dates of
 * each meal time and summing tag quantities by tag id. MealTimeData decides validity and emptiness
 * from its counts and entry maps.
 */
package app.stats;

import android.content.Context;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.dordaren.data.entities.DayEntry;
import net.dordaren.data.entities.Tag;
import net.dordaren.data.entities.TagGroup;
import net.dordaren.data.entities.TagGroupWithTags;
import net.dordaren.data.entities.TagIdWithQuantity;
import net.dordaren.data.entities.TagIdsWithQuantities;
import net.dordaren.data.entities.TagWithQuantity;

import com.google.gson.internal.ErrorLogger;

import form.FormEntryType;
import app.callback.Loader;
import app.core2.StatsRequestCallback;
import app.core2.TimeSettings;
import app.di2.Modules;
import app.stats2.StatsPeriod;
import app.store.DateTimeValue;
import app.store.TagObject;
import app.util2.ThemeColors;

public final class MealTimeStats extends BaseReportLoader {
    /**
     * Orders TagWithQuantity by quantity, highest first, then by the tag's group order, lowest
     * first. Quantities 5 and 8 give 8 first; equal quantities fall back to group order.
     */
    public static final Comparator mealTagComparator =
            new Comparator() {
                @Override
                public final int compare(Object lhs, Object rhs) {
                    TagWithQuantity left = (TagWithQuantity) lhs;
                    TagWithQuantity right = (TagWithQuantity) rhs;
                    int quantityDiff = right.quantity - left.quantity;
                    if (quantityDiff == 0) {
                        return left.tag.getGroupOrder() - right.tag.getGroupOrder();
                    }
                    return quantityDiff;
                }
            };

    @Override
    public final void load(StatsRequest request,
                           StatsRequestCallback callback) {
        MealTimeParams params = (MealTimeParams) request;
        // When meal times are disabled, the callback receives an error message and no data is
        // loaded.
        if (!Modules.get(TimeSettings.class).isEnabled()) {
            callback.onError("Meal times are not enabled. Should not happen!");
        } else {
            loadRange(params.period, params.date, params.entity,
                    new TagGroupLoadCallback(this, params, callback));
        }
    }

    @Override
    public final StatsValue createState(Context context, StatsRequest request) {
        MealTimeParams params = (MealTimeParams) request;
        // Sample data: four meal times with fixed tag lists, and counts derived from the period
        // length. A 30-day period gives breakfast 28, lunch 30, dinner 25, morning snack 26 and a
        // total of 30.
        HashMap countsByMealTime = new HashMap();
        LinkedHashMap entriesByMealTime = new LinkedHashMap();
        // tag holds the MEAT tag; all sample tags are created with id 0 from the context.
        Tag tag = TagObject.MEAT.createTag(0, context);
        Tag sweets = TagObject.SWEETS.createTag(0, context);
        Tag soda = TagObject.SODA.createTag(0, context);
        Tag snack = TagObject.SNACK.createTag(0, context);
        Tag junkFood = TagObject.JUNK_FOOD.createTag(0, context);
        Tag fruits = TagObject.FRUITS.createTag(0, context);
        Tag burger = TagObject.BURGER.createTag(0, context);
        Tag pizza = TagObject.PIZZA.createTag(0, context);
        DateTimeValue breakfast = DateTimeValue.BREAKFAST;
        entriesByMealTime.put(breakfast,
                Arrays.asList(new TagWithQuantity(10, fruits), new TagWithQuantity(8, soda),
                        new TagWithQuantity(3, junkFood)));
        DateTimeValue lunch = DateTimeValue.LUNCH;
        entriesByMealTime.put(lunch,
                Arrays.asList(new TagWithQuantity(12, tag), new TagWithQuantity(9, burger), new TagWithQuantity(4, pizza), new TagWithQuantity(2, fruits), new TagWithQuantity(1, junkFood)));
        DateTimeValue dinner = DateTimeValue.DINNER;
        entriesByMealTime.put(dinner,
                Arrays.asList(new TagWithQuantity(15, pizza), new TagWithQuantity(12, burger), new TagWithQuantity(4, snack), new TagWithQuantity(2, sweets)));
        DateTimeValue morningSnack = DateTimeValue.MORNING_SNACK;
        entriesByMealTime.put(morningSnack,
                Arrays.asList(new TagWithQuantity(6, snack), new TagWithQuantity(5, sweets), new TagWithQuantity(3, fruits)));
        countsByMealTime.put(breakfast, params.period.days - 2);
        StatsPeriod date = params.period;
        countsByMealTime.put(lunch, date.days);
        countsByMealTime.put(dinner, date.days - 5);
        countsByMealTime.put(morningSnack, date.days - 4);
        // The colour comes from the params' tag group, so entity and period must be set before
        // createState is called.
        return new MealTimeData(params.entity.getColor(), date.days, countsByMealTime, entriesByMealTime);
    }

    /**
     * The fields are not set by the constructor; entity, period and date must be assigned before
     * load or createState use them.
     */
    public static final class MealTimeParams extends StatsRequest {
        public TagGroup entity;
        public StatsPeriod period;
        public LocalDate date;

        public MealTimeParams(StatsDetailType statsDetailType, Object[] args) {
            super(statsDetailType, args);
        }
    }

    public static final class MealTimeData implements StatsValue {
        public final ThemeColors color;
        public final int totalCount;
        /**
         * Maps each DateTimeValue to an Integer count that isInvalid compares against totalCount.
         */
        public final HashMap countsByMealTime;
        public final LinkedHashMap<DateTimeValue, List<TagWithQuantity>> entriesByMealTime;

        public MealTimeData(ThemeColors color,
                            int totalCount,
                            HashMap countsByMealTime,
                            LinkedHashMap entriesByMealTime) {
            this.color = color;
            this.totalCount = totalCount;
            this.countsByMealTime = countsByMealTime;
            this.entriesByMealTime = entriesByMealTime;
        }

        @Override
        public final boolean isInvalid() {
            // Invalid when the total is zero or below, when a meal time that has entries has no
            // count, or when any count exceeds the total: a total of 30 with a count of 31 is
            // invalid.
            int total = this.totalCount;
            if (total > 0) {
                for (DateTimeValue meal :
                        this.entriesByMealTime.keySet()) {
                    if (!this.countsByMealTime.containsKey(meal)) {
                        return true;
                    }
                }
                for (Integer count : (Collection<Integer>) this.countsByMealTime.values()) {
                    if (count > total) {
                        return true;
                    }
                }
                return false;
            } else {
                return true;
            }
        }

        @Override
        public final boolean isEmpty() {
            boolean hasData;
            // Empty unless both maps have keys and at least one count is above zero; counts of
            // only 0 and 0 still count as empty.
            if (!this.entriesByMealTime.keySet().isEmpty()) {
                if (!this.countsByMealTime.keySet().isEmpty()) {
                    Collection counts = this.countsByMealTime.values();
                    hasData = false;
                    if (counts != null) {
                        for (Object o :
                                counts) {
                            if (((Integer) o).intValue() > 0) {
                                hasData = true;
                                break;
                            }
                        }
                    }
                    if (hasData) {
                        return false;
                    }
                }
            }
            return true;
        }
    }

    /**
     * tagGroup and entries must be set before load; the result reuses the maps built here.
     */
    public static final class TagGroupCalculator implements Loader {
        public TagGroupWithTags tagGroup;
        public List<DayEntry> entries;

        @Override
        public final Object load() {
            // The per-meal-time date sets built in dateSets end up in the result's tagsById field,
            // and the tag-id lookup goes into tagsByTagId.
            HashMap dateSets = new HashMap();
            LinkedHashMap tagCountsByMealTime = new LinkedHashMap();
            LinkedHashMap entriesByMealTime = new LinkedHashMap();
            HashMap datesByMealTime = new HashMap();
            HashMap tagsById = new HashMap();
            TagGroupWithTags tagGroup = this.tagGroup;
            long tagGroupId = tagGroup.getTagGroup().getId();

            // Maps each tag id of the group to its Tag; a repeated id keeps the later tag.
            for (Tag tag : tagGroup.getOrderedTags()) {
                tagsById.put(tag.getId(), tag);
            }

            // Iterate over meal times
            Iterator mealTimeIter = DateTimeValue.getAll().iterator();

            // Every meal time from DateTimeValue.getAll() is seeded with an empty tag map, an
            // empty date set, an empty list and a zero, so the lookups below normally find a
            // value.
            while (mealTimeIter.hasNext()) {
                DateTimeValue mealTime = (DateTimeValue) mealTimeIter.next();
                tagCountsByMealTime.put(mealTime, new HashMap());
                dateSets.put(mealTime, new HashSet());
                entriesByMealTime.put(mealTime, new ArrayList());
                datesByMealTime.put(mealTime, Integer.valueOf(0));
            }

            Iterator mealTimeIter2 = this.entries.iterator();

            while (mealTimeIter2.hasNext()) {
                DayEntry entry = (DayEntry) mealTimeIter2.next();
                // Daily-summary entries are skipped entirely and add neither dates nor tags.
                if (!entry.isDailySummary()) {
                    DateTimeValue mealTimeValue = entry.getMealTime();
                    Set existingSet = (Set) dateSets.get(mealTimeValue);
                    // A meal time missing from the seeded map still gets a fresh set, so the entry
                    // is kept and the gap is only logged.
                    if (existingSet == null) {
                        existingSet = new HashSet();
                        dateSets.put(mealTimeValue, existingSet);
                        ErrorLogger.log("Dates set is null. Should not happen!");
                    }

                    // A set stores each date once per meal time, so two breakfast entries on the
                    // same day add one date.
                    existingSet.add(entry.getLocalDate());
                    // The tag values are looked up by the TAG_GROUP form type and this group's id;
                    // an entry without them contributes only its date.
                    TagIdsWithQuantities tagIds = (TagIdsWithQuantities) entry
                            .getFormValueByTypeAndId(FormEntryType.TAG_GROUP, tagGroupId);
                    if (tagIds != null) {
                        Map existingCounts = (Map) tagCountsByMealTime.get(mealTimeValue);
                        if (existingCounts == null) {
                            existingCounts = new HashMap<>();
                            tagCountsByMealTime.put(mealTimeValue, existingCounts);
                            ErrorLogger.log("Tags list is null. Should not happen!");
                        }

                        Iterator quantityIter = tagIds.getTagIdWithQuantities().iterator();

                        while (quantityIter.hasNext()) {
                            TagIdWithQuantity tagId = (TagIdWithQuantity) quantityIter.next();
                            Integer existingCount = (Integer) ((Map) existingCounts)
                                    .get(tagId.getTagId());
                            Long tagIdKey = tagId.getTagId();
                            int currentCount;
                            if (existingCount == null) {
                                currentCount = 0;
                            } else {
                                currentCount = existingCount;
                            }

                            // Quantities add up per tag id within a meal time: a tag reported with
                            // 2 and then 3 at lunch ends at 5.
                            int newCount = currentCount + tagId.getQuantity();
                            ((Map) existingCounts).put(tagIdKey, newCount);
                        }
                    }
                }

            }

            // The result is built through the int constructor and then filled field by field.
            MealTimeResult result = new MealTimeResult(0);
            result.tagsById = dateSets;
            result.countsByMealTime = tagCountsByMealTime;
            result.entriesByMealTime = entriesByMealTime;
            result.datesByMealTime = datesByMealTime;
            result.tagsByTagId = tagsById;
            return result;
        }
    }

    /**
     * Plain mutable holder for the calculator's maps.
     */
    public static final class MealTimeResult {
        public HashMap tagsById;
        public LinkedHashMap<DateTimeValue, Map<Long, Integer>> countsByMealTime;
        public LinkedHashMap<DateTimeValue, List<TagWithQuantity>> entriesByMealTime;
        public HashMap datesByMealTime;
        public HashMap tagsByTagId;

        // Instances are created through the int constructor.
        public MealTimeResult() {
            throw null;
        }

        public MealTimeResult(int i) {}
    }
}
