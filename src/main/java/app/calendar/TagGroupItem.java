/*
 * Presents one TagGroup as a calendar filter option that colours the days on which the group
 * occurs. The name and colour come from the wrapped group, the subtitle comes from a string
 * resource, and no icon is supplied. matchDay turns a MultiDayEntry into a marked DayEntry2, or
 * null when there is no match. checkAvailability reloads the group by id and lets TagGroupCallback
 * hand back a fresh item, or null. Counting is delegated to TagGroupCounter.
 */
package app.calendar;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.time.LocalDate;
import java.util.HashSet;
import java.util.Set;

import app.analytics.ErrorReporter;
import app.callback.ResultListener;
import app.core2.DataRequests;
import counter.CounterFactory;
import calendar.entries.DayEntry2;
import net.dordaren.R;
import net.dordaren.data.entities.DayEntry;
import net.dordaren.data.entities.MultiDayEntry;
import net.dordaren.data.entities.TagGroup;
import net.dordaren.data.entities.TagGroupWithTags;

public final class TagGroupItem implements ValueFilterOption<Void> {

    public final TagGroup tagGroup;

    public TagGroupItem(TagGroup tagGroup) {
        this.tagGroup = tagGroup;
    }

    @Override
    public String getUniqueId() {
        // A group with id 7 yields "tag_group_7".
        return "tag_group_" + tagGroup.getId();
    }

    @Override
    public String getName(@NonNull Context context) {
        return tagGroup.getName();
    }

    @Override
    public int getColor(@NonNull Context context) {
        return context.getColor(tagGroup.getColor().colorRes);
    }

    @Override
    public String getSubtitle(@NonNull Context context) {
        return context.getString(R.string.group);
    }

    @Override
    public Drawable getIcon(@NonNull Context context) {
        return null;
    }

    @Override
    public DayEntry2 matchDay(Context context, MultiDayEntry multiDayEntry, @Nullable Void additionalData) {
        // The first entry in which the group occurs decides the match. The returned day uses only
        // the day's date and the group colour, so HashSet iteration order does not change the
        // result. A null or empty set gives null.
        HashSet<DayEntry> entries = multiDayEntry.m_dayEntries;
        if (entries != null) {
            for (DayEntry dayEntry : entries) {
                if (tagGroup.isOccurredWithinEntry(dayEntry)) {
                    LocalDate date = multiDayEntry.m_localDate;
                    int color = getColor(context);
                    // Fall back to today when the day has no date
                    if (date == null) {
                        ErrorReporter.report(new RuntimeException("Day number is missing!"));
                        date = LocalDate.now();
                    }
                    DayEntry2 day = new DayEntry2();
                    day.date = date;
                    // The rating slot carries the resolved colour int. hasPhotos is set to true
                    // and durationMinutes stays -1, so no percentage travels with this day.
                    day.rating = color;
                    day.hasPhotos = true;
                    day.hasNote = false;
                    day.durationMinutes = -1;
                    day.steps = 0;
                    day.isSynced = false;
                    day.isLocked = false;
                    return day;
                }
            }
        }
        return null;
    }

    @Override
    public void checkAvailability(DataRequests dataRequests, Set<String> existingCalendarAnswers, ResultListener<FilterOption> r) {
        // existingCalendarAnswers is not consulted here, so the group is reloaded by id on every
        // call. The callback reports null when the load yields null or an inactive group.
        ResultListener callback = new TagGroupCallback(r);
        dataRequests.loadEntity(TagGroupWithTags.class, tagGroup.getId(), callback);
    }

    @NonNull
    @Override
    public CounterFactory createCounter() {
        return new TagGroupCounter(this);
    }

    @NonNull
    @Override
    public String getSelectedKey() {
        // TagGroupWithTagsItem returns the same key, so both kinds of group option share one
        // selection key.
        return "calendar_tag_group_selected";
    }
}
