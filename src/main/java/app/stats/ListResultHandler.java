/*
 * Takes a loaded list and hands a MultiActionListener task for the owner's source range to
 * BackgroundTasks.executeAsyncOn with AsyncTask's thread pool executor; WaterChartCallback gets
 * this handler and the list.
 */
package app.stats;

import android.os.AsyncTask;

import app.callback.ResultListener;
import app.listeners.MultiActionListener;
import app.util2.BackgroundTasks;
import java.util.List;

import net.dordaren.data.entities.DateRange;
import net.dordaren.data.entities.GoalProgress;

public final class ListResultHandler implements ResultListener {
    public final MultiStepCallback owner;
    public final GoalProgress callback;

    public ListResultHandler(MultiStepCallback presenterCallback, GoalProgress requestCallback) {
        this.owner = presenterCallback;
        this.callback = requestCallback;
    }

    @Override
    public final void onResult(Object obj) {
        List list = (List) obj;
        // The owner's source must be a DateRange, or the cast throws ClassCastException.
        BackgroundTasks.executeAsyncOn(new MultiActionListener(3, (DateRange) this.owner.source), new WaterChartCallback(this, list), AsyncTask.THREAD_POOL_EXECUTOR);
    }
}
