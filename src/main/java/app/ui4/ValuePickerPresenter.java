/*
 * Shows a labelled number wheel whose values run from min to max by step. bind hides the label and
 * picker, sends picker changes to a MultiCallbackListener built on this presenter, and sets the
 * wheel item count from a resource. showValues then reveals both, fills in the displayed labels
 * and selects the given value.
 */
package app.ui4;

import android.view.View;

import app.listeners.MultiCallbackListener;
import com.shawnlin.numberpicker.NumberPicker;

import java.util.ArrayList;
import java.util.List;

import net.dordaren.R;
import ui.binding.NumberPickerRowBinding;

public final class ValuePickerPresenter extends BasePresenter<NumberPickerRowBinding, ValuePickerPresenter.PickerState> {
    public final ValueChangedListener listener;

    public ValuePickerPresenter(ValueChangedListener listener) {
        this.listener = listener;
    }

    public final void bind(NumberPickerRowBinding binding) {
        this.binding = binding;
        binding.text.setVisibility(View.INVISIBLE);
        NumberPicker picker = binding.picker;
        picker.setVisibility(View.INVISIBLE);
        picker.setOnValueChangedListener(new MultiCallbackListener(this));
        picker.setWheelItemCount(getContext().getResources().getInteger(R.integer.onboarding_picker_wheel_item_count));
    }

    public interface ValueChangedListener {
        void onValueChanged(int value);
    }

    public final void showValues(PickerState state) {
        setData(state);
        ((NumberPickerRowBinding) this.binding).text.setVisibility(View.VISIBLE);
        ((NumberPickerRowBinding) this.binding).text.setText(state.label);
        ((NumberPickerRowBinding) this.binding).picker.setVisibility(View.VISIBLE);

        int min = state.min;
        int max = state.max;
        int step = state.step;
        List<Integer> values = new ArrayList<>();
        // step must be above zero, because both this loop and the divisions below depend on it.
        // For example, min 30, max 50 and step 10 give the values 30, 40 and 50.
        for (int i = min; i <= max; i += step) {
            values.add(i);
        }
        ((NumberPickerRowBinding) this.binding).picker.setMinValue(min / step);
        ((NumberPickerRowBinding) this.binding).picker.setMaxValue(max / step);
        NumberPicker picker = ((NumberPickerRowBinding) this.binding).picker;
        List<String> displayed = new ArrayList<>();
        for (Integer v : values) {
            displayed.add(String.valueOf(v));
        }
        // Picker indexes are value divided by step. For 30 to 50 by 10, the indexes run 3 to 5,
        // and their three slots get the labels 30, 40 and 50. The label count matches that range
        // only when min is a multiple of step.
        picker.setDisplayedValues(displayed.toArray(new String[0]));
        picker.setOverScrollMode(View.OVER_SCROLL_ALWAYS);
        // The selected value maps to an index the same way; for example, 40 selects index 4, which
        // shows 40.
        picker.setValue(state.selected / step);
    }

    public static final class PickerState {
        public final int min;
        public final int max;
        public final int step;
        public final int selected;
        public final String label;

        public PickerState(int min, int max, int step, int selected, String label) {
            this.min = min;
            this.max = max;
            this.step = step;
            this.selected = selected;
            this.label = label;
        }
    }
}
