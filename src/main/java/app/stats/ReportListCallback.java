/*
 * Computes meal streak progress off the main thread. The loaded entries, the state date, the
 * stored entries and the TimeSettings flag go into MealStreakCalculator. The resulting
 * MealsProgress is reported as a success to the request callback.
 */
package app.stats;

import android.os.AsyncTask;

import java.time.LocalDate;
import java.util.List;

import app.callback.ResultListener;
import app.core2.StatsRequestCallback;
import app.core2.TimeSettings;
import app.di2.Modules;
import app.util2.BackgroundTasks;

public final class ReportListCallback implements ResultListener {
    public final TagGroupsCallback callback;
    public final List entries;

    public ReportListCallback(TagGroupsCallback tagGroupsCallback, List list) {
        this.callback = tagGroupsCallback;
        this.entries = list;
    }

    @Override
    public final void onResult(Object obj) {
        List originalEntries = (List) obj;
        // The flag is read once, when this result arrives, and passed to the calculator as a fixed
        // value.
        boolean includeFuture = Modules.get(TimeSettings.class).isEnabled();
        TagGroupsCallback tagGroupsCallback = this.callback;
        LocalDate date = tagGroupsCallback.state.date;
        StatsRequestCallback requestCallback = tagGroupsCallback.callback;
        ResultListener<MealsChartLoader.MealsProgress> listener = result -> requestCallback.onSuccess(result);
        // THREAD_POOL_EXECUTOR lets several such calculations run at the same time instead of one
        // after another.
        BackgroundTasks.executeAsyncOn(new MealStreakCalculator(originalEntries, date, this.entries, includeFuture),
                                       listener,
                AsyncTask.THREAD_POOL_EXECUTOR);
    }
}
