/*
 * Handles one macronutrient's NumberScale lookup that ScaleValueRecalculator started. It finds the
 * form value in the parent's scales with the same unique id and adds a copy scaled by
 * newScale/oldScale to the parent's result set. It then removes its macronutrient from the pending
 * set shared by all collectors of that run. Whichever collector empties the set passes the result
 * set to the parent's PortionsChangedCallback.
 */
package app.callbacks;

import java.util.Collection;
import java.util.HashSet;

import app.callback.ResultListener;
import app.listeners.PortionsChangedCallback;
import app.store.MacronutrientType;
import net.dordaren.data.entities.FormValue;
import net.dordaren.data.entities.NumberScale;
import net.dordaren.data.entities.NumberScaleValue;

public final class ScaleValueCollector implements ResultListener {
    public final ScaleValueRecalculator parent;
    /**
     * The pending macronutrient set shared by every collector from one recalculation; emptying it
     * triggers the final callback.
     */
    public final HashSet set;
    public final MacronutrientType item;

    public ScaleValueCollector(ScaleValueRecalculator parentValue, HashSet setValue, MacronutrientType valueValue) {
        this.parent = parentValue;
        this.set = setValue;
        this.item = valueValue;
    }

    @Override
    public final void onResult(Object result) {
        NumberScale numberScale = (NumberScale)result;
        ScaleValueRecalculator repository = this.parent;
        Collection scales = repository.scales;
        HashSet newScales = repository.result;
        // A null scale leaves id null, so equals never matches and nothing is added. The
        // macronutrient is still removed below, so completion is not blocked.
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

        if (foundValue != null) {
            NumberScaleValue scaleLogEntry = (NumberScaleValue)foundValue;
            float oldValue = repository.oldScale;
            float portionsScaleValue = repository.newScale;
            int defaultValue = FormAiPresenter.DEFAULT_VALUE;
            // Example: a stored value of 30 with oldScale 2 and newScale 3 becomes 30 / 2 * 3 =
            // 45.
            float newValue = scaleLogEntry.getValue() / oldValue * portionsScaleValue;

            NumberScaleValue newRecalculatedLogEntry = new NumberScaleValue(scaleLogEntry.getNumberScaleId(), newValue);
            newScales.add(newRecalculatedLogEntry);
        }

        MacronutrientType macronutrientType = this.item;
        HashSet macronutrientsLeft = this.set;
        // Removal happens whether or not a value matched, so each lookup counts toward completion.
        macronutrientsLeft.remove(macronutrientType);
        // Reports the result once every macronutrient scale has been handled
        if (macronutrientsLeft.isEmpty()) {
            PortionsChangedCallback listener = repository.callback;
            listener.onResult(newScales);
        }
    }
}
