/*
 * Tells a grid layout how many of its seven columns each calendar adapter item takes, reading the
 * item type from the activity's adapter at layout time.
 */
package app.listeners;

import androidx.recyclerview.widget.GridLayoutManager;

import net.dordaren.view.activities.CalendarActivity;

public final class CalendarSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    public final CalendarActivity activity;

    public CalendarSpanSizeLookup(CalendarActivity calendarActivity) {
        activity = calendarActivity;
    }

    // Items of view type 0 span the whole 7-column row.
    @Override
    public final int getSpanSize(int i2) {
        if (activity.adapter.getItemViewType(i2) == 0) {
            return 7;
        }
        // Every other item type takes a single column, so seven of them fill one row.
        return 1;
    }
}
