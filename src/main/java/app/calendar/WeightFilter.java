/*
 * Calendar filter for weight, always offered as the same instance and counted by a WeightCounter.
 * It is the only filter here whose theme color differs from its own color: getColor gives a fixed
 * purple gradient, while getThemeColor returns the default theme color.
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

public final class WeightFilter implements FilterOption {

    @Override
    public void checkAvailability(DataRequests dataRequests, Set<String> resolved, ResultListener<FilterOption> callback) {
        // No data is loaded, so availability never depends on stored settings.
        callback.onResult(this);
    }

    @Override
    public String getUniqueId()
    {
        return "weight";
    }
    
    @Override
    public String getSelectedKey()
    {
        return "calendar_weight_selected";
    }

    @Override
    public int getColor(Context context) {
        return context.getColor(R.color.predefined_purple_gradient_bottom);
    }

    @Override
    public int getThemeColor(Context context) {
        return context.getColor(ThemeColors.getDefault().colorRes);
    }

    @Override
    public String getName(Context context) {
        return context.getString(R.string.weight);
    }

    @Override
    public String getSubtitle(Context context) {
        return context.getString(R.string.scale);
    }

    @Override
    public Drawable getIcon(Context context) {
        return null;
    }

    @Override
    public CounterFactory createCounter() {
        return new WeightCounter();
    }
}
