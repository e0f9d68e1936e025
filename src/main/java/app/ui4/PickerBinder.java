/*
 * Fills a NumberPicker with the names of a model's items and preselects the model's selected item.
 * getSelectedItem maps the picker's current index back to an item. An empty item list hides the
 * presenter and reports an error instead. The listener is only stored in the code here.
 */
package app.ui4;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

import anonymization.Named;
import app.analytics.ErrorReporter;
import app.stats2.LabeledValue;
import ui.binding.ValuePickerBinding;

/**
 * Presenter for a number picker listing named items.
 * <p>
 * The model's selected item is preselected in the picker.
 * Data model for this presenter is {@link PickerModel}
 */
public final class PickerBinder<T extends Named> extends BasePresenter<ValuePickerBinding, PickerBinder.PickerModel<T>> {

    public final PickerListener<T> listener;

    public PickerBinder(PickerListener<T> listener) {
        this.listener = listener;
    }

    public interface PickerListener<T> {
        void onItemSelected(Named selected);
    }

    /**
     * Returns null before binding or data exist, or when the picker index is outside the item
     * list.
     */
    public T getSelectedItem() {
        if (binding == null || data == null) {
            return null;
        }

        int selectedIndex = binding.picker.getValue();
        if (data.items.size() > selectedIndex) {
            return data.items.get(selectedIndex);
        }

        return null;
    }

    public void bindData(PickerModel<T> model) {
        setData(model);

        List<T> items = model.items;
        if (!items.isEmpty()) {
            show();
            binding.picker.setVisibility(View.VISIBLE);

            List<String> items2 = new ArrayList<>();
            int selected = 0;
            // Names are read from each item with the presenter's context. If several items equal
            // the selected one, the last index wins; with no match, index 0 is preselected.
            for (int i = 0; i < items.size(); i++) {
                T data = items.get(i);

                items2.add(data.getName(getContext()));
                if (data.equals(model.selected)) {
                    selected = i;
                }
            }

            // Displayed values are cleared before the range changes so the old array is not
            // checked against a new, larger range. For 3 items the range becomes 0 to 2 before the
            // 3 names are set.
            binding.picker.setDisplayedValues(null);
            binding.picker.setMinValue(0);
            binding.picker.setMaxValue(items2.size() - 1);
            binding.picker.setValue(selected);
            binding.picker.setDisplayedValues(items2.toArray(new String[0]));
            // Wrapping is off so the wheel stops at the first and last item.
            binding.picker.setWrapSelectorWheel(false);
        } else {
            hide();
            ErrorReporter.report(new RuntimeException("Data is invalid. Should not happen!"));
        }
    }

    public static final class PickerModel<T> {
        public final List<T> items;
        public final T selected;

        /**
         * The selected value is cast to T without a check; equality in bindData then decides
         * whether it matches an item.
         */
        public PickerModel(List<T> items, LabeledValue selected) {
            this.items = items;
            this.selected = (T) selected;
        }
    }
}
