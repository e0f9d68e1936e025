/*
 * Offers a day choice under a select-day header, with three items in fixed order: today,
 * yesterday, and an entry that opens a calendar. The dates for the first two come from
 * DateRangeState.
 */
package app.navigation;

import java.time.LocalDate;
import java.util.ArrayList;

import net.dordaren.R;

import app.ui.state.BaseState;
import app.ui.state.DateRangeState;

import app.util2.DateFormats;

public class DaySelectionSheet extends ItemSelectorFragment<LocalDate, DateRangeState> {
    @Override
    public final SelectorHeader createHeader() {
        return new SelectorHeader(getString(R.string.select_day), 0);
    }

    @Override
    public final ArrayList<SheetItem<LocalDate>> createItems(BaseState state) {
        // The cast is unchecked, so the state must be a DateRangeState, matching
        // getViewModelClass.
        DateRangeState dateState = (DateRangeState) state;
        ArrayList<SheetItem<LocalDate>> items = new ArrayList<>();

        LocalDate today = dateState.today;
        String todayTitle = getString(R.string.today);
        // The subtitle shows today's weekday and short date, while the title shows the localized
        // today label.
        String todaySubtitle = DateFormats.formatWeekdayShortDate(dateState.today);
        SheetItem<LocalDate> todayItem = new SheetItem<>(0);
        todayItem.value = today;
        todayItem.title = todayTitle;
        todayItem.titleRes = 0;
        todayItem.description = todaySubtitle;
        todayItem.badge = 0;
        todayItem.iconRes = 0;
        todayItem.gradientTopRes = 0;
        todayItem.gradientBottomRes = 0;
        todayItem.enabled = false;
        todayItem.locked = false;
        todayItem.textColorRes = 0;
        // Today is always the first item, so it sits at index 0.
        items.add(todayItem);

        LocalDate yesterday = dateState.yesterday;
        String yesterdayTitle = getString(R.string.yesterday);
        // Uses the same date format as the today subtitle, applied to the state's yesterday value.
        String yesterdaySubtitle = DateFormats.formatWeekdayShortDate(dateState.yesterday);
        SheetItem<LocalDate> yesterdayItem = new SheetItem<>(0);
        yesterdayItem.value = yesterday;
        yesterdayItem.title = yesterdayTitle;
        yesterdayItem.titleRes = 0;
        yesterdayItem.description = yesterdaySubtitle;
        yesterdayItem.badge = 0;
        yesterdayItem.iconRes = 0;
        yesterdayItem.gradientTopRes = 0;
        yesterdayItem.gradientBottomRes = 0;
        yesterdayItem.enabled = false;
        yesterdayItem.locked = false;
        yesterdayItem.textColorRes = 0;
        items.add(yesterdayItem);

        String calendarTitle = getString(R.string.open_calendar);
        SheetItem<LocalDate> calendarItem = new SheetItem<>(0);
        // Unlike the two day items, this one carries no date value and no description.
        calendarItem.value = null;
        calendarItem.title = calendarTitle;
        calendarItem.titleRes = 0;
        calendarItem.description = null;
        calendarItem.badge = 0;
        calendarItem.iconRes = 0;
        calendarItem.gradientTopRes = 0;
        calendarItem.gradientBottomRes = 0;
        calendarItem.enabled = false;
        calendarItem.locked = false;
        calendarItem.textColorRes = 0;
        items.add(calendarItem);

        // The list always holds exactly three items.
        return items;
    }

    @Override
    public final Class<DateRangeState> getViewModelClass() {
        return DateRangeState.class;
    }
}
