/*
 * Calendar filter for drinks, with a fixed blue gradient color, a localized name and the scale
 * subtitle. Whether it is offered depends on goal progress loaded through ReminderSettingsView,
 * and counting goes through a DrinksCounter.
 */
package app.calendar;

import android.content.Context;
import android.graphics.drawable.Drawable;

import java.util.Set;

import net.dordaren.R;
import net.dordaren.data.entities.GoalProgress;

import app.callback.ResultListener;
import app.core2.DataRequests;
import app.core2.ReminderSettingsView;
import app.di2.Modules;
import counter.CounterFactory;

public final class DrinksFilter implements FilterOption {

    @Override
    public void checkAvailability(DataRequests dataRequests, Set<String> resolved, ResultListener<FilterOption> callback)
    {
        // Availability is decided inside the loadEntries callback, so the caller's callback fires
        // only once that result arrives. It gets this instance when the progress is above its goal
        // and null otherwise.
        Modules.get(ReminderSettingsView.class).loadEntries(new ResultListener<>() {
            @Override
            public void onResult(GoalProgress result) {
                callback.onResult(result.isAboveGoal ? DrinksFilter.this : null);
            }
        });
    }

    @Override
    public String getUniqueId()
    {
        return "drinks";
    }
    
    @Override
    public String getSelectedKey()
    {
        return "calendar_filter_drinks_selected";
    }

    @Override
    public int getColor(Context context) {
        return context.getColor(R.color.predefined_blue_gradient_bottom);
    }

    @Override
    public String getName(Context context) {
        return context.getString(R.string.object_drinks);
    }

    @Override
    public String getSubtitle(Context context) {
        // Shares the scale subtitle with the weight and number scale filters.
        return context.getString(R.string.scale);
    }

    @Override
    public Drawable getIcon(Context context) {
        return null;
    }

    @Override
    public CounterFactory createCounter() {
        return new DrinksCounter();
    }
}
