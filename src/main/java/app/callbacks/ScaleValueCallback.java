/*
 * Picks the current value of a loaded text scale from a list of form values, then reports the
 * scale and the chosen value id together to a pair consumer. A missing scale is logged, and both
 * nulls are reported instead.
 */
package app.callbacks;

import app.callback.PairConsumer;
import app.callback.ResultListener;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import net.dordaren.data.entities.FormValue;
import net.dordaren.data.entities.TextScaleValueId;
import net.dordaren.data.entities.TextScaleWithValues;

public final class ScaleValueCallback implements ResultListener {
    public final PairConsumer callback;
    public final List values;

    public ScaleValueCallback(List list, PairConsumer pairConsumer) {
        this.values = list;
        this.callback = pairConsumer;
    }

    @Override
    public final void onResult(Object o) {
        TextScaleWithValues textScaleWithValues2 = (TextScaleWithValues) o;
        TextScaleValueId textScaleValueId = null;
        // A null scale skips the lookup, so the consumer receives null for both arguments.
        if (textScaleWithValues2 != null) {
            Collection<FormValue> collection = this.values;
            FormValue formValue = null;
            if (collection != null) {
                Iterator it = collection.iterator();
                while (true) {
                    if (!it.hasNext()) {
                        break;
                    }
                    FormValue formValue2 = (FormValue) it.next();
                    // Values are matched by unique id, and the first match wins. A null list
                    // leaves no match.
                    if (textScaleWithValues2.getUniqueId().equals(formValue2.getUniqueId())) {
                        formValue = formValue2;
                        break;
                    }
                }
            }
            // A matched value must be a TextScaleValueId, because the cast throws otherwise.
            TextScaleValueId id = (TextScaleValueId) formValue;
            if (id != null) {
                textScaleValueId = id;
            } else {
                // falls back to the middle value of the scale
                textScaleValueId = textScaleWithValues2.getOrderedValues().get(2).toTextScaleValueId();
            }
        } else {
            com.google.gson.internal.ErrorLogger.log("Scale does not exist. Should not happen!");
        }
        PairConsumer pairConsumer = this.callback;
        // The consumer always receives either both values or both nulls, never a scale without a
        // value id.
        if (textScaleValueId != null) {
            pairConsumer.accept(textScaleWithValues2, textScaleValueId);
        } else {
            pairConsumer.accept(null, null);
        }
    }
}
