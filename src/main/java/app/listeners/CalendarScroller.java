/*
 * Records every month from the current one back to the given month as pending, then loads entries
 * for the month whose header is nearest the first visible calendar row. When no row is visible or
 * the search finds no header, the current month is loaded.
 */
package app.listeners;

import android.view.KeyEvent;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;
import java.time.YearMonth;
import java.util.HashSet;

import app.callback.PairConsumer;
import app.ui3.CalendarAdapter;
import net.dordaren.view.activities.CalendarActivity;

/**
 * Holds either a CalendarActivity that accept drives or the header view that getRoot returns.
 * accept and getRoot cast root, so each works only with the matching holder.
 */
public final class CalendarScroller implements PairConsumer, ViewBinding {
    public final Object root;

    public CalendarScroller(KeyEvent.Callback callback) {
        root = callback;

    }

    @Override
    public void accept(Object monthObject, Object currentMonthObject) {
        var activity = (CalendarActivity) root;

        var month = (YearMonth) monthObject;
        var currentMonth = (YearMonth) currentMonthObject;

        // Months go from currentMonth down to month inclusive; a month three earlier gives four
        // entries, and a month after currentMonth leaves the set empty.
        activity.pendingMonths = new HashSet<>();
        var pendingMonth = currentMonth;
        while (!pendingMonth.isBefore(month)) {
            activity.pendingMonths.add(pendingMonth);
            pendingMonth = pendingMonth.minusMonths(1);
        }

        var adapter = activity.adapter;
        int position = activity.layoutManager.findFirstVisibleItemPosition();

        // -1 means no item is visible, so the search is skipped and the current month is loaded.
        if (-1 != position) {
            int offset = 0;

            // Searches outward from the first visible position for the nearest month header.
            while (true) {
                int offsetBefore = position - offset;
                int offsetAfter = position + offset;

                if (offsetBefore >= 0
                    && adapter.items.get(offsetBefore) instanceof CalendarAdapter.YearMonthItem yearMonth) {

                    // A header without a month falls back to currentMonth.
                    activity.loadMonthEntries(yearMonth.month != null ? yearMonth.month : currentMonth);

                    return;
                }

                // The search ends once the forward index passes the end of the list.
                if (offsetAfter >= adapter.items.size())
                    break;

                if (adapter.items.get(offsetAfter) instanceof CalendarAdapter.YearMonthItem yearMonth) {
                    activity.loadMonthEntries(yearMonth.month != null ? yearMonth.month : currentMonth);

                    return;
                }

                offset++;
            }
        }

        activity.loadMonthEntries(currentMonth);
    }

    @Override
    public View getRoot() {
        return (RelativeLayout) root;
    }
}
