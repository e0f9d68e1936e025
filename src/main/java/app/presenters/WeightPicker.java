package app.presenters;

import app.ui4.FloatPickerViewModel;

/**
 * The weight picker of the goal screens, which shows its sheets through FloatPickerViewModel.
 */
public final class WeightPicker {

    private WeightPicker() {
    }

    /**
     * Told the weight picked in the sheet. The picker hands its Float result to
     * FloatPickerViewModel.OnValueSelected, which this is.
     */
    public interface OnValueSelected extends FloatPickerViewModel.OnValueSelected {
        void onValueSelected(float value);

        @Override
        default void onValueChanged(float value) {
            onValueSelected(value);
        }
    }
}
