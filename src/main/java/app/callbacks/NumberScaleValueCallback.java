/*
 * Receives a loaded number scale and passes the consumer both the scale and its value. The value
 * is the form value whose unique id equals the scale's, or the scale's empty value when no form
 * value matches.
 */
package app.callbacks;

import app.callback.PairConsumer;
import app.callback.ResultListener;

import java.util.Iterator;
import java.util.List;

import net.dordaren.data.entities.FormValue;
import net.dordaren.data.entities.NumberScale;
import net.dordaren.data.entities.NumberScaleValue;

public final class NumberScaleValueCallback implements ResultListener {

    /**
     * A null values list is allowed; it behaves like a list with no match.
     */
    public NumberScaleValueCallback(List<FormValue> values, PairConsumer callback) {
        this.owner = values;
        this.callback = callback;
    }

    public final List owner;
    public final PairConsumer callback;

    @Override
    public final void onResult(Object object) {
        NumberScale scale = (NumberScale) object;
        NumberScaleValue scaleValue = null;
        if (scale != null) {
            List<FormValue> formValues = this.owner;
            FormValue matchingValue = null;
            if (formValues != null) {
                Iterator<FormValue> iterator = formValues.iterator();
                while (true) {
                    if (!iterator.hasNext()) {
                        break;
                    }

                    FormValue value = iterator.next();
                    // The first matching entry wins, so with duplicate ids the earliest one is
                    // used.
                    if (scale.getUniqueId().equals(value.getUniqueId())) {
                        matchingValue = value;
                        break;
                    }
                }
            }

            // Assumes the matched FormValue is a NumberScaleValue.
            scaleValue = (NumberScaleValue) matchingValue;
            if (scaleValue == null) {
                scaleValue = scale.getEmptyValue();
            }
        } else {
            // A null scale is only logged, and the consumer is still called, with null for both
            // arguments.
            com.google.gson.internal.ErrorLogger.log("Scale does not exist. Should not happen!");
        }

        this.callback.accept(scale, scaleValue);
    }
}
