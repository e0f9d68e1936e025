package core.app.ui.dialogs;

import androidx.appcompat.app.AppCompatActivity;

import app.navigation.LegacyNumberPickerSheet;
import app.ui.state.NumberPickerState;

/**
 * The settings screens' whole-number picker: the number picker sheet, answering a
 * {@link Listener}. The sheet reads its bounds from the hosting activity's NumberPickerState.
 */
public class NumberPickerDialog extends LegacyNumberPickerSheet {

    /**
     * Fills the activity's picker state (its default NumberPickerState, which the sheet reads) and
     * shows the picker over the activity. Minimum, maximum and step are whole values in the unit
     * shown; the picked value comes back with requestCode.
     */
    public static void show(AppCompatActivity activity, NumberPickerState state, int requestCode, String title,
                            String unitString, float minimum, float maximum, float step, float value) {
        state.requestCode = requestCode;
        state.title = title;
        state.unitString = unitString;
        state.minimum = minimum;
        state.maximum = maximum;
        state.step = step;
        state.value = value;
        state.tag = null;
        NumberPickerDialog dialog = new NumberPickerDialog();
        dialog.show(activity.getSupportFragmentManager(), activity.getClass().getSimpleName() + "_" + dialog);
    }

    /**
     * Gets the picked value; the activity or target fragment that shows the picker implements it.
     */
    public interface Listener extends LegacyNumberPickerSheet.ValueListener {
        void onValuePicked(float value, int requestCode, Object id);

        /**
         * The sheet's save hands the value on under this screen's name.
         */
        @Override
        default void onValueSelected(float value, int requestCode, Object id) {
            onValuePicked(value, requestCode, id);
        }
    }
}
