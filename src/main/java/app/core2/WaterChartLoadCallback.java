/*
 * Receives a map of drink entries, then asks the water settings module for goal progress. A
 * WaterEntriesCallback then joins both, reading this object's context and callback.
 */
package app.core2;

import android.content.Context;

import java.util.Map;

import app.di2.Modules;

import app.callback.ResultListener;

import app.calendar.DrinksFilter;

public final class WaterChartLoadCallback implements ResultListener
{
    public final DrinksFilter filter;
    public final Context context;
    public final ResultListener callback;

    public WaterChartLoadCallback(TagFilterPresenter presenter, DrinksFilter filter, Context context, ResultListener callback)
    {
        this.filter = filter;
        this.context = context;
        this.callback = callback;
    }

    @Override
    public final void onResult(Object result)
    {
        Map input = (Map) result;
        // The map is handed on with this object, so the next step reaches the context and final
        // callback through it.
        Modules.get(ReminderSettingsView.class).loadEntries(new WaterEntriesCallback(this, input));
    }
}
