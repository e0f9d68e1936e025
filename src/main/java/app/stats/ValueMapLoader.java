/*
 * Receives a threshold and a value map as a pair. When the map is present, it runs an
 * ActionCallbacks task over the stored range on AsyncTask.THREAD_POOL_EXECUTOR, and
 * ValueMapCallback turns the task's list of dates into chart data. A null map is reported through
 * the logger and nothing is run; a null threshold is allowed and passed on.
 */
package app.stats;

import android.os.AsyncTask;

import java.util.Map;

import net.dordaren.data.entities.DateRange;

import app.callback.PairConsumer;
import app.core2.StatsRequestCallback;
import app.listeners.ActionCallbacks;
import app.util2.BackgroundTasks;

public final class ValueMapLoader implements PairConsumer {
    public final ChartLoader parent;
    public final DateRange range;
    public final boolean includeEmpty;
    public final StatsRequestCallback logger;

    public ValueMapLoader(
            ChartLoader parent,
            DateRange range,
            boolean includeEmpty,
            StatsRequestCallback logger) {
        this.parent = parent;
        this.range = range;
        this.includeEmpty = includeEmpty;
        this.logger = logger;
    }

    @Override
    public void accept(Object obj1, Object obj2) {
        Float threshold = (Float) obj1;
        Map data = (Map) obj2;

        if (data != null) {
            BackgroundTasks.executeAsyncOn(
                    new ActionCallbacks(5, range),
                    new ValueMapCallback(this, data, threshold),
                    AsyncTask.THREAD_POOL_EXECUTOR);
        } else {
            this.logger.onError("Values map is null. Should not happen!");
        }
    }
}
