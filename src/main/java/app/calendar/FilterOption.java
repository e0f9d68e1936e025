/*
 * Contract shared by every calendar filter option. It covers an identity and a preference key,
 * display text, an icon and colors, an availability check that reports through a callback, and a
 * counter factory. Implementations here pass either a usable option or null to that callback.
 * getThemeColor falls back to getColor unless an implementation overrides it.
 */
package app.calendar;

import android.content.Context;
import android.graphics.drawable.Drawable;

import java.util.Set;

import app.callback.ResultListener;
import app.core2.DataRequests;
import counter.CounterFactory;

public interface FilterOption {

    public String getUniqueId();
    public String getSelectedKey();
    public String getName(Context context);
    public String getSubtitle(Context context);
    public Drawable getIcon(Context context);

    public default int getThemeColor(Context context) {
        return getColor(context);
    }

    public int getColor(Context context);

    public void checkAvailability(DataRequests dataRequests, Set<String> resolved, ResultListener<FilterOption> callback);

    public CounterFactory createCounter();

}
