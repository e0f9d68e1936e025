/*
 * Renders a goal's calendar around one selected date in two asynchronous steps. bindGoal stores
 * the goal and date and settles which month is visible. It then asks goalLoader for the goal's
 * success weeks. When those arrive, it asks dataSource for that month's entries under the goal's
 * filter. It hands them, the week values and an Owner describing the reachable range to
 * CalendarMonthCallback. visibleMonth outlives a single bind, so a rebind keeps the month the user
 * was on while it stays reachable.
 */
package app.ui4;

import android.content.Context;

import app.calendar.GoalFilter;
import app.callback.ResultListener;
import app.ui3.CalendarAdapter;
import app.core2.DataRequests;
import app.core2.UiNavigator;
import app.goals.GoalSuccessWeek;
import app.goals2.GoalBadge;
import app.core2.FirstDayOfWeekSettings;
import app.util2.DateFormats;

import calendar.entries.MonthsRequest;

import toolbar.ToolbarBinding;

import java.time.LocalDate;
import java.time.YearMonth;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public final class GoalDateBinder {
    public ToolbarBinding dateFormatter;
    public LocalDate selectedDate;
    public GoalBadge goal;
    public FirstDayOfWeekSettings repository;
    public Context context;
    public DataRequests goalLoader;
    /**
     * Month currently on screen; null until the first bind, and reset by bindGoal whenever it
     * falls outside the reachable range.
     */
    public YearMonth visibleMonth;
    public UiNavigator dataSource;
    public CalendarAdapter navigator;

    /**
     * What one bind hands to the month it renders: the binder, the goal, today, the goal's filter
     * (its colour is resolved before the days are built) and the range of months the arrows may
     * reach, from rangeStart to rangeEnd.
     */
    public static final class Owner {
        public final GoalDateBinder outer;
        public final GoalBadge goalHolder;
        public final LocalDate today;
        public final GoalFilter marker;
        public final YearMonth rangeStart;
        public final YearMonth rangeEnd;

        public Owner(GoalDateBinder outer, GoalBadge goalHolder, LocalDate today, GoalFilter marker, YearMonth rangeStart, YearMonth rangeEnd) {
            this.outer = outer;
            this.goalHolder = goalHolder;
            this.today = today;
            this.marker = marker;
            this.rangeStart = rangeStart;
            this.rangeEnd = rangeEnd;
        }
    }

    public final void bindGoal(final GoalBadge goalBadge, final LocalDate localDate) {
        this.goal = goalBadge;
        this.selectedDate = localDate;
        final YearMonth month = YearMonth.from(localDate);

        // Lower bound of the reachable months, taken through DateFormats.minYearMonth from the
        // selected date's month and the month the goal started in.
        final YearMonth minValue = DateFormats.minYearMonth(new YearMonth[]{
            month,
                YearMonth.from(goalBadge.getGoal().getStartDate())
        });

        if (this.visibleMonth != null) {
            // The stored month survives only inside minValue to month, both ends included. With
            // the bound two months back, a stored month one month back is kept, while a stored
            // month after the selected date's month is replaced by it.
            if (!this.visibleMonth.isBefore(minValue) && !this.visibleMonth.isAfter(month)) {
                // The current month is still within range, keep it
            } else {
                this.visibleMonth = month;
            }
        } else {
            this.visibleMonth = month;
        }

        // Captured before the load starts, so the callback renders the month chosen by this bind
        // even if visibleMonth changes while the weeks are loading.
        final List visibleMonths = Collections.singletonList(this.visibleMonth);
        final GoalFilter filter = new GoalFilter(goalBadge);
        this.goalLoader.loadSuccessWeeks(goalBadge.getGoal(), new ResultListener() {
            @Override
            public final void onResult(final Object obj) {
                // A null result counts as no success weeks. Each week adds its m_isoWeekYear
                // value, and the HashSet built below drops repeats.
                final Collection weeks = (Set) obj;
                final ArrayList result = new ArrayList();
                if (weeks != null) {
                    final Iterator iter = weeks.iterator();
                    while (iter.hasNext()) {
                        final GoalSuccessWeek week = (GoalSuccessWeek) iter.next();
                        result.add(week.m_isoWeekYear);
                    }
                }

                final Set activeDates = new HashSet(result);
                final GoalDateBinder owner = GoalDateBinder.this;
                final UiNavigator navigator = owner.dataSource;
                final Context context = owner.context;
                final UiNavigator dataSource = navigator;
                final List dates = visibleMonths;
                final GoalFilter goalFilter = filter;
                final MonthsRequest request = new MonthsRequest(dates, goalFilter);
                // Owner receives localDate as today and minValue and month as rangeStart and
                // rangeEnd, so the arrow range ends at the selected date's month.
                final ResultListener listener = new CalendarMonthCallback(new Owner(owner, goalBadge, localDate, goalFilter, minValue, month), (HashSet) activeDates);
                dataSource.loadEntryFor(context, request, listener);
            }
        });
    }
}
