/*
 * Pairs a TextItemBinder text item's data with a WeightPickerPresenter picker's data as ViewModel
 * state.
 */
package app.ui.state;

import app.ui4.TextItemBinder;
import app.ui4.WeightPickerPresenter;

import androidx.lifecycle.ViewModel;

public class PickerState extends ViewModel {

    public TextItemBinder.TextItemData textData;
    public WeightPickerPresenter.PickerData pickerData;

}
