/*
 * Calendar filter for one tag, colored by its tag group's theme color. checkAvailability first
 * loads the tag group, then reloads the tag itself and lets TagLoadCallback decide whether to
 * offer a new filter. matchDay walks each entry's tag groups and their tag-quantity pairs and
 * marks the day on the first occurrence of the tag. TagCounter sums the tag's quantities when
 * counting.
 */
package app.calendar;

import android.content.Context;
import android.graphics.drawable.Drawable;

import java.time.LocalDate;
import java.util.Collection;
import java.util.Set;

import net.dordaren.R;
import net.dordaren.data.entities.DayEntry;
import net.dordaren.data.entities.MultiDayEntry;
import net.dordaren.data.entities.Tag;
import net.dordaren.data.entities.TagGroup;
import net.dordaren.data.entities.TagIdWithQuantity;
import net.dordaren.data.entities.TagIdsWithQuantities;

import calendar.entries.DayEntry2;

import app.analytics.ErrorReporter;
import app.callback.ResultListener;
import app.core2.DataRequests;
import app.util2.ThemeColors;
import counter.CounterFactory;

public final class TagFilter implements ValueFilterOption<Void>
{

    public final Tag tag;
    /**
     * Theme color taken from the tag group when TagLoadCallback builds the filter; getColor
     * resolves its color resource.
     */
    public final ThemeColors color;

    public TagFilter(Tag tag, ThemeColors color) {
        this.tag = tag;
        this.color = color;
    }

    @Override
    public void checkAvailability(DataRequests dataRequests, Set<String> resolved, ResultListener<FilterOption> callback)
    {
        ResultListener<TagGroup> tagGroupLoaded = new ResultListener<>() {
            @Override
            public void onResult(TagGroup result) {
                // The tag load starts only after the group arrives. The group is handed to
                // TagLoadCallback, which reports null if the group or the tag is missing or the
                // tag is inactive.
                dataRequests.loadEntity(Tag.class, tag.getId(), new TagLoadCallback(callback, result));
            }
        };
        dataRequests.loadEntity(TagGroup.class, tag.getTagGroupId(), tagGroupLoaded);
    }

    @Override
    public DayEntry2 matchDay(Context context, MultiDayEntry day, Void additionalValue)
    {
        if (day.m_dayEntries != null)
        {
            for (DayEntry entry : day.m_dayEntries)
            {
                Collection<TagIdsWithQuantities> tagsWithQuantities = entry.getTagsWithQuantities();
                // Null collections at either level are skipped instead of ending the scan, so a
                // day gets null only after every entry has been checked.
                if (tagsWithQuantities == null) continue;
                for (TagIdsWithQuantities idsWithQuantities : tagsWithQuantities)
                {
                    Collection<TagIdWithQuantity> quantities = idsWithQuantities.getTagIdWithQuantities();
                    if (quantities == null) continue;
                    for (TagIdWithQuantity quantity : quantities)
                    {
                        // Matching is by tag id alone, regardless of the quantity or which group
                        // holds the pair.
                        if (quantity.getTagId() == this.tag.getId())
                        {
                            LocalDate date = day.m_localDate;
                            int color = getColor(context);
                            if (date == null)
                            {
                                ErrorReporter.report(new RuntimeException("Day number is missing!"));
                                // A missing date is reported and replaced with today, so the day
                                // still gets a marker.
                                date = LocalDate.now();
                            }
                            DayEntry2 item = new DayEntry2();
                            item.date = date;
                            item.rating = color;
                            item.hasPhotos = true;
                            item.hasNote = false;
                            item.durationMinutes = -1;
                            item.steps = 0;
                            item.isSynced = false;
                            item.isLocked = false;
                            return item;
                        }
                    }
                }
            }
        }
        return null;
    }

    @Override
    public String getUniqueId() {
        // For example, tag id 12 gives "tag_12".
        return "tag_" + this.tag.getId();
    }

    @Override
    public String getSelectedKey()
    {
        return "calendar_tag_selected";
    }

    @Override
    public int getColor(Context context)
    {
        return context.getColor(this.color.colorRes);
    }

    @Override
    public String getName(Context context)
    {
        return this.tag.getName();
    }

    @Override
    public String getSubtitle(Context context)
    {
        return context.getString(R.string.tag);
    }

    @Override
    public Drawable getIcon(Context context)
    {
        // The icon is drawn with the black color resource.
        return this.tag.getTagIconDrawable(context, R.color.black);
    }

    @Override
    public CounterFactory createCounter() {
        return new TagCounter(this);
    }

}
