package app.ui4;

import java.util.ArrayList;

import app.callback.ResultListener;
import ui.binding.PickerGroupBinding;

/**
 * A change on the decimal wheel (picker3): its value plus the stones of picker1 and the pounds of picker2, sent to the presenter as one weight.
 */
public final class SumResultHandler2 implements ResultListener {
    public final WeightPickerPresenter presenter;
    public final ArrayList firstValues;
    public final ArrayList secondValues;

    public SumResultHandler2(WeightPickerPresenter presenter, ArrayList firstValues, ArrayList secondValues) {
        this.presenter = presenter;
        this.firstValues = firstValues;
        this.secondValues = secondValues;
    }

    /** The wheels' values are looked up at their current indices in the two lists. */
    @Override
    public void onResult(Object result) {
        float value = (Float) result;
        PickerGroupBinding binding = presenter.binding;
        float first = (Float) firstValues.get(binding.picker1.getValue());
        float second = (Float) secondValues.get(binding.picker2.getValue());
        presenter.onValueChanged(value + first + second);
    }
}
