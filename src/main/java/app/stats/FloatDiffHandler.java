/*
 * Reports a scale trend card result from the handler's stored average, adding a change against the
 * baseline only when the Boolean result is TRUE.
 */
package app.stats;

import app.callback.ResultListener;

public final class FloatDiffHandler implements ResultListener {

    public final AverageFloatCallback handler;
    public final Float baseline;

    public FloatDiffHandler(AverageFloatCallback handler, Float baseline) {
        this.handler = handler;
        this.baseline = baseline;
    }

    @Override
    public void onResult(Object obj) {
        Boolean bool = (Boolean) obj;
        Float f = handler.value;
        DateRangeCallback3 card = handler.parentTask.parentTask;
        float f1 = 0.0f;
        if (f == null) {
            f = 0.0f;
        }
        Float f2 = null;
        // A null average or baseline counts as 0, so 72.5 against 70 gives 2.5; FALSE or null
        // leaves the change null.
        if (Boolean.TRUE.equals(bool)) {
            Float f3 = baseline;
            if (f3 != null) {
                f1 = f3;
            }
            f2 = f - f1;
        }
        card.callback.onSuccess(new app.stats.ScaleTrendCard.ScaleTrendResult(f, f2, card.resultCallback.includeAll));
    }
}
