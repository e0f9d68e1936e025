/*
 * Works out which tags of a tag group go with higher or lower values of a form item. load runs a
 * range load through TagGroupTrendLoader, or answers TagStats.EMPTY at once when the item is
 * unusable. createState returns a fixed sample, and buildTagGroupStats compares each tag's average
 * value with the overall average and sorts the tags. The tag-first flag swaps which of the group
 * and the form item come first.
 */
package app.stats;

import android.content.Context;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.core2.StatsRequestCallback;
import form.FormEntryType;
import app.stats2.FormItem;
import net.dordaren.data.entities.OccurrenceWithinEntry;
import app.stats2.StatsPeriod;
import net.dordaren.data.entities.DayEntry;
import net.dordaren.data.entities.NumberScale;
import net.dordaren.data.entities.Tag;
import net.dordaren.data.entities.TagGroup;
import net.dordaren.data.entities.TagGroupWithTags;
import net.dordaren.data.entities.TagIdWithQuantity;
import net.dordaren.data.entities.TagIdsWithQuantities;
import net.dordaren.data.entities.TextScale;
import app.store.AiDish;
import app.store.AiMealType;
import app.store.EntityItem;
import app.store.PredefinedTagGroup;
import app.store.TagObject;
import app.util2.ThemeColors;

public final class TagGroupStatsLoader extends BaseReportLoader {
    public static final class DetailRequest extends StatsRequest {
        /**
         * The context array carries all five arguments in order. tagGroupItem is set only when
         * formItem is a scale that entries can hold (a text or number scale), otherwise null.
         */
        public DetailRequest(TagGroup tagGroup, StatsPeriod period, FormItem formItem, LocalDate localDate, boolean tagFirst) {
            super(StatsDetailType.STATS_DETAIL_MOST_INFLUENTIAL_TAGS, new Object[]{tagGroup, period, formItem, localDate, tagFirst});
            this.tagGroup = tagGroup;
            this.tagGroupItem = formItem instanceof OccurrenceWithinEntry ? (OccurrenceWithinEntry)formItem : null;
            this.period = period;
            this.formItem = formItem;
            this.date = localDate;
            this.tagFirst = tagFirst;
        }

        public final FormItem formItem;
        public final StatsPeriod period;
        /**
         * The only mutable field; createState fills it with a sample group when it is null.
         */
        public TagGroup tagGroup;
        public final OccurrenceWithinEntry tagGroupItem;
        public final LocalDate date;
        public final boolean tagFirst;
    }

    /**
     * Result of the analysis: the group and form item in display order, tags above and below the
     * overall average, that average, an entity item and a colour.
     */
    public static final class TagStats implements StatsValue {
        public FormItem first;
        public FormItem second;
        public ArrayList positives;
        public List<TagValue> negatives;
        public float average;
        public EntityItem entityItem;
        public ThemeColors color;

        /**
         * All fields are null or zero. TagStats does not override equals, so comparisons with
         * EMPTY match only this very instance.
         */
        public static final TagStats EMPTY = new TagStats();

        public TagStats(FormItem first, FormItem second, ArrayList<TagValue> positives, List<TagValue> negatives, float average, EntityItem entityItem, ThemeColors color) {
            this.first = first;
            this.second = second;
            this.positives = positives;
            this.negatives = negatives;
            this.average = average;
            this.entityItem = entityItem;
            this.color = color;
        }

        public TagStats() {
        }

        @Override
        public final boolean isInvalid() {
            // Only first is required outside EMPTY; second and the lists are left to isEmpty.
            if (!equals(EMPTY)) {
                if (first == null) {
                    return true;
                }
            }

            return false;
        }

        @Override
        public final boolean isEmpty() {
            if (EMPTY.equals(this)) {
                return true;
            }

            // Without a second item the stats count as empty before the lists are read; past this
            // point positives and negatives must be non-null.
            if (second == null) {
                return true;
            }

            return positives.isEmpty() && negatives.isEmpty();
        }

    }

    /**
     * One tag with its signed distance from the overall average.
     */
    public static final class TagValue {
        public TagValue(Tag tag, float value) {
            this.tag = tag;
            this.value = value;
        }

