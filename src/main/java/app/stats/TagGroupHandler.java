/*
 * Receives a date, which may be null, and decides whether tag group statistics need loading. When
 * they do, the day entries of the current range are loaded for the tag group and passed to a
 * ListResultCallback2 holding this handler. Otherwise the callback gets a DefaultTagsData with an
 * empty list straight away. The previous range and the group with its tags stay in fields for use
 * beyond this method.
 */
package app.stats;

import java.time.LocalDate;
import java.util.Collections;

import net.dordaren.data.entities.DateRange;
import net.dordaren.data.entities.OccurrenceWithinEntry;
import net.dordaren.data.entities.TagGroup;
import net.dordaren.data.entities.TagGroupWithTags;

import app.callback.ResultListener;
import app.core2.StatsRequestCallback;

public final class TagGroupHandler implements ResultListener {
    public final TagGroupStats owner;
    public final DateRange range;
    public final OccurrenceWithinEntry tagGroup;
    public final DateRange previousRange;
    public final TagGroupWithTags tagGroupWithTags;
    public final StatsRequestCallback callback;

    public TagGroupHandler(
            TagGroupStats owner,
            DateRange range,
            TagGroup tagGroup,
            DateRange previousRange,
            TagGroupWithTags tagGroupWithTags,
            StatsRequestCallback callback) {
        this.owner = owner;
        this.range = range;
        // The TagGroup parameter is stored in a field typed as OccurrenceWithinEntry, which is the
        // type the entry query below takes.
        this.tagGroup = tagGroup;
        this.previousRange = previousRange;
        this.tagGroupWithTags = tagGroupWithTags;
        this.callback = callback;
    }

    @Override
    public final void onResult(final Object result) {
        final TagGroupStats.DefaultTagsData defaultTagsData;
        LocalDate date = (LocalDate) result;
        // Entries are loaded only when a date exists and lies on or before the range end; a null date,
        // or one after the end, reports an empty result at once.
        if (date != null && !date.isAfter(this.range.getTo())) {
            // A date equal to the range end still loads, because isAfter is false for equal dates;
            // the query covers this.range only.
            ListResultCallback2 resultCallback = new ListResultCallback2(0, this);
            this.owner.getClass();
            RequestHandler.dataRequests().loadDayEntriesInRange(this.range.getFrom(), this.range.getTo(), this.tagGroup, resultCallback);
        } else {
            // The no-data case is reported through onSuccess with an empty list, not through an
            // error.
            defaultTagsData = new TagGroupStats.DefaultTagsData(Collections.EMPTY_LIST);
            this.callback.onSuccess(defaultTagsData);
        }
    }
}
