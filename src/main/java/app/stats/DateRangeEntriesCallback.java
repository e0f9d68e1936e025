package app.stats;

import android.os.AsyncTask;

import java.time.LocalDate;
import java.util.List;

import net.dordaren.data.entities.Countable;

import app.callback.ResultListener;
import app.util2.BackgroundTasks;
import app.core2.ResultCallbackWrapper;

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
        Countable countable = loader.request.countable;
        // The counter covers oldestDate through today inclusive for the request's countable.
        CountsPerMonthStats.EntryCounter counter = new CountsPerMonthStats.EntryCounter();
        counter.endDate = today;
        counter.startDate = oldestDate;
        counter.entries = list;
        counter.countable = countable;
        // Counting runs on the shared thread pool executor, and its result goes to the wrapper
        // around this callback.
        BackgroundTasks.execute(counter, new ResultCallbackWrapper(this), AsyncTask.THREAD_POOL_EXECUTOR);
    }
}
