package app.stats;

import android.os.AsyncTask;

import java.util.List;

import app.callback.ResultListener;
import app.core2.StatsRequestCallback;
import app.listeners.MultiActionListener;
import app.util2.BackgroundTasks;
import net.dordaren.data.entities.DateRange;

/**
 * Receives the drink entries of the range, grouped by day, and lists every day of the range in the
 * background, so that DrinkCaloriesBarLoader can give days without drinks a zero bar.
 */
public final class WeekRangeCallback2 implements ResultListener {
    public final DateRange range;
    public final StatsRequestCallback callback;

    public WeekRangeCallback2(DateRange range, StatsRequestCallback callback) {
        this.range = range;
        this.callback = callback;
    }

    @Override
    public final void onResult(Object drinkDays) {
        BackgroundTasks.executeAsyncOn(new MultiActionListener(3, this.range), new DrinkCaloriesBarLoader(this, (List) drinkDays), AsyncTask.THREAD_POOL_EXECUTOR);
    }
}
