/*
 * Totals three parts of a weight and reports the sum through onValueChanged. The parts are the
 * float received, the first list's entry at picker2's index and the second list's entry at
 * picker3's index. For example, 70.0 plus 0.5 plus 0.05 gives 70.55. Both indices must lie within
 * their lists.
 */
package app.ui4;

import java.util.ArrayList;

import app.callback.ResultListener;
import ui.binding.PickerGroupBinding;

public final class SumResultHandler implements ResultListener {
    public final WeightPickerPresenter presenter;
    public final ArrayList firstValues;
    public final ArrayList secondValues;

    public SumResultHandler(WeightPickerPresenter presenter2, ArrayList list, ArrayList list2) {
        presenter = presenter2;
        firstValues = list;
        secondValues = list2;
    }

    @Override
    public void onResult(Object result) {
        float firstSum = (Float) result;

        WeightPickerPresenter presenter = this.presenter;
        ArrayList firstValues = this.firstValues;
        int secondValue = ((PickerGroupBinding) presenter.binding).picker2.getValue();
        float secondSum = (Float) firstValues.get(secondValue);
        ArrayList secondValues = this.secondValues;
        int thirdValue = ((PickerGroupBinding) presenter.binding).picker3.getValue();
        float thirdSum = (Float) secondValues.get(thirdValue);
        float sum = firstSum + secondSum + thirdSum;

        presenter.onValueChanged(sum);
    }
}
