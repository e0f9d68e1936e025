/*
 * Drives a group of up to three number wheels for picking a weight in pounds, kilograms or stones.
 * bindData checks and clamps the incoming PickerData. For pounds and kilograms, showUnitValues
 * shows two wheels: whole units and tenths. For stones, bindData shows three: stones, whole pounds
 * and tenths of a pound. Each wheel row pairs a display string with a value converted back to the
 * data's unit, and setupPicker gives that list to the wheel's change listener. onValueChanged
 * stores a new value in the bound data and reports it; onBind must run before bindData, and
 * bindData before any value change.
 */
package app.ui4;

import android.view.View;

import com.google.android.gms.internal.auth.DecimalRounding;
import com.google.gson.internal.ErrorLogger;
import com.shawnlin.numberpicker.NumberPicker;

import java.util.ArrayList;

import app.callback.ResultListener;
import app.store.ExerciseItem;
import app.listeners.MultiActionListener2;
import app.model2.Unit;
import net.dordaren.R;
import ui.binding.PickerGroupBinding;

public final class WeightPickerPresenter extends BasePresenter<PickerGroupBinding, WeightPickerPresenter.PickerData> {

    /**
     * The number of rows each wheel shows at once; onBind applies it to all three wheels.
     */
    public final int wheelItemCount;
    public final OnValueChangedListener listener;

    public WeightPickerPresenter(final int wheelItemCount, final OnValueChangedListener listener) {
        this.wheelItemCount = wheelItemCount;
        this.listener = listener;
    }

    public final void onBind(final PickerGroupBinding binding) {
        this.binding = binding;
        // Every wheel and label starts GONE; bindData shows only the ones the unit needs.
        binding.picker1.setVisibility(View.GONE);
        binding.picker2.setVisibility(View.GONE);
        binding.picker3.setVisibility(View.GONE);
        binding.decimalSymbol.setVisibility(View.GONE);
        binding.unit1.setVisibility(View.GONE);
        binding.unit2.setVisibility(View.GONE);
        binding.picker1.setWheelItemCount(wheelItemCount);
        binding.picker2.setWheelItemCount(wheelItemCount);
        binding.picker3.setWheelItemCount(wheelItemCount);
    }

