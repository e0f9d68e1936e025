/*
 * Runs the second step of the scale statistics for a date range. On receiving a list, it loads the
 * entries between the request's range bounds and hands them, together with that list, to
 * ScaleEntriesCallback.
 */
package app.core2;

import java.util.List;

import app.callback.ResultListener;
import app.di2.Modules;

import net.dordaren.data.entities.DateRange;
import net.dordaren.data.entities.NumberScale;

public final class ScaleRangeCallback implements ResultListener {
    public final    NumberScale scale;
    public final    ScaleStatsCalculator.RangeRequest request;

    public ScaleRangeCallback(ScaleStatsCalculator.RangeRequest request, NumberScale scale) {
        this.request = request;
        this.scale = scale;
    }

    @Override
    public final void onResult(Object obj) {
        // The received list is passed on unchanged for the next step to combine with the loaded
        // entries.
        List list = (List) obj;
        EntriesModule entriesModule = Modules.get(EntriesModule.class);
        DateRange dateRange = this.request.val$a;
        entriesModule.loadEntriesBetween(dateRange.getFrom(), dateRange.getTo(), new ScaleEntriesCallback(this, list));
    }

}
