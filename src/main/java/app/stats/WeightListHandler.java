/*
 * When a list result arrives, it requests every WeightEntry entity from the data layer. A
 * ResultDispatcher4 created with 1, this handler and the first list receives them, so both lists
 * reach the next step together.
 */
package app.stats;

import java.util.List;

import net.dordaren.data.entities.WeightEntry;

import app.callback.ResultListener;
import app.core2.StatsRequestCallback;
import app.listeners.ResultDispatcher4;

public final class WeightListHandler implements ResultListener {
    public final StatsRequestCallback callback;

    public WeightListHandler(CalendarCountsStats calendarCountsStats, StatsRequestCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onResult(Object result) {
        // The result must be a List; it is not read here, only passed on to the dispatcher.
        final List entries = (List) result;
        RequestHandler.dataRequests().loadEntities(WeightEntry.class,
                new ResultDispatcher4(1, this, entries));
    }
}
