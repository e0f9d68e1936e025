/*
 * Calendar filter for one meal time, held in the mutable mealTime field. checkAvailability hides
 * it while TimeSettings is disabled or no meal time is set, and otherwise hands back a copy whose
 * meal time is normalized. matchDay compares each non-summary entry's normalized meal time with
 * that value and marks the day on the first match. MealTimeCounter applies the same test when
 * counting.
 */
package app.calendar;

import android.content.Context;
import android.graphics.drawable.Drawable;

import java.time.LocalDate;
import java.util.Set;

import net.dordaren.R;
import net.dordaren.data.entities.DayEntry;

import calendar.entries.DayEntry2;
import net.dordaren.data.entities.MultiDayEntry;

import app.analytics.ErrorReporter;
import app.callback.ResultListener;
import app.core2.DataRequests;
import app.core2.TimeSettings;
import app.di2.Modules;
import app.store.DateTimeValue;
import app.util2.ThemeColors;
import graphics.DrawableLoader;
import counter.CounterFactory;

public final class MealTimeFilter implements ValueFilterOption<Void>
{

    /**
     * Must be set before getUniqueId, getName or getIcon are called, because they read it without
     * a null check. checkAvailability treats null as unavailable.
     */
    public DateTimeValue mealTime;

    @Override
    public void checkAvailability(DataRequests dataRequests, Set<String> resolved, ResultListener<FilterOption> callback)
    {
        if (!Modules.get(TimeSettings.class).isEnabled() || (this.mealTime == null))
        {
            callback.onResult(null);
            return;
        }
        // The copy is reported instead of this instance, so that matchDay compares normalized
        // values on both sides.
        MealTimeFilter copy = new MealTimeFilter();
        copy.mealTime = this.mealTime.normalize();
        callback.onResult(copy);
    }

    @Override
    public DayEntry2 matchDay(Context context, MultiDayEntry multiDayEntry, Void additionalValue)
    {
        if (multiDayEntry.m_dayEntries != null)
        {
            for (DayEntry entry : multiDayEntry.m_dayEntries)
            {
                // Daily summary entries never match a meal time.
                if (entry.isDailySummary()) continue;
                DateTimeValue mealTime = entry.getMealTime();
                if (mealTime.normalize().equals(this.mealTime))
                {
                    LocalDate date = multiDayEntry.m_localDate;
                    int color = getColor(context);
                    // A missing date is reported and replaced with today, so the day still gets a
                    // marker.
                    if (date == null)
                    {
                        ErrorReporter.report(new RuntimeException("Day number is missing!"));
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
        return null;
    }

    @Override
    public String getUniqueId()
    {
        // Main meals keep their own name, while every other meal time maps to the single id
        // "meal_time_SNACK".
        return "meal_time_" + (mealTime.isMainMeal()? mealTime.name() : "SNACK");
    }
    
    @Override
    public String getSelectedKey()
    {
        return "calendar_meal_time_selected";
    }

    @Override
    public int getColor(Context context)
    {
        return context.getColor(ThemeColors.getDefault().colorRes);
    }

    @Override
    public String getName(Context context)
    {
        return mealTime.getName(context);
    }

    @Override
    public String getSubtitle(Context context)
    {
        return context.getString(R.string.meal_times);
    }

    @Override
    public Drawable getIcon(Context context)
    {
        return DrawableLoader.getDrawable(mealTime.getIconRes(), context);
    }

    @Override
    public CounterFactory createCounter() {
        return new MealTimeCounter(this);
    }
}
