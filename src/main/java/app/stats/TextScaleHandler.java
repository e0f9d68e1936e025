/*
 * Receives the loaded entries for one text scale and counts them against the scale's values on the
 * AsyncTask thread pool; ColoredResultHandler gets this handler back to reach its owner and text
 * scale.
 */
package app.stats;

import android.os.AsyncTask;

import java.util.List;
import java.util.concurrent.Executor;

import app.callback.ResultListener;
import app.util2.BackgroundTasks;
import net.dordaren.data.entities.TextScaleWithValues;

public final class TextScaleHandler implements ResultListener {

    public final TextScaleDateRangeListener owner;
    public final TextScaleWithValues textScale;

    public TextScaleHandler(TextScaleDateRangeListener owner, TextScaleWithValues textScale) {
        this.owner = owner;
        this.textScale = textScale;
    }

    @Override
    public void onResult(Object obj) {
        List entries = (List) obj;
        TextScaleDistributionLoader.TextScaleDistributionCounter counter = new TextScaleDistributionLoader.TextScaleDistributionCounter();
        // The counter reads its entries and values from fields, so both are set before it is
        // queued.
        counter.entries = entries;
        counter.values = textScale;
        Executor executor = AsyncTask.THREAD_POOL_EXECUTOR;
        BackgroundTasks.executeAsyncOn(counter, new ColoredResultHandler(this), executor);
    }
}
