/*
 * Calendar filter for a number scale, aggregated per day as either a sum or an average.
 * checkAvailability reloads the scale by id and offers a new filter around it while the scale is
 * active. summarize finds the largest daily value among the filtered days. matchDay receives that
 * maximum as additionalValue and turns each day's own value into a 0 to 100 bar length stored in
 * durationMinutes. Counting uses a FormValueCounter over this filter's scale.
 */
package app.calendar;

import android.content.Context;
import android.graphics.drawable.Drawable;

import java.time.LocalDate;
import java.util.List;
import java.util.Set;

import net.dordaren.R;
import net.dordaren.data.entities.MultiDayEntry;
import net.dordaren.data.entities.NumberScale;

import calendar.entries.DayEntry2;

import app.analytics.ErrorReporter;
import app.callback.ResultListener;
import app.core2.DataRequests;
import app.stats2.AggregationType;
import app.store.EatingPaceItem;
import counter.CounterFactory;

public final class NumberScaleFilter implements ValueFilterOption<Float> {

    public final NumberScale scale;

    public final AggregationType calculation;

    public NumberScaleFilter(NumberScale scale, AggregationType calculation) {
        this.scale = scale;
        this.calculation = calculation;
    }

    @Override
    public void checkAvailability(DataRequests dataRequests, Set<String> resolved, ResultListener<FilterOption> callback)
    {
        // A scale whose unique id is already in the resolved set is reported as unavailable
        // without being loaded.
        if (resolved.contains(scale.getUniqueId()))
        {
            callback.onResult(null);
            return;
        }
        ResultListener<NumberScale> l = new ResultListener<>() {
            @Override
            public void onResult(NumberScale result) {
                if (result == null || !result.isActive()) {
                    callback.onResult(null);
                    return;
                }
                // The freshly loaded scale replaces the held one, while the aggregation type
                // carries over.
                callback.onResult(new NumberScaleFilter(result, calculation));
            }
        };
        dataRequests.loadEntity(NumberScale.class, scale.getId(), l);
    }

    @Override
    public DayEntry2 matchDay(Context context, MultiDayEntry day, Float additionalValue)
    {
        Float myValue;
        // Any calculation other than SUM uses the daily average.
        if (AggregationType.SUM.equals(calculation))
            myValue = day.getSumNumberScaleValue(scale);
        else
            myValue = day.getAverageNumberScaleValue(scale);
        // A day without a value for the scale, or a range with no maximum, gets no marker.
        if ((myValue == null) || (additionalValue == null))
            return null;
        // Share of the largest value in the range, clamped to 0..100
        int durationMinutes = Math.max(0, Math.min(100, Math.round((myValue * 100f) / additionalValue)));
        LocalDate date = day.m_localDate;
        int color = context.getColor(scale.getColor().colorRes);
        if (date == null)
        {
            ErrorReporter.report(new RuntimeException("Day number is missing!"));
            date = LocalDate.now();
        }
        DayEntry2 item = new DayEntry2();
        item.date = date;
        item.rating = color;
        item.hasPhotos = false;
        item.hasNote = false;
        item.durationMinutes = durationMinutes;
        item.steps = 0;
        item.isSynced = false;
        item.isLocked = false;
        return item;
    }

    @Override
    public String getUniqueId()
    {
        return scale.getUniqueId();
    }
    
    @Override
    public String getSelectedKey()
    {
        // Any calculation other than SUM shares the average key.
        if (AggregationType.SUM.equals(calculation))
            return "calendar_number_scale_sum_selected";
        else
            return "calendar_number_scale_avg_selected";
    }

    @Override
    public int getColor(Context context)
    {
        return context.getColor(scale.getColor().colorRes);
    }

    @Override
    public String getName(Context context)
    {
        String prefix = scale.getName() + ": ";
        if (AggregationType.AVERAGE.equals(calculation))
            return EatingPaceItem.builderOf(prefix).append(context.getString(R.string.average)).toString();
        else if (AggregationType.SUM.equals(calculation))
            return EatingPaceItem.builderOf(prefix).append(context.getString(R.string.sum)).toString();
        // Types other than AVERAGE and SUM are logged, and the name falls back to the bare "name:
        // " prefix.
        com.google.gson.internal.ErrorLogger.log("Unsupported calculation type detected!");
        return prefix;
    }

    @Override
    public String getSubtitle(Context context)
    {
        return context.getString(R.string.scale);
    }

    @Override
    public Drawable getIcon(Context context)
    {
        return null;
    }

    @Override
    public Float summarize(List<MultiDayEntry> filteredEntries)
    {
        Float maxValue = null;
        for (MultiDayEntry entry: filteredEntries)
        {
            Float value;
            if (AggregationType.SUM.equals(calculation))
                value = entry.getSumNumberScaleValue(scale);
            else
                value = entry.getAverageNumberScaleValue(scale);
            // Null values are skipped. An empty list, or one with no values, returns null, and
            // then matchDay returns null for every day. For example, the values 4, null and 9 give
            // 9.
            if ((value != null) && ((maxValue == null) || (value > maxValue)))
                maxValue = value;
        }
        return maxValue;
    }

    @Override
    public CounterFactory createCounter() {
        return new FormValueCounter(this);
    }
}