    public final void bindData(final PickerData newData) {
        setData(newData);
        final float minValue = newData.minValue;
        final float maxValue = newData.maxValue;
        // Both bounds must be positive and min must be below max. Otherwise the error is logged
        // and no wheel is set up, although setData has already run.
        if (!(minValue > 0 && maxValue > 0 && minValue < maxValue)) {
            ErrorLogger.log("Data is invalid. Should not happen!");
            return;
        }
        final float originalValue = newData.value;
        // Clamps the value into the range; for example, min 20, max 200 and value 250 give 200.
        // The clamped value goes into a new PickerData, so newData itself is not changed.
        final float value = Math.min(Math.max(originalValue, minValue), maxValue);
        final PickerData modifiedData = new PickerData(newData.unit, minValue, maxValue, newData.stepValue, value);
        final Unit unit = modifiedData.unit;
        // Only POUNDS, KILOGRAM and STONES are handled. Any other unit, null included, is logged
        // and leaves the wheels hidden.
        if (Unit.POUNDS.equals(unit)) {
            showUnitValues(modifiedData, Unit.POUNDS);
        } else if (Unit.KILOGRAM.equals(unit)) {
            showUnitValues(modifiedData, Unit.KILOGRAM);
        } else if (Unit.STONES.equals(unit)) {
            binding.layoutPicker1.setVisibility(View.VISIBLE);
            binding.layoutPicker3.setVisibility(View.VISIBLE);
            binding.picker1.setVisibility(View.VISIBLE);
            // In stones mode the stones wheel does not wrap, while the pounds and tenths wheels
            // wrap around.
            binding.picker1.setWrapSelectorWheel(false);
            binding.picker2.setVisibility(View.VISIBLE);
            binding.picker2.setWrapSelectorWheel(true);
            binding.picker3.setVisibility(View.VISIBLE);
            binding.picker3.setWrapSelectorWheel(true);
            binding.decimalSymbol.setVisibility(View.VISIBLE);
            binding.unit1.setVisibility(View.VISIBLE);
            binding.unit1.setText(getContext().getString(R.string.unit_st));
            binding.unit2.setVisibility(View.VISIBLE);
            binding.unit2.setText(getContext().getString(R.string.unit_lbs));
            // Splits the weight into whole stones and a pound remainder at 14 pounds per stone;
            // for example, 10.5 st gives wholeSt 10 and valueInLbs 7.0.
            final float valueInSt = modifiedData.value / Unit.STONES.factor;
            final float wholeSt = (int) valueInSt;
            final float valueInLbs = (valueInSt - wholeSt) * 14;
            // The remainder is rounded with DecimalRounding, then split again into whole pounds
            // and tenths.
            final float correctedLbs = DecimalRounding.round(1, valueInLbs);

            // lbs
            final float lbsMinValue = 0;
            // Floored to 13, so the pounds wheel has 14 rows, 0 to 13.
            final float lbsMaxValue = 13.9f;
            final float lbsStepValue = 1;
            final float lbsOriginalValue = (float) Math.floor(correctedLbs);
            final int lbsMinValueInt = (int) Math.floor(lbsMinValue);
            final int lbsMaxValueInt = (int) Math.floor(lbsMaxValue);
            final int lbsStepValueInt = (int) Math.floor(lbsStepValue);

            final ArrayList<Float> lbsDatabaseValues = new ArrayList<>();
            final ArrayList<String> lbsDisplayedValues = new ArrayList<>();
            for (int i = lbsMinValueInt; i <= lbsMaxValueInt; i += lbsStepValueInt) {
                // 0.453592 is kilograms per pound. Each row stores its pound count in kilograms,
                // and the selected row is searched on the same scale.
                final float valueInKg = (float) i * 0.453592f;
                lbsDatabaseValues.add(valueInKg);
                lbsDisplayedValues.add(String.valueOf(i));
            }
            final int selectedIndLbs = findClosestIndex(
                    lbsDatabaseValues.get(0),
                    (Float) ExerciseItem.getFromEnd(1, lbsDatabaseValues),
                    lbsStepValueInt * 0.453592f,
                    lbsOriginalValue * 0.453592f);

            // COMMA
            final ArrayList<Float> commaDatabaseValues = new ArrayList<>();
            final ArrayList<String> commaDisplayedValues = new ArrayList<>();
            // Ten rows for tenths of a pound, 0 to 9.
            for (int i = 0; i <= 9; i++) {
                commaDatabaseValues.add((float) i / 10 * 0.453592f);
                commaDisplayedValues.add(String.valueOf(i));
            }
            // The fraction left after the whole pounds; for example, 7.3 minus 7 gives 0.3, which
            // selects row 3.
            final float commaOriginalValue = correctedLbs - lbsOriginalValue;
            final float commaStepValue = 0.1f;
            final int selectedIndComma = findClosestIndex(
                    commaDatabaseValues.get(0),
                    (Float) ExerciseItem.getFromEnd(1, commaDatabaseValues),
                    commaStepValue * 0.453592f,
                    commaOriginalValue * 0.453592f);

            // st
            final float stMinValue = modifiedData.minValue / Unit.STONES.factor;
            // The stone bounds are floored, so the first row can lie below minValue. The step is
            // at least one stone.
            final float stMaxValue = modifiedData.maxValue / Unit.STONES.factor;
            final int stMinValueInt = (int) Math.floor(stMinValue);
            final int stMaxValueInt = (int) Math.floor(stMaxValue);
            final int stStepValueInt = (int) Math.max(1, modifiedData.stepValue / Unit.STONES.factor);

            final ArrayList<Float> stDatabaseValues = new ArrayList<>();
            final ArrayList<String> stDisplayedValues = new ArrayList<>();
            for (int i = stMinValueInt; i <= stMaxValueInt; i += stStepValueInt) {
                final float valueInKg = (float) i * Unit.STONES.factor;
                stDatabaseValues.add(valueInKg);
                stDisplayedValues.add(String.valueOf(i));
            }
            // Only the whole-stones part selects this row; the pounds and tenths go to the other
            // two wheels.
            final int selectedIndSt = findClosestIndex(
                    stDatabaseValues.get(0),
                    (Float) ExerciseItem.getFromEnd(1, stDatabaseValues),
                    stStepValueInt * Unit.STONES.factor,
                    wholeSt * Unit.STONES.factor);

            // Each wheel's handler is given this presenter and the value lists of the other two
            // wheels.
            setupPicker(binding.picker1, stDatabaseValues, stDisplayedValues, selectedIndSt,
                    new SumResultHandler(this, lbsDatabaseValues, commaDatabaseValues));
            setupPicker(binding.picker2, lbsDatabaseValues, lbsDisplayedValues, selectedIndLbs,
                    new ScoreResultBinding(this, stDatabaseValues, commaDatabaseValues));
            setupPicker(binding.picker3, commaDatabaseValues, commaDisplayedValues, selectedIndComma,
                    new SumResultHandler2(this, stDatabaseValues, lbsDatabaseValues));
        } else {
            // The wheels stay as onBind left them.
            ErrorLogger.log("Unknown measure unit. Please define!");
        }
    }