        public final Tag tag;
        public final float value;
    }

    public static final class DescendingByValue implements Comparator<TagValue> {
        @Override
        public final int compare(TagValue tagValue1, TagValue tagValue2) {
            // The reversed operands put larger values first. Math.signum keeps the sign of gaps
            // below 1, which an int cast alone would round to 0. Example: 0.4 against 0.7 gives
            // signum(0.3) = 1, so the 0.7 tag sorts first.
            int valueDelta = (int)Math.signum(tagValue2.value - tagValue1.value);
            if (valueDelta == 0) {
                // Both have the same value, tags that were first in the group have higher precedence
                return tagValue1.tag.getGroupOrder() - tagValue2.tag.getGroupOrder();
            }

            return valueDelta;
        }
    }

    public static final DescendingByValue descendingByValue = new DescendingByValue();

    public static final class AscendingByValue implements Comparator<TagValue> {
        @Override
        public final int compare(TagValue tagValue1, TagValue tagValue2) {
            // Smaller values come first, so among negatives the largest drop leads. Example: -0.9
            // against -0.2 gives signum(-0.7) = -1, putting -0.9 first.
            int valueDelta = (int)Math.signum(tagValue1.value - tagValue2.value);
            if (valueDelta == 0) {
                // Both have the same value, tags that were first in the group have higher precedence
                return tagValue1.tag.getGroupOrder() - tagValue2.tag.getGroupOrder();
            }

            return valueDelta;
        }
    }

    public static final AscendingByValue ascendingByValue = new AscendingByValue();

    @Override
    public final void load(StatsRequest request, StatsRequestCallback callback) {
        DetailRequest arg = (DetailRequest) request;
        // The item must be present and also be an OccurrenceWithinEntry; otherwise EMPTY is
        // delivered with no load.
        if (arg.formItem != null && arg.tagGroupItem != null) {
            loadRange(arg.period, arg.date, arg.tagGroupItem, new TagGroupTrendLoader(this, arg, callback));
        } else {
            callback.onSuccess(TagStats.EMPTY);
        }
    }

    @Override
    public final StatsValue createState(Context context, StatsRequest stateRequest) {
        DetailRequest request = (DetailRequest) stateRequest;
        FormItem formItem;

        // Only text and number scales are kept; anything else, including null, is replaced by a
        // sample text scale.
        if (request.formItem instanceof TextScale || request.formItem instanceof NumberScale) {
            formItem = request.formItem;
        } else {
            formItem = AiDish.HEALTH.createEntity(context, ThemeColors.CUSTOM_1, 0).getTextScale();
        }

        // The sample group is written onto the request itself, so it stays there after this call.
        if (request.tagGroup == null) {
            request.tagGroup = PredefinedTagGroup.FOOD.createEntity(context, ThemeColors.CUSTOM_11, 0).getTagGroup();
        }

        // Fixed sample values already in descending order; negatives stay empty and the average is
        // 3.5.
        ArrayList<TagValue> positives = new ArrayList<>();
        positives.add(new TagValue(TagObject.MEAT.createTag(0, context), 3.5f));
        positives.add(new TagValue(TagObject.POTATOES.createTag(0, context), 2.5f));
        positives.add(new TagValue(TagObject.SALAD.createTag(0, context), 2.1f));
        positives.add(new TagValue(TagObject.VEGETABLES.createTag(0, context), 1.5f));
        positives.add(new TagValue(TagObject.FRUITS.createTag(0, context), 0.3f));

        EntityItem entityItem;

        // The entity item follows the requested form item, not the sample scale substituted above
        if (request.formItem instanceof TextScale) {
            entityItem = AiDish.fromPredefinedId(((TextScale)request.formItem).getPredefinedId());
        } else if (request.formItem instanceof NumberScale) {
            entityItem = AiMealType.fromId(((NumberScale)request.formItem).getPredefinedId());
        } else {
            entityItem = AiDish.CUSTOM;
        }

        boolean isTagFirst = request.tagFirst;

        // The colour comes from request.formItem, not the substituted scale, unless request.formItem
        // is null, in which case the substituted scale provides it.
        return new TagStats(!isTagFirst ? formItem : request.tagGroup, isTagFirst ? formItem : request.tagGroup, positives, Collections.emptyList(), 3.5f, entityItem, isTagFirst ? request.tagGroup.getColor() : (request.formItem != null ? request.formItem : formItem).getColor());
    }

