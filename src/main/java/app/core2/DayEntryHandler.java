/*
 * On receiving a day entry, requests weight statistics from the WeightService module, passing a
 * StatsBinding that carries this handler and the entry.
 */
package app.core2;

import app.di2.Modules;

import app.callback.ResultListener;

import net.dordaren.data.entities.DayEntry;
import net.dordaren.data.entities.NumberScale;
import statscards.StatsBinding;

public final class DayEntryHandler implements ResultListener {
    public final DayEntryParent parent;
    public final NumberScale scale;

    public DayEntryHandler(DayEntryParent dayEntryParent, NumberScale numberScale) {
        this.parent = dayEntryParent;
        this.scale = numberScale;
    }

    @Override
    public final void onResult(Object obj) {
        DayEntry dayEntry = (DayEntry) obj;
        // The entry is cast and forwarded without a null check.
        Modules.get(WeightService.class).loadWeightStats(new StatsBinding(this, dayEntry));
    }
}
