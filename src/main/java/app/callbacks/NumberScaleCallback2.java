/*
 * Serves two callbacks on one stored target. accept forwards a scale value and a rounded minimum
 * to a NumberScaleCallback. onFailure reports the exception and completes a RequestBuilderCallback
 * with null.
 */
package app.callbacks;

import app.ai.RequestBuilderCallback;
import app.analytics.ErrorReporter;
import app.callback.PairConsumer;
import com.google.android.gms.tasks.OnFailureListener;

import net.dordaren.data.entities.NumberScale;
import net.dordaren.data.entities.NumberScaleValue;

public final class NumberScaleCallback2 implements PairConsumer, OnFailureListener {
    public final Object target;

    public NumberScaleCallback2(Object obj) {
        this.target = obj;
    }

    @Override
    public void accept(Object obj, Object obj2) {
        NumberScale numberScale = (NumberScale) obj;
        NumberScaleValue numberScaleValue = (NumberScaleValue) obj2;
        ((NumberScaleCallback) this.target).accept(numberScaleValue, numberScale == null ? 1 : Math.round(numberScale.getMinimum()));
    }

    @Override
    public void onFailure(Exception exc) {
        ErrorReporter.report(exc);
        ((RequestBuilderCallback) this.target).onResult(null);
    }
}
