/*
 * Adds the float it receives to the list entry chosen by the second picker's current index, and
 * reports the total through onValueChanged. For example, result 70.0 with list [0.0, 0.5] and
 * picker2 at 1 gives 70.5. The index must lie within the list.
 */
package app.ui4;

import java.util.ArrayList;

import app.callback.ResultListener;
import ui.binding.PickerGroupBinding;

public final class FloatResultHandler2 implements ResultListener {
    public final WeightPickerPresenter presenter;
    public final ArrayList values;

    public FloatResultHandler2(WeightPickerPresenter presenter2, ArrayList list) {
        presenter = presenter2;
        values = list;
    }

    @Override
    public void onResult(Object result) {
        float value3 = (Float) result;

        WeightPickerPresenter presenter = this.presenter;
        ArrayList list = this.values;
        int value = ((PickerGroupBinding) presenter.binding).picker2.getValue();
        float sum = (Float) list.get(value) + value3;

        presenter.onValueChanged(sum);
    }
}
