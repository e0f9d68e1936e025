/*
 * One listener class serves two uses, chosen by kind: kind 0 passes the result to a
 * StatsRequestCallback as a TagFoodsResult, and any other kind refreshes a CompressionSizeLogger
 * and ignores the result.
 */
package app.stats;

import app.callback.ResultListener;
import app.core2.StatsRequestCallback;
import app.photo2.CompressionSizeLogger;

public final class SwitchCallback implements ResultListener {

    @Override // app.callback.ResultListener
    public final void onResult(Object obj2) {
        // The target's type must match kind, or the cast fails.
        switch (kind) {
            case 0:
                ((StatsRequestCallback)target).onSuccess((TagFoodsLoader.TagFoodsResult) obj2);
                break;
            default:
                ((CompressionSizeLogger)target).refresh();
                break;
        }
    }

    public final int kind;
    public final Object target;

    public SwitchCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }
}
