/*
 * Turns grouped drink entries into a calendar month index in which each day carries the share of
 * the water target reached. Entries are grouped by date, each day's volumes are summed, and the
 * sum becomes a clamped percentage stored in a DayEntry2. Days are then filed under their
 * YearMonth. This happens only when the goal progress reports isAboveGoal, and the parent's
 * callback then receives the finished index once. Otherwise only a log line is written and the
 * callback is never called.
 */
package app.core2;

import android.content.Context;

import java.time.LocalDate;
import java.time.YearMonth;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import calendar.entries.DayEntry2;
import calendar.entries.MonthlyEntryIndex;

import app.di2.Pair2;

import net.dordaren.R;
import net.dordaren.data.entities.DrinkEntry;
import net.dordaren.data.entities.GoalProgress;

import app.util2.DrinkStats;

import app.callback.ResultListener;

import app.analytics.ErrorReporter;

public final class WaterEntriesCallback implements ResultListener
{
    public final WaterChartLoadCallback parent;
    public final Map entries;

    public WaterEntriesCallback(WaterChartLoadCallback parent, Map entries)
    {
        this.parent = parent;
        this.entries = entries;
    }

    @Override
    public final void onResult(Object result)
    {
        GoalProgress waterTrackingGoal = (GoalProgress) result;
        // If this is false, the parent's callback is never called.
        if(waterTrackingGoal.isAboveGoal)
        {
            MonthlyEntryIndex monthlyEntryIndex = new MonthlyEntryIndex();
            // The preferred amount is the goal's value and is the denominator of every percentage
            // below.
            float preferredWaterAmount = waterTrackingGoal.value;

            // Each outer entry is grouped on its own. A date found in two groups produces two day
            // items, and the later one overwrites the first in the month map.
            for(Map.Entry<?, List<DrinkEntry>> entry : ((Map<?, List<DrinkEntry>>) this.entries).entrySet())
            {
                Map<LocalDate, List<DrinkEntry>> entriesByDay = new HashMap<>();

                for(DrinkEntry drinkEntry : entry.getValue())
                {
                    // Grouping uses getDate as the key. A null date forms its own group, and that
                    // group is handled further down.
                    List<DrinkEntry> entries = entriesByDay.get(drinkEntry.getDate());
                    if(entries == null)
                    {
                        entries = new ArrayList<>();
                        entriesByDay.put(drinkEntry.getDate(), entries);
                    }
                    entries.add(drinkEntry);
                }

                for(Map.Entry<LocalDate, List<DrinkEntry>> dayEntry : entriesByDay.entrySet())
                {
                    Pair2 stats = DrinkStats.sumVolumes(dayEntry.getValue());
                    Context context = this.parent.context;
                    LocalDate date = dayEntry.getKey();
                    // The first element of the pair is taken as the summed volume of that day's
                    // entries.
                    float volume = (Float) stats.first;
                    int color = context.getColor(R.color.predefined_blue_gradient_bottom);
                    // share of the preferred amount, clamped to 0..100
                    int percentage = Math.max(0, Math.min(100, Math.round(volume * 100.0F / preferredWaterAmount)));
                    // A missing date is reported and replaced with today, so that YearMonth.from
                    // below has a value.
                    if(date == null)
                    {
                        ErrorReporter.report(new RuntimeException("Day number is missing!"));
                        date = LocalDate.now();
                    }

                    // The share is drawn as the ring around the day, in the water colour.
                    DayEntry2 dayItem = new DayEntry2();
                    dayItem.date = date;
                    // The rating field carries the colour int, not a mood value.
                    dayItem.rating = color;
                    dayItem.hasPhotos = false;
                    dayItem.hasNote = false;
                    dayItem.durationMinutes = percentage;
                    dayItem.steps = 0;
                    dayItem.isSynced = false;
                    dayItem.isLocked = false;

                    // Days are filed by YearMonth, and a month's map is created the first time one
                    // of its days appears.
                    YearMonth month = YearMonth.from(date);
                    HashMap entriesByMonth = monthlyEntryIndex.entriesByMonth;
                    Map entriesOfMonth = (Map) entriesByMonth.get(month);
                    if(entriesOfMonth == null)
                    {
                        entriesOfMonth = new HashMap<>();
                        entriesByMonth.put(month, entriesOfMonth);
                    }
                    entriesOfMonth.put(date, dayItem);
                }
            }

            // The whole index is delivered in one call after every group has been processed.
            this.parent.callback.onResult(monthlyEntryIndex);
        }
        else
        {
            com.google.gson.internal.ErrorLogger.log("Water tracking is disabled. Should not happen!");
        }
    }
}
