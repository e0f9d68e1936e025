/*
 * Routes a resolved calendar filter to the loader that fits its kind and gives the loaded data to
 * a filter-specific mapper that reports to the original listener. It reads the context, listener,
 * months request and presenter held by FilterRequestCallback, then branches on the filter's
 * runtime type: all entries, value option, drinks, weight or goal. Any other type is only logged,
 * and the listener is not called for it.
 */
package app.core2;

import java.time.LocalDate;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import net.dordaren.data.entities.MultiDayEntry;

import android.content.Context;

import java.time.YearMonth;
import java.util.HashSet;
import java.util.List;

import app.callback.ResultListener;
import app.calendar.AllEntriesFilter;
import app.calendar.DrinksFilter;
import app.calendar.FilterOption;
import app.calendar.GoalFilter;
import app.calendar.ValueFilterOption;
import app.calendar.WeightFilter;
import app.di2.Modules;

import calendar.entries.MonthsRequest;

import com.google.gson.internal.ErrorLogger;

public final class TagFilterDispatcher implements ResultListener {
    public final TagFilterPresenter.FilterRequestCallback owner;

    public TagFilterDispatcher(TagFilterPresenter.FilterRequestCallback filterRequestCallback) {
        this.owner = filterRequestCallback;
    }

    @Override
    public final void onResult(Object filterObj) {
        FilterOption filter = (FilterOption) filterObj;
        TagFilterPresenter.FilterRequestCallback callback = owner;
        Context context = callback.context;
        ResultListener resultListener = callback.callback;
        MonthsRequest request = callback.request;
        TagFilterPresenter presenter = callback.presenter;
        // The branches are checked in order with instanceof, so a filter that matches several
        // types takes the first matching branch.
        if (filter instanceof AllEntriesFilter) {
            MonthDayMapper dayMapper = new MonthDayMapper((AllEntriesFilter) filter, context, resultListener);
            // Only the dates matter here: each month's entries become the set of days that have one.
            presenter.getDataService().loadMultiDayEntriesByMonth(request.months, entriesByMonth -> {
                // Example: two entries on the 3rd and one on the 5th of a month give that month
                // the set of the 3rd and the 5th, since duplicates collapse in the HashSet.
                Map<YearMonth, Set<LocalDate>> daysByMonth = new HashMap<>();
                for (Map.Entry<YearMonth, List<MultiDayEntry>> monthEntries : entriesByMonth.entrySet()) {
                    Set<LocalDate> days = new HashSet<>();
                    for (MultiDayEntry multiDayEntry : monthEntries.getValue()) {
                        days.add(multiDayEntry.m_localDate);
                    }
                    // A month whose entry list is empty still gets an empty set.
                    daysByMonth.put(monthEntries.getKey(), days);
                }
                dayMapper.onResult(daysByMonth);
            });
        } else if (filter instanceof ValueFilterOption) {
            // Value filters get the raw per-month entries, mapped by MonthEntriesMapper.
            presenter.getDataService().loadMultiDayEntriesByMonth(request.months, new MonthEntriesMapper((ValueFilterOption) filter, context, resultListener));
        } else if (filter instanceof DrinksFilter) {
            // Drink filters go through DrinkService.saveDrinkEntries with the requested months;
            // the chart callback gets the presenter, the filter, the context and the listener.
            Modules.get(DrinkService.class).saveDrinkEntries(request.months, new WaterChartLoadCallback(presenter, (DrinksFilter) filter, context, resultListener));
        } else if (filter instanceof WeightFilter) {
            List<YearMonth> months = request.months;
            int i = TagFilterPresenter.DEFAULT_INDEX;
            // monthsSet keeps only the requested months while allMonths also gets each month's
            // predecessor; for example, March and April load February, March and April.
            // processItemSet receives the wider set and TagMapCallback the requested one.
            HashSet<YearMonth> monthsSet = new HashSet<>(months);
            HashSet<YearMonth> allMonths = new HashSet<>(monthsSet);
            // Also loading the month before each requested month
            for (YearMonth month : monthsSet) {
                allMonths.add(month.minusMonths(1L));
            }
            presenter.getDataService().processItemSet(allMonths, new TagMapCallback(presenter, monthsSet, (WeightFilter) filter, context, resultListener));
        } else if (filter instanceof GoalFilter) {
            int i2 = TagFilterPresenter.DEFAULT_INDEX;
            // Goal filters use the same per-month loader, mapped by GoalCalendarCallback.
            presenter.getDataService().loadMultiDayEntriesByMonth(request.months, new GoalCalendarCallback((GoalFilter) filter, context, resultListener));
        } else {
            // The listener is not called here.
            ErrorLogger.log("Unknown type of filter detected!");
        }
    }
}