    /**
     * Walks minValue to maxValue by stepValue and returns the step index nearest currentValue. The
     * slack of 0.05, or half a step if smaller, keeps float drift from dropping the last step
     * without adding one past it. Ties go to the later index.
     * stepValue must be positive or the loop never ends. An empty range returns 0. For example,
     * min 0, step 0.4536 and current 1.0 returns 2 (0.907).
     */
    public static int findClosestIndex(final float minValue, final float maxValue, final float stepValue, final float currentValue) {
        // Starting from Float.MAX_VALUE makes the first step count as the closest so far.
        float minDifference = Float.MAX_VALUE;
        int closestIndex = 0;
        int i = 0;
        for (float f = minValue; f <= maxValue + Math.min(0.05f, stepValue / 2); f += stepValue) {
            float difference = Math.abs(currentValue - f);
            if (difference <= minDifference) {
                minDifference = difference;
                closestIndex = i;
            }
            i += 1;
        }
        return closestIndex;
    }

    /**
     * Show e.g. pounds or kilograms
     */
    public final void showUnitValues(final PickerData unitData, final Unit unit) {
        // Pounds and kilograms use two wheels: picker2 for whole units, without wrapping, and
        // picker3 for tenths, with wrapping.
        binding.layoutPicker1.setVisibility(View.GONE);
        binding.layoutPicker3.setVisibility(View.VISIBLE);
        binding.picker1.setVisibility(View.GONE); // Not used
        binding.picker2.setVisibility(View.VISIBLE);
        binding.picker2.setWrapSelectorWheel(false);
        binding.picker3.setVisibility(View.VISIBLE);
        binding.picker3.setWrapSelectorWheel(true);
        binding.decimalSymbol.setVisibility(View.VISIBLE);
        binding.unit1.setVisibility(View.GONE);
        binding.unit2.setVisibility(View.VISIBLE);
        binding.unit2.setText(getContext().getString(unit.abbrevRes));
        // Converts the bounds, step and value into the display unit by dividing by unit.factor.
        final float minValue = unitData.minValue / unit.factor;
        // The 0.001 nudges keep float division from landing just under a whole number before
        // flooring; for example, 79.99998 + 0.001 floors to 80, not 79.
        final float maxValue = unitData.maxValue / unit.factor + 0.001f;
        // Any step below one display unit becomes one, so the main wheel moves in whole units.
        final float stepValue = Math.max(1, unitData.stepValue / unit.factor + 0.001f);
        final float value = unitData.value / unit.factor + 0.001f;

        final float correctedNonCommaValue = (float) Math.floor(value);
        final int minValueInt = (int) Math.floor(minValue + 0.001f);
        final int maxValueInt = (int) Math.floor(maxValue);
        final int stepValueInt = (int) Math.floor(stepValue);

        final ArrayList<Float> mainDatabaseValues = new ArrayList<>();
        final ArrayList<String> mainDisplayedValues = new ArrayList<>();
        for (int i = minValueInt; i <= maxValueInt; i += stepValueInt) {
            // Multiplying by unit.factor converts each whole number back into the unit the data is
            // given in.
            final float valueInKg = (float) i * unit.factor;
            mainDatabaseValues.add(valueInKg);
            mainDisplayedValues.add(String.valueOf(i));
        }
        final int selectedIndMain = findClosestIndex(
                mainDatabaseValues.get(0),
                (Float) ExerciseItem.getFromEnd(1, mainDatabaseValues),
                stepValueInt * unit.factor,
                correctedNonCommaValue * unit.factor);

        final ArrayList<Float> commaDatabaseValues = new ArrayList<>();
        final ArrayList<String> commaDisplayedValues = new ArrayList<>();
        for (int i = 0; i <= 9; i++) {
            commaDatabaseValues.add((float) i / 10 * unit.factor);
            commaDisplayedValues.add(String.valueOf(i));
        }
        // The tenths part is the fraction left after flooring; for example, 80.5 gives 0.5 and
        // selects row 5. The 0.001 nudge is included but is too small to shift a row.
        final float commaOriginalValue = value - correctedNonCommaValue;
        final float commaStepValue = 0.1f;
        final int selectedIndComma = findClosestIndex(
                commaDatabaseValues.get(0),
                (Float) ExerciseItem.getFromEnd(1, commaDatabaseValues),
                commaStepValue * unit.factor,
                commaOriginalValue * unit.factor);

        // Each wheel's handler is given the other wheel's value list.
        setupPicker(binding.picker2, mainDatabaseValues, mainDisplayedValues, selectedIndMain,
                new FloatResultHandler(this, commaDatabaseValues));
        setupPicker(binding.picker3, commaDatabaseValues, commaDisplayedValues, selectedIndComma,
                new FloatResultHandler2(this, mainDatabaseValues));
    }

