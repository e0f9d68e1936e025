/*
 * Scores how often each candidate tag appears on days related to the days that have reference
 * entries, using the request's relative-day mode. For each tag it gathers the in-range entries
 * that carry the tag, counts the tag's distinct dates that hit a reference date, and turns the
 * hits into a score. Tags with a positive score are sorted and returned with the request tag and
 * the reference entry count; with no scored tag, only the tag and mode are returned.
 */
package app.stats;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

import app.callback.Loader;
import net.dordaren.data.entities.DateRange;
import net.dordaren.data.entities.DayEntry;
import net.dordaren.data.entities.RelativeDay;
import net.dordaren.data.entities.Tag;
import net.dordaren.data.entities.TagIdWithQuantity;
import net.dordaren.data.entities.TagIdsWithQuantities;
import net.dordaren.data.entities.TagWithQuantity;
import net.dordaren.data.entities.TagWithQuantityAndProbability;

public final class TagCorrelation implements Loader {

    public final TagFoodsLoader.TagFoodsParams request;
    public final ArrayList tags;
    public final List entries;
    public final List dayEntries;
    public final DateRange range;

    public TagCorrelation(TagGroupResultHandler2 list, TagFoodsLoader.TagFoodsParams tagFoodsParams, ArrayList arrayList, List list2, List collection, DateRange dateRange) {
        this.request = tagFoodsParams;
        this.tags = arrayList;
        this.dayEntries = list2;
        this.entries = collection;
        this.range = dateRange;
    }

    @Override // app.callback.Loader
    public final Object load() {
        int i;
        RelativeDay relativeDay = this.request.mode;
        Tag tag = this.request.tag;
        List list = this.dayEntries;
        ArrayList arrayList = new ArrayList();
        // A null reference list counts as no days, and entries without a date are left out of the
        // date set.
        if (list != null) {
            for (DayEntry dayEntry : (List<DayEntry>) list) {
                LocalDate localDate = dayEntry.getLocalDate();
                if (localDate != null) {
                    arrayList.add(localDate);
                }
            }
        }
        HashSet hashSet = new HashSet(arrayList);
        // size counts distinct reference dates, while size2 counts all reference entries,
        // duplicates and undated ones included.
        int size = hashSet.size();
        int size2 = list != null ? list.size() : 0;
        ArrayList arrayList2 = new ArrayList();
        HashMap hashMap = new HashMap();
        // With no reference dates no tag is scored, which also keeps the division by size below
        // from dividing by zero.
        if (size > 0) {
            Iterator it = this.tags.iterator();
            while (it.hasNext()) {
                Tag tag2 = (Tag) it.next();
                ArrayList arrayList3 = new ArrayList();
                List collection = this.entries;
                if (collection != null) {
                    for (DayEntry dayEntry2 : (List<DayEntry>) collection) {
                        LocalDate localDate2 = dayEntry2.getLocalDate();
                        if (this.range.isWithin(localDate2)) {
                            Collection<TagIdsWithQuantities> tagsWithQuantities = dayEntry2.getTagsWithQuantities();
                            if (tagsWithQuantities != null) {
                                Iterator it2 = tagsWithQuantities.iterator();
                                groups:
                                while (it2.hasNext()) {
                                    Collection<TagIdWithQuantity> tagIdWithQuantities = ((TagIdsWithQuantities) it2.next()).getTagIdWithQuantities();
                                    if (tagIdWithQuantities != null) {
                                        Iterator<TagIdWithQuantity> it3 = tagIdWithQuantities.iterator();
                                        while (it3.hasNext()) {
                                            if (it3.next().getTagId() == tag2.getId()) {
                                                arrayList3.add(dayEntry2);
                                                // The labelled break adds each entry only once, even
                                                // when the tag appears in several of its groups.
                                                break groups;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                ArrayList arrayList4 = new ArrayList();
                Iterator it4 = arrayList3.iterator();
                while (it4.hasNext()) {
                    LocalDate localDate3 = ((DayEntry) it4.next()).getLocalDate();
                    if (localDate3 != null) {
                        arrayList4.add(localDate3);
                    }
                }
                HashSet hashSet2 = new HashSet(arrayList4);
                int size3 = arrayList3.size();
                int size4 = hashSet2.size();
                Iterator it5 = hashSet2.iterator();
                int i2 = 0;
                while (it5.hasNext()) {
                    LocalDate localDate4 = (LocalDate) it5.next();
                    // DAY_BEFORE looks for a reference entry on the following day, SAME_DAY on the
                    // same day and DAY_AFTER on the previous day.
                    if ((RelativeDay.DAY_BEFORE.equals(relativeDay) && hashSet.contains(localDate4.plusDays(1L))) || ((RelativeDay.SAME_DAY.equals(relativeDay) && hashSet.contains(localDate4)) || (RelativeDay.DAY_AFTER.equals(relativeDay) && hashSet.contains(localDate4.minusDays(1L))))) {
                        i2++;
                    }
                }
                // share of the tag's days that hit, scaled by hits relative to all days with entries
                float f = 0.0f;
                if (size4 != 0) {
                    float f2 = i2;
                    // For example, a tag on 4 distinct days with 2 hits and 5 reference days
                    // scores (2/4)*2/5 = 0.2.
                    f = ((f2 / size4) * f2) / size;
                }
                // Tags with no hits score 0 and are dropped, but their hit count is still recorded
                // in the map.
                if (f > 0.0f) {
                    arrayList2.add(new TagWithQuantityAndProbability(tag2, size3, f));
                }
                hashMap.put(tag2, i2);
            }
        }
        i = size2;
        // Sorted by the first two keys in descending order, with ties broken by the third key in
        // ascending order.
        Collections.sort(arrayList2, Comparator.comparing(new DrinkEntryValueGetter()).thenComparing(new DrinkEntryCountGetter()).reversed().thenComparing(new EntryIdMapper()));
        if (!arrayList2.isEmpty()) {
            // The request tag is paired with the total reference entry count, not the distinct
            // date count.
            return new TagFoodsLoader.TagFoodsResult(new TagWithQuantity(i, tag), arrayList2, relativeDay, hashMap);
        }
        return new TagFoodsLoader.TagFoodsResult(tag, relativeDay);
    }
}
