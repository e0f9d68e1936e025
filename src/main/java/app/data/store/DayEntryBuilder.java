/*
 * Holds one day entry's row data and related records as public fields and turns them into a
 * DayEntry. toDayEntry first resolves the two timestamps and caches each OffsetDateTime on the
 * builder. It then merges four kinds of values into one HashSet: tags grouped by tag group, text
 * scale value ids, text field values and number scale values. Asset references and ingredient
 * records go into lists of their own. Because the times are cached, changing the millisecond
 * fields after the first call does not change them.
 */
package app.data.store;

import java.time.Instant;
import java.time.OffsetDateTime;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import net.dordaren.data.entities.DayEntry;
import net.dordaren.data.entities.Ingredient;
import net.dordaren.data.entities.NumberScaleValue;
import net.dordaren.data.entities.TagIdWithQuantity;
import net.dordaren.data.entities.TagIdsWithQuantities;
import net.dordaren.data.entities.TextFieldValue;
import net.dordaren.data.entities.TextScaleValueId;

public final class DayEntryBuilder {
    public long id;
    public long createdAtMillis;
    public long createdAtWithOffsetMillis;
    /**
     * getCreatedAt reads this as milliseconds: MILLISECONDS.toSeconds turns 3,600,000 into 3600,
     * an offset of +01:00, and any part under a second is dropped.
     */
    public int createdAtOffsetSeconds;
    /**
     * toDayEntry reads this the same way for createdAtWithOffset; the long is narrowed to int only
     * after the division to seconds.
     */
    public long createdAtWithOffsetSeconds;
    public boolean isSpecial;
    public ArrayList<ScaleHolder> tagIds;
    public ArrayList<EntryTextScaleRef> textScaleValues;
    /**
     * toDayEntry groups these by tag.tagGroupId. Unlike the other lists it is iterated without a
     * null check, so it must be set before that call.
     */
    public ArrayList<TagWithIndex> drinkEntries;
    public ArrayList<DrinkRecord2> textFieldValues;
    public ArrayList<WeightSummary> numberScaleValues;
    public String note;
    public ArrayList<EntryItem> ingredients;
    public float weight;
    public boolean isPinned;
    
    // Lazily built from the millisecond timestamps and offsets
    public OffsetDateTime createdAt;
    public OffsetDateTime createdAtWithOffset;
    
    public final OffsetDateTime getCreatedAt() {
        if (createdAt == null) {
            // ZoneOffset.ofTotalSeconds throws DateTimeException for offsets beyond ±18 hours, so
            // the stored offset must stay within that range; the same holds for
            // createdAtWithOffset.
            createdAt = Instant.ofEpochMilli(createdAtMillis).atOffset(
                ZoneOffset.ofTotalSeconds((int) TimeUnit.MILLISECONDS.toSeconds(createdAtOffsetSeconds))
            );
        }
        return createdAt;
    }

