/*
 * Compares two flat calendar item lists for DiffUtil. Weekday labels match by full equality, days
 * by date and month headers by month alone, so a header whose flags or color change stays the same
 * item with changed contents, which areContentsTheSame detects through full equals.
 */
package app.ui3;

import androidx.recyclerview.widget.DiffUtil;

import java.util.ArrayList;

import calendar.entries.DayEntry2;

public final class CalendarDiffCallback extends DiffUtil.Callback {
    public ArrayList newItems;
    public ArrayList oldItems;

    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        return oldItems.get(oldItemPosition).equals(this.newItems.get(newItemPosition));
    }

    @Override
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        Object oldItem_Y_M = this.oldItems.get(oldItemPosition);
        Object newItem_Y_M = this.newItems.get(newItemPosition);

        boolean result;
        if((oldItem_Y_M instanceof CalendarAdapter.WeekdayItem) && (newItem_Y_M instanceof CalendarAdapter.WeekdayItem)) {
            result = oldItem_Y_M.equals(newItem_Y_M);
        }
        else if((oldItem_Y_M instanceof DayEntry2) && (newItem_Y_M instanceof DayEntry2)) {
            // A day keeps its identity across data changes as long as its date is equal.
            result = ((DayEntry2) oldItem_Y_M).date.equals(((DayEntry2) newItem_Y_M).date);
        }
        else if ((oldItem_Y_M instanceof CalendarAdapter.YearMonthItem) && (newItem_Y_M instanceof CalendarAdapter.YearMonthItem)) {
            result = ((CalendarAdapter.YearMonthItem) oldItem_Y_M).month.equals(((CalendarAdapter.YearMonthItem) newItem_Y_M).month);
        }
        else {
            // EmptyItem does not override equals, so two empty cells match only when they are the
            // same instance; mixed kinds also end here.
            result = oldItem_Y_M.equals(newItem_Y_M);
        }

        return result;
    }

    @Override
    public int getNewListSize() {
        return newItems.size();
    }

    @Override
    public int getOldListSize() {
        return oldItems.size();
    }
}
