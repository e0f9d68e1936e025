/*
 * Takes the day entries loaded between the oldest entry date and the request's end date. It sets
 * up a per-month counter over them with the request's count entity and runs it in the background.
 * The counts and total are then wrapped with the request's color and delivered to the request's
 * listener.
 */
package app.stats;

import android.os.AsyncTask;

import java.time.LocalDate;
import java.util.List;

import net.dordaren.data.entities.DayEntryCountable;

import app.callback.ResultListener;
import app.util2.BackgroundTasks;

public final class DateRangeEntriesCallback implements ResultListener {
    public final LocalDate today;
    public final LocalDate oldestDate;
    public final OldestEntryCallback loader;

    public DateRangeEntriesCallback(OldestEntryCallback loader, LocalDate today, LocalDate oldestDate) {
        this.loader = loader;
        this.today = today;
        this.oldestDate = oldestDate;
    }

    @Override
    public final void onResult(Object o) {
        List list = (List) o;
        DayEntryCountable countable = loader.request.countEntity;
        CountsPerMonthStats.CountsPerMonthCalculator counter = new CountsPerMonthStats.CountsPerMonthCalculator();
        // The counter's bounds are the same two dates the entries were loaded between, so it
        // covers exactly the loaded span.
        counter.toDate = today;
        counter.fromDate = oldestDate;
        counter.entries = list;
        counter.countAssociation = countable;
        // Counting runs on the shared thread pool executor; the counts go to the request's
        // listener in the request's color.
        BackgroundTasks.executeAsyncOn(counter, result -> {
            CountsPerMonthStats.CountsPerMonthResult counts = (CountsPerMonthStats.CountsPerMonthResult) result;
            loader.listener.onSuccess(new CountsPerMonthStats.CountsPerMonthData(loader.request.color, counts.countsByMonth, counts.total));
        }, AsyncTask.THREAD_POOL_EXECUTOR);
    }
}
