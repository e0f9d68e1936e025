package app.ui4;

/**
 * A settings row whose value is picked with FloatPickerViewModel's sheet.
 */
public final class FloatPickerSection {

    private FloatPickerSection() {
    }

    /**
     * Told the value picked in the row's sheet. The sheet's Float result reaches
     * FloatPickerViewModel.OnValueSelected, which this is.
     */
    public interface Listener extends FloatPickerViewModel.OnValueSelected {
        void onValuePicked(float value);

        @Override
        default void onValueChanged(float value) {
            onValuePicked(value);
        }
    }
}
