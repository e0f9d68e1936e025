package app.ui4;

import app.callback.ResultListener;
import java.util.ArrayList;

/**
 * Adds the selected fraction to the picked whole value.
 */
public final class FloatResultHandler implements ResultListener<Float> {

    public final WeightPickerPresenter owner;
    public final ArrayList<Float> values;

    public FloatResultHandler(WeightPickerPresenter owner, ArrayList<Float> tenths) {
        this.owner = owner;
        this.values = tenths;
    }

    /**
     * A null `whole` throws when unboxed. The picker value must be a valid index into `values`.
     */
    @Override
    public final void onResult(Float whole) {
        // Pick float based on selected tenth value
        int index = owner.binding.picker3.getValue();
        float tenth = values.get(index);

        WeightPickerPresenter presenter = owner;
        // Example: whole 70 with 0.3 at the picked index gives 70.3.
        float weightInKg = whole + tenth;
        presenter.onValueChanged(weightInKg);
    }
}