    /**
     * Works in three passes: index the group's tags by id, sum and count the extracted values per
     * tag, then turn each tag's average into its distance from the overall average.
     */
    public static TagStats buildTagGroupStats(TagGroupStatsLoader loader, TagGroupWithTags tagGroup, List<DayEntry> dayEntries, FormItem formItem, EntityItem entityItem, ValueExtractor extractor, boolean tagGroupFirst) {
        HashMap<Long, Tag> tagsById = new HashMap<>();

        for (Tag tag : tagGroup.getOrderedTags()) {
            tagsById.put(tag.getId(), tag);
        }

        HashMap<Long, Float> sumsByTagIds = new HashMap<>();
        HashMap<Long, Integer> countsByTagIds = new HashMap<>();

        float grandTotal = 0f;
        int validResults = 0;

        for (DayEntry dayEntry : dayEntries) {
            Float result = extractor.extractValue(dayEntry);

            // An entry whose extractor returns null is left out of the overall average and out of
            // every tag.
            if (result != null) {
                grandTotal += result;
                ++validResults;
                // A tag adds the entry's whole value each time it is listed, and the quantity
                // field is not read.
                TagIdsWithQuantities idsWithQuantities = (TagIdsWithQuantities)dayEntry.getFormValueByTypeAndId(FormEntryType.TAG_GROUP, tagGroup.getId());
                if (idsWithQuantities != null) {
                    for (TagIdWithQuantity idObject : idsWithQuantities.getTagIdWithQuantities()) {
                        long tagId = idObject.getTagId();

                        float previousValue = sumsByTagIds.get(tagId) != null ? sumsByTagIds.get(tagId) : 0;
                        sumsByTagIds.put(tagId, previousValue + result);

                        int previousCount = countsByTagIds.get(tagId) != null ? countsByTagIds.get(tagId) : 0;
                        countsByTagIds.put(tagId, previousCount + 1);
                    }
                }
            }
        }

        // With no usable entries, the average is 0 and both lists stay empty. Example: values 4, 2
        // and 3 give 3; a tag on the 4 and 2 entries also averages 3, a distance of 0, which lands
        // in positives.
        float grandAverage = validResults > 0 ? (grandTotal) / validResults : 0;

        ArrayList<TagValue> positives = new ArrayList();
        ArrayList<TagValue> negatives = new ArrayList();

        // Each tag's value is how far its average lies from the overall average
        for (Map.Entry<Long, Float> entry : sumsByTagIds.entrySet()) {
            Long tagId = entry.getKey();
            Tag tag = tagsById.get(tagId);
            float sum = entry.getValue();
            Integer countObj = countsByTagIds.get(tagId);

            // Ids not among the group's ordered tags are logged and left out of both lists.
            if (tag != null && countObj != null && countObj > 0) {
                float tagAverage = sum / countObj;

                float value = tagAverage - grandAverage;
                if (value >= 0) {
                    positives.add(new TagValue(tag, value));
                } else {
                    negatives.add(new TagValue(tag, value));
                }
            } else {
                com.google.gson.internal.ErrorLogger.log("Tag, count or sum is wrongly calculated. Should not happen!");
            }
        }

        // Positives run from the largest gain down and negatives from the largest drop up, with
        // ties broken by group order.
        Collections.sort(positives, descendingByValue);
        Collections.sort(negatives, ascendingByValue);

        // The colour here always comes from the tag group, whichever item is first.
        return new TagStats(tagGroupFirst ? tagGroup.getTagGroup() : formItem, tagGroupFirst ? formItem : tagGroup.getTagGroup(), positives, negatives, grandAverage, entityItem, tagGroup.getTagGroup().getColor());
    }

    /**
     * Gives the number analysed for one entry, or null to leave that entry out.
     */
    public interface ValueExtractor {
        public Float extractValue(DayEntry dayEntry);
    }
}
