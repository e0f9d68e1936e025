/*
 * Calendar filter that marks days holding a daily summary entry. It is offered only while
 * TimeSettings reports enabled. matchDay scans a day's entries and builds a calendar marker in the
 * default theme color for the first daily summary it finds, and days without one get null.
 * Counting goes through a DailySummaryCounter.
 */
package app.calendar;

import android.content.Context;
import android.graphics.drawable.Drawable;

import java.time.LocalDate;
import java.util.Set;

import net.dordaren.R;
import net.dordaren.data.entities.DayEntry;
import net.dordaren.data.entities.MultiDayEntry;

import calendar.entries.DayEntry2;

import app.analytics.ErrorReporter;

import app.callback.ResultListener;
import app.core2.DataRequests;
import app.core2.TimeSettings;
import app.di2.Modules;
import app.util2.ThemeColors;
import graphics.DrawableLoader;
import counter.CounterFactory;

public final class DailySummaryFilter implements ValueFilterOption<Void> {

    @Override
    public void checkAvailability(DataRequests dataRequests, Set<String> resolved, ResultListener<FilterOption> callback)
    {
        // Reports itself when TimeSettings is enabled and null otherwise, so the option is hidden
        // while that setting is off.
        callback.onResult(Modules.get(TimeSettings.class).isEnabled() ? this : null);
    }

    @Override
    public DayEntry2 matchDay(Context context, MultiDayEntry day, Void additionalValue)
    {
        // A day with no entry list counts as having no daily summary and gets null.
        if (day.m_dayEntries != null)
        {
            for (DayEntry entry: day.m_dayEntries)
            {
                if (entry.isDailySummary())
                {
                    LocalDate date = day.m_localDate;
                    int color = getColor(context);
                    // A missing date is reported and replaced with today, so the day still gets a
                    // marker instead of being dropped.
                    if (date == null)
                    {
                        ErrorReporter.report(new RuntimeException("Day number is missing!"));
                        date = LocalDate.now();
                    }
                    DayEntry2 item = new DayEntry2();
                    item.date = date;
                    item.rating = color;
                    // The marker carries the theme color as its rating, the photo flag set and
                    // durationMinutes of -1. The first matching entry ends the scan.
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
        return null;
    }

    @Override
    public String getUniqueId()
    {
        return "daily_summary";
    }
    
    @Override
    public String getSelectedKey()
    {
        return "calendar_daily_summary_selected";
    }

    @Override
    public int getColor(Context context) {
        return context.getColor(ThemeColors.getDefault().colorRes);
    }

    @Override
    public String getName(Context context) {
        return context.getString(R.string.daily_summary);
    }

    @Override
    public String getSubtitle(Context context) {
        return null;
    }

    @Override
    public Drawable getIcon(Context context) {
        return DrawableLoader.getDrawable(R.drawable.ic_64_sunset, context);
    }

    @Override
    public CounterFactory createCounter() {
        return new DailySummaryCounter();
    }

}
