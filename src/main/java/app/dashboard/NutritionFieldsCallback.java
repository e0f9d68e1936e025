/*
 * Final step of the macro chain: takes the text field result, the number scale held by
 * TextScaleCallback, and the scale map and MacrosCallback from its ReportResultCallback, then
 * builds the set of values for the handler. The handler is called once on both paths, with an
 * empty set when any input is missing. Each macro uses the larger of the ingredient sum and the
 * meal's own total, times the multiplier.
 */
package app.dashboard;

import android.text.TextUtils;

import com.google.gson.internal.ErrorLogger;

import app.callback.ResultListener;
import app.listeners.ReportResultCallback;
import app.store.MacronutrientType;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;
import java.util.SortedMap;

import net.dordaren.data.entities.Ingredient;
import net.dordaren.data.entities.NumberScale;
import net.dordaren.data.entities.TextField;
import net.dordaren.data.entities.TextScaleValue;
import net.dordaren.data.entities.TextScaleWithValues;

public final class NutritionFieldsCallback implements ResultListener {
    public final TextScaleCallback state;
    public final TextScaleWithValues textScale;

    public NutritionFieldsCallback(TextScaleCallback textScaleCallback, TextScaleWithValues textScaleWithValues) {
        this.state = textScaleCallback;
        this.textScale = textScaleWithValues;
    }

    @Override // app.callback.ResultListener
    public final void onResult(Object obj) {
        TextScaleWithValues textScaleWithValues;
        TextField textField = (TextField) obj;
        HashSet hashSet = new HashSet();
        TextScaleCallback textScaleCallback = this.state;
        NumberScale numberScale = textScaleCallback.scale;
        ReportResultCallback reportResultCallback = textScaleCallback.mealState;
        Map map = (SortedMap) reportResultCallback.extra;
        MacrosCallback macrosCallback = (MacrosCallback) reportResultCallback.target;
        // A null scale, text scale or field, or a map of the wrong size, only logs and leaves the
        // set empty.
        if (numberScale == null || (textScaleWithValues = this.textScale) == null || textField == null || map.size() != MacronutrientType.values().length) {
            ErrorLogger.log("Scales are wrong. Should not happen!");
        } else {
            Iterator<Ingredient> it = macrosCallback.meal.ingredients.iterator();
            int i = 0;
            int i2 = 0;
            int i3 = 0;
            int i5 = 0;
            // The sums are plain int additions and wrap silently if they pass the int range.
            while (it.hasNext()) {
                Ingredient next = it.next();
                i += next.getCarbs();
                i2 += next.getProteins();
                i3 += next.getFats();
                i5 += next.getCalories();
            }
            // E.g. ingredients summing to 420 kcal with a meal total of 450 give 450; with a
            // multiplier of 0.5 the stored value is 225.0.
            int max = Math.max(i5, macrosCallback.meal.calories);
            int max2 = Math.max(i, macrosCallback.meal.carbs);
            int max3 = Math.max(i2, macrosCallback.meal.proteins);
            int max4 = Math.max(i3, macrosCallback.meal.fats);
            float f = macrosCallback.multiplier;
            hashSet.add(numberScale.getEmptyValue().withValue(max * f));
            NumberScale carbsScale = (NumberScale) map.get(MacronutrientType.CARBS);
            // Throws if a key is missing even though the size matched, and the exception skips the
            // handler call.
            Objects.requireNonNull(carbsScale);
            hashSet.add(carbsScale.getEmptyValue().withValue(max2 * f));
            NumberScale proteinScale = (NumberScale) map.get(MacronutrientType.PROTEIN);
            Objects.requireNonNull(proteinScale);
            hashSet.add(proteinScale.getEmptyValue().withValue(max3 * f));
            NumberScale fatsScale = (NumberScale) map.get(MacronutrientType.FATS);
            Objects.requireNonNull(fatsScale);
            hashSet.add(fatsScale.getEmptyValue().withValue(max4 * f));
            Integer num = macrosCallback.meal.healthScore;
            // Scores 1 to 5 map to ordered values 0 to 4, e.g. a score of 3 picks the third; null
            // or out-of-range scores add nothing.
            if (num != null && num.intValue() >= 1 && num.intValue() <= 5) {
                hashSet.add(((TextScaleValue) textScaleWithValues.getOrderedValues().get(num.intValue() - 1)).toTextScaleValueId());
            }
            String str = macrosCallback.meal.name;
            // TextUtils.isEmpty is also true for null, so a missing or empty name adds nothing.
            if (!TextUtils.isEmpty(str)) {
                hashSet.add(textField.getEmptyValue().withValue(str));
            }
        }
        macrosCallback.callback.onResult(hashSet);
    }
}
