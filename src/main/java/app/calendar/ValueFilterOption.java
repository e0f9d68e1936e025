/*
 * Filter options that mark individual days. summarize can compute one value over the filtered days
 * for matchDay's additionalValue, and by default it returns null. matchDay returns a calendar
 * marker for a day, or null.
 */
package app.calendar;

import android.content.Context;

import java.util.List;

import net.dordaren.data.entities.MultiDayEntry;

import calendar.entries.DayEntry2;

public interface ValueFilterOption<TAdditionalValue> extends FilterOption {

    public DayEntry2 matchDay(Context context, MultiDayEntry day, TAdditionalValue additionalValue);

    public default TAdditionalValue summarize(List<MultiDayEntry> filteredEntries) {
        return null;
    }
}