    public final DayEntry toDayEntry() {
        // Going through getCreatedAt also caches createdAt, so later calls reuse the same
        // instance.
        OffsetDateTime createdAtTime = this.getCreatedAt();
        if (createdAtWithOffset == null) {
            createdAtWithOffset = Instant.ofEpochMilli(createdAtWithOffsetMillis).atOffset(
                ZoneOffset.ofTotalSeconds((int) TimeUnit.MILLISECONDS.toSeconds(createdAtWithOffsetSeconds))
            );
        }
        OffsetDateTime createdAtWithOffsetTime = createdAtWithOffset;
        // The four kinds of values are mixed in this one set, and their insertion order is not
        // kept.
        HashSet values = new HashSet();
        new ArrayList();
        new ArrayList();
        long entryId = this.id;
        HashMap tagsByGroup = new HashMap();

        // Buckets each tag under its group id. Example: tags 5 (group 2, quantity 1), 7 (group 2,
        // quantity 3) and 9 (group 4, quantity 1) give group 2 → [5×1, 7×3] and group 4 → [9×1].
        // Within a group, tags keep their list order.
        Iterator tagIterator = this.drinkEntries.iterator();
        while (tagIterator.hasNext()) {
            TagWithIndex tagWithQuantity = (TagWithIndex) tagIterator.next();
            long groupId = tagWithQuantity.tag.tagGroupId;
            List groupTags = (List) tagsByGroup.get(groupId);
            if (groupTags == null) {
                groupTags = new ArrayList();
                tagsByGroup.put(groupId, groupTags);
            }
            groupTags.add(new TagIdWithQuantity(tagWithQuantity.tag.id, tagWithQuantity.quantity));
        }
        
        // Yields one TagIdsWithQuantities per group; groups come out in HashMap order, not in the
        // order their tags were first seen.
        ArrayList groupedTags = new ArrayList();
        Set entries = tagsByGroup.entrySet();
        if (entries != null) {
            Iterator entryIterator = entries.iterator();
            while (entryIterator.hasNext()) {
                Map.Entry entry = (Map.Entry) entryIterator.next();
                long groupKey = (Long) entry.getKey();
                groupedTags.add(new TagIdsWithQuantities(groupKey, (List) entry.getValue()));
            }
        }
        values.addAll(groupedTags);

        ArrayList scaleValueIds = new ArrayList();
        ArrayList scaleRefs = this.textScaleValues;
        if (scaleRefs != null) {
            Iterator scaleIterator = scaleRefs.iterator();
            while (scaleIterator.hasNext()) {
                EntryTextScaleRef scaleRef = (EntryTextScaleRef) scaleIterator.next();
                TextScaleValueEntity scaleValue = scaleRef.textScaleValue;
                // Only the referenced value's id and its scale id are kept; the rest of the
                // TextScaleValueEntity is not carried over.
                scaleValueIds.add(new TextScaleValueId(scaleValue.valueId, scaleValue.textScaleId));
            }
        }
        values.addAll(scaleValueIds);

        ArrayList fieldValues = new ArrayList();
        ArrayList fieldRecords = this.textFieldValues;
        if (fieldRecords != null) {
            Iterator fieldIterator = fieldRecords.iterator();
            while (fieldIterator.hasNext()) {
                DrinkRecord2 fieldRecord = (DrinkRecord2) fieldIterator.next();
                fieldValues.add(new TextFieldValue(fieldRecord.textFieldId, fieldRecord.text));
            }
        }
        values.addAll(fieldValues);

        ArrayList numberValues = new ArrayList();
        ArrayList numberRecords = this.numberScaleValues;
        if (numberRecords != null) {
            Iterator numberIterator = numberRecords.iterator();
            while (numberIterator.hasNext()) {
                WeightSummary numberRecord = (WeightSummary) numberIterator.next();
                numberValues.add(new NumberScaleValue(numberRecord.numberScaleId, Float.valueOf(numberRecord.value)));
            }
        }
        values.addAll(numberValues);

        Collection itemRefs = this.tagIds;
        ArrayList linkedItems = new ArrayList();
        if (itemRefs != null) {
            // tagIds holds the entry's assets, each turned into an Asset.
            for (ScaleHolder itemRef : (Collection<ScaleHolder>) itemRefs) {
                linkedItems.add(itemRef.scale.toAsset());
            }
        }

        ArrayList ingredientRecords = this.ingredients;
        ArrayList ingredientList = new ArrayList();
        if (ingredientRecords != null) {
            Iterator ingredientIterator = ingredientRecords.iterator();
            while (ingredientIterator.hasNext()) {
                EntryItem record = (EntryItem) ingredientIterator.next();
                // The seven fields are passed in constructor order, and swapping two of the same
                // type would still compile but store them in the wrong slots.
                ingredientList.add(new Ingredient(record.name, record.weight, record.healthScore, record.carbs, record.fats, record.proteins, record.calories));
            }
        }
        
        // A null textScaleValues, textFieldValues, numberScaleValues, tagIds or ingredients gives
        // no values or an empty list rather than an error.
        return new DayEntry(entryId, createdAtTime, createdAtWithOffsetTime, values, this.isSpecial, linkedItems, this.note, ingredientList, this.weight, this.isPinned);
    }
}
