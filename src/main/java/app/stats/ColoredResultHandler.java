/*
 * Turns a finished text-scale distribution count into the request's result, pairing the counts and
 * their maximum with the requested scale's colour and the parent's text scale, and reports it to
 * the owning listener.
 */
package app.stats;

import app.callback.ResultListener;

public final class ColoredResultHandler implements ResultListener {

    public final TextScaleHandler parent;

    public ColoredResultHandler(TextScaleHandler parent) {
        this.parent = parent;
    }

    @Override
    public void onResult(Object obj) {
        TextScaleDistributionLoader.DistributionCounts counts = (TextScaleDistributionLoader.DistributionCounts) obj;
        TextScaleDateRangeListener listener = parent.owner;
        listener.resultListener.onSuccess(new TextScaleDistributionLoader.TextScaleDistributionResult(counts.counts, counts.maxCount, listener.requestParams.textScale.getColor(), parent.textScale));
    }
}
