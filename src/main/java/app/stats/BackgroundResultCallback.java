/*
 * Receives default tag data, computes a goal list from it off the main thread and passes the
 * result to the outer loader's stats callback.
 */
package app.stats;

import android.os.AsyncTask;

import java.util.concurrent.Executor;

import app.callback.ResultListener;
import app.core2.StatsRequestCallback;
import app.util2.BackgroundTasks;

public final class BackgroundResultCallback implements ResultListener {

  public final TagFrequencyLoader.TagFrequencyResult listener;
  public final TagGroupTrendCallback outer;

  public BackgroundResultCallback(
      TagGroupTrendCallback outer, TagFrequencyLoader.TagFrequencyResult listener) {
    this.outer = outer;
    this.listener = listener;
  }

  @Override
  public final void onResult(Object defaultData) {
    // The calculator is built from this instance and the cast DefaultTagsData; any other result
    // type fails the cast before anything is scheduled on the shared pool.
    Executor executor = AsyncTask.THREAD_POOL_EXECUTOR;
    GoalListCalculator calculator = new GoalListCalculator(this, (TagGroupStats.DefaultTagsData) defaultData);
    StatsRequestCallback callback = this.outer.loader.callback;

    // The result goes straight to the stats callback of the range loader.
    BackgroundTasks.executeAsyncOn(calculator, result -> {
      callback.onSuccess(result);
    }, executor);
  }
}
