/*
 * Presents a TagGroupWithTags as a calendar filter option that is matched through form values
 * rather than tag ids. matchDay marks a day when any of its entries holds a form value whose
 * unique id equals the group's unique id. checkAvailability reports null for options already
 * listed in existingCalendarAnswers. Otherwise it reloads the group, so TagGroupWithTagsCallback
 * can drop an inactive one. createCounter returns TagGroupCounter2, which sums tag quantities by
 * group id. Display text and colour come from the group and from string resources, and no icon is
 * supplied.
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
import net.dordaren.data.entities.FormValue;
import net.dordaren.data.entities.MultiDayEntry;
import net.dordaren.data.entities.TagGroupWithTags;

public final class TagGroupWithTagsItem implements ValueFilterOption<Void> {

    public final TagGroupWithTags tagGroupWithTags;

    public TagGroupWithTagsItem(TagGroupWithTags tagGroupWithTags) {
        this.tagGroupWithTags = tagGroupWithTags;
    }

    @Override
    public String getUniqueId() {
        return tagGroupWithTags.getUniqueId();
    }

    @Override
    public String getName(@NonNull Context context) {
        return tagGroupWithTags.getName();
    }

    @Override
    public int getColor(@NonNull Context context) {
        return context.getColor(tagGroupWithTags.getColor().colorRes);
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
        // The unique id is read once before the loops and compared with equals on each form
        // value's id.
        String uniqueId = tagGroupWithTags.getUniqueId();
        HashSet<DayEntry> entries = multiDayEntry.m_dayEntries;
        if (entries != null) {
            for (DayEntry entry : entries) {
                // Entries without form values are skipped. The first matching value in any entry
                // ends the search, because the returned day depends only on the date and the group
                // colour.
                if (entry.getFormValues() != null) {
                    for (FormValue formValue : entry.getFormValues()) {
                        if (formValue.getUniqueId().equals(uniqueId)) {
                            LocalDate date = multiDayEntry.m_localDate;
                            int color = getColor(context);
                            // Fall back to today when the day has no date
                            if (date == null) {
                                // The missing date is reported, but the day is still returned,
                                // dated today.
                                ErrorReporter.report(new RuntimeException("Day number is missing!"));
                                date = LocalDate.now();
                            }
                            DayEntry2 day = new DayEntry2();
                            day.date = date;
                            // The colour int goes into rating and hasPhotos is set to true.
                            // durationMinutes stays -1, so no percentage is carried.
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
            }
        }
        return null;
    }

    @Override
    public void checkAvailability(DataRequests dataRequests, Set<String> existingCalendarAnswers, ResultListener<FilterOption> r) {
        // If the set already holds this group's unique id, r receives null right away, on the
        // calling thread, and no load is started.
        if (!existingCalendarAnswers.contains(tagGroupWithTags.getUniqueId())) {
            ResultListener callback = new TagGroupWithTagsCallback(r);
            dataRequests.loadEntity(TagGroupWithTags.class, tagGroupWithTags.getId(), callback);
        } else {
            r.onResult(null);
        }
    }

    @NonNull
    @Override
    public CounterFactory createCounter() {
        // Counting goes by group id and tag quantities, not by the form values that matchDay
        // inspects.
        return new TagGroupCounter2(this);
    }

    @NonNull
    @Override
    public String getSelectedKey() {
        return "calendar_tag_group_selected";
    }
}
