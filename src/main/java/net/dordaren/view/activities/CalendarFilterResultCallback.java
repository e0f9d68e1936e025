/*
 * Rebuilds the calendar filter list once per-slot counts arrive. Each section's items are preceded
 * by a spacer row, and one more spacer closes the list. The flat list and the counts replace the
 * adapter's data, and the adapter is then notified. A scroll position saved on the activity is
 * applied if it still fits the new list, and is then cleared to -1.
 */
package net.dordaren.view.activities;

import app.ui3.CalendarFilterAdapter;
import app.callback.ResultListener;
import calendar.entries.EntryCollection;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class CalendarFilterResultCallback implements ResultListener {
    public final CalendarFilterLoadCallback parent;
    public final List sections;

    public CalendarFilterResultCallback(CalendarFilterLoadCallback parent, List sections) {
        this.parent = parent;
        this.sections = sections;
    }

    @Override
    public final void onResult(Object value) {
        Map slotCounts = (Map) value;
        // Example: sections with 3 and 2 items give Space, 3 items, Space, 2 items, Space, which
        // is 8 rows. An empty section list gives a single Space.
        List<Object> items = new ArrayList<>();
        for (EntryCollection section : (List<EntryCollection>) sections) {
            items.add(new CalendarFilterAdapter.SpaceItem());
            items.addAll(section.items);
        }
        items.add(new CalendarFilterAdapter.SpaceItem());

        CalendarFilterLoadCallback callback = parent;
        CalendarFilterActivity activity = callback.activity;
        CalendarFilterActivity _this = callback.activity;
        CalendarFilterAdapter adapter = activity.filterAdapter;
        adapter.items = items;
        adapter.highlightCounts = slotCounts;
        adapter.notifyDataSetChanged();
        // A stored position outside 0..size-1, including the reset value -1, is ignored. Resetting
        // afterwards makes the restore happen once only.
        if (_this.scrollPosition >= 0 && _this.scrollPosition < items.size()) {
            _this.layoutManager.scrollToPositionWithOffset(_this.scrollPosition, 0);
        }
        _this.scrollPosition = -1;
    }
}