    public static void setupPicker(final NumberPicker picker, final ArrayList<Float> databaseValues,
                                   final ArrayList<String> displayedValues, final int currentIndex,
                                   final ResultListener resultListener) {
        // Both lists need one entry per row. On a mismatch the error is logged and the picker is
        // left unchanged.
        if (databaseValues.size() == displayedValues.size()) {
            picker.setMinValue(0);
            // Wheel values are row indices from 0 to size - 1, shown through displayedValues. The
            // change listener is given databaseValues alongside the result listener.
            picker.setMaxValue(displayedValues.size() - 1);
            picker.setDisplayedValues(displayedValues.toArray(new String[0]));
            picker.setOnValueChangedListener(new MultiActionListener2(1, resultListener, databaseValues));
            picker.setValue(currentIndex);
        } else {
            ErrorLogger.log("Display and database values sizes are not equal. Should not happen!");
        }
    }

    public final void onValueChanged(final Float newValue) {
        // data is null until setData runs. Once set, the new value is stored and the listener
        // receives it; before that, only an error is logged.
        if (data != null) {
            data.value = newValue;
            final float value = data.value;
            listener.onValueChanged(value);
        } else {
            ErrorLogger.log("Data is null. Should not happen!");
        }
    }

    public static final class PickerData {
        public final Unit unit;
        public final float minValue;
        public final float maxValue;
        public final float stepValue;
        /**
         * The only mutable field; onValueChanged overwrites it.
         */
        public float value;

        public PickerData(final Unit unit, final float minValue, final float maxValue,
                          final float stepValue, final float value) {
            this.unit = unit;
            this.minValue = minValue;
            this.maxValue = maxValue;
            this.stepValue = stepValue;
            this.value = value;
        }
    }

    /**
     * Receives each new value after it has been stored in the bound data.
     */
    public interface OnValueChangedListener {
        void onValueChanged(float value);
    }
}
