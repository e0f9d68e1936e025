/*
 * Defines the calendar filter option that covers all entries, with a fixed identifier and
 * preference key, the default theme color and a localized name. It is always offered, has no
 * subtitle or icon, and hands out an AllEntriesCounter as its counter.
 */
package app.calendar;

import android.content.Context;
import android.graphics.drawable.Drawable;

import java.util.Set;

import net.dordaren.R;

import app.callback.ResultListener;
import app.core2.DataRequests;
import app.util2.ThemeColors;
import counter.CounterFactory;

public final class AllEntriesFilter implements FilterOption {

    @Override
    public void checkAvailability(DataRequests dataRequests, Set<String> resolved, ResultListener<FilterOption> callback) {
        // Always available: the same instance is reported back without using the data requests or
        // the resolved set.
        callback.onResult(this);
    }

    @Override
    public String getUniqueId()
    {
        return "all_entries";
    }
    
    @Override
    public String getSelectedKey()
    {
        return "calendar_filter_all_entries_selected";
    }

    @Override
    public int getColor(Context context) {
        return context.getColor(ThemeColors.getDefault().colorRes);
    }

    @Override
    public String getName(Context context) {
        return context.getString(R.string.all_entries);
    }

    @Override
    public String getSubtitle(Context context) {
        return null;
    }

    @Override
    public Drawable getIcon(Context context) {
        return null;
    }

    @Override
    public CounterFactory createCounter() {
        return new AllEntriesCounter();
    }
}
