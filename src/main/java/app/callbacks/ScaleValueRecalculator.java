/*
 * Rescales form number-scale values by the ratio of new to old portions. onResult handles one
 * NumberScale: the form value with a matching unique id, if any, is copied with a rescaled value
 * into the result set. It then starts a NumberScale load for every MacronutrientType through the
 * owner's AI feature service. Each load gets a ScaleValueCollector that shares one pending set,
 * and the collector that empties it delivers the result set to the callback.
 */
package app.callbacks;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import app.callback.ResultListener;
import app.listeners.PortionsChangedCallback;
import app.store.MacronutrientType;
import net.dordaren.data.entities.FormValue;
import net.dordaren.data.entities.NumberScale;
import net.dordaren.data.entities.NumberScaleValue;

public final class ScaleValueRecalculator implements ResultListener {
    public final FormAiPresenter owner;
    public final List scales;
    /**
     * Collects rescaled values from this handler and from all its collectors; it is what the
     * callback finally receives.
     */
    public final HashSet result;
    public final float oldScale;
    public final float newScale;
    public final PortionsChangedCallback callback;

    public ScaleValueRecalculator(FormAiPresenter ownerValue, List scales, HashSet result,
                                  float oldScale, float newScale, PortionsChangedCallback callbackValue) {
        this.owner = ownerValue;
        this.scales = scales;
        this.result = result;
        this.oldScale = oldScale;
        this.newScale = newScale;
        this.callback = callbackValue;
    }

    @Override
    public final void onResult(Object result) {
        NumberScale numberScale = (NumberScale)result;
        List scales = this.scales;
        String id = null;
        if (numberScale != null) {
            id = numberScale.getUniqueId();
        }
        FormValue foundValue = null;

        if (scales != null)
            for (Object o : scales) {
                FormValue value = (FormValue) o;
                if (value.getUniqueId().equals(id)) {
                    foundValue = value;
                    break;
                }
            }

        // Scales the matching value by the ratio of new to old portions
        if (foundValue != null) {
            NumberScaleValue scaleLogEntry = (NumberScaleValue) foundValue;
            int defaultValue = FormAiPresenter.DEFAULT_VALUE;
            // Example: a stored value of 120 with oldScale 1 and newScale 1.5 becomes 120 / 1 *
            // 1.5 = 180.
            float newValue = scaleLogEntry.getValue() / this.oldScale * this.newScale;
            NumberScaleValue newRecalculatedLogEntry = new NumberScaleValue(scaleLogEntry.getNumberScaleId(), newValue);
            this.result.add(newRecalculatedLogEntry);
        }

        List<MacronutrientType> macronutrientTypes = Arrays.asList(MacronutrientType.values());
        // A new pending set holding every macronutrient type is built on each call, and each
        // collector removes its own type from it.
        HashSet macronutrientsLeft = new HashSet(macronutrientTypes);

        for (MacronutrientType type : macronutrientTypes) {
            FormAiPresenter owner = this.owner;
            // Each collector carries the type it must remove, so completion depends on every
            // started load reporting back.
            owner.getAiFeatureService().loadNumberScale(type.nutrient.id, new ScaleValueCollector(this, macronutrientsLeft, type));
        }
    }
}
