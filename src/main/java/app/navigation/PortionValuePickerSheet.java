package app.navigation;

import app.callbacks.CallbackAdapter2;
import app.listeners.ActionCallback2;
import app.listeners.FormTagGroupCallback;
import app.listeners.ReminderCallbacks;
import app.stats2.LabeledValue;
import app.ui.binding.UtilsHelper;
import app.ui.state.TagGroupState;
import app.ui4.PickerBinder;
import app.ui4.TextItemBinder;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.google.gson.internal.ErrorLogger;
import com.shawnlin.numberpicker.NumberPicker;

import java.util.Collections;
import java.util.List;

import net.dordaren.R;
import net.dordaren.view.entities.PortionValue;

import ui.binding.TitleButtonBinding;
import ui.binding.ValuePickerBinding;

/**
 * Two number pickers, whole and fractional, whose selected values are added into one PortionValue.
 */
public class PortionValuePickerSheet extends BaseBottomSheet {

  public TextItemBinder formHelper;
  public PickerBinder<LabeledValue> wholePicker;
  public PickerBinder<LabeledValue> fractionPicker;
  public TagGroupState portionViewModel;

  @Override
  public final View J2(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
    View root = layoutInflater.inflate(R.layout.bottom_sheet_fraction_value_picker, null, false);
    // Holds the ID reported if a lookup fails. Lookups run in the order fraction, header, whole,
    // so the exception names the first one missing.
    int missingId = R.id.layout_fraction_picker;
    View fractionView = UtilsHelper.findViewByIdRecursive(root, R.id.layout_fraction_picker);
    if(fractionView != null) {
      ValuePickerBinding fractionBinding = ValuePickerBinding.bind(fractionView);
      View headerView = UtilsHelper.findViewByIdRecursive(root, R.id.layout_header);
      if(headerView != null) {
        TitleButtonBinding headerBinding = TitleButtonBinding.bind(headerView);
        View wholeView = UtilsHelper.findViewByIdRecursive(root, R.id.layout_whole_picker);
        if(wholeView != null) {
          ValuePickerBinding wholeBinding = ValuePickerBinding.bind(wholeView);
          LinearLayout layout = (LinearLayout)root;
          // n3 dereferences formHelper, wholePicker and fractionPicker, so they must be assigned
          // here before it runs.
          this.formHelper = new TextItemBinder(new CallbackAdapter2(6, this));
          this.formHelper.bindHeader(headerBinding);
          PickerBinder<LabeledValue> whole = new PickerBinder<>(new ReminderCallbacks(this));
          this.wholePicker = whole;
          whole.binding = wholeBinding;
          NumberPicker wholeNumberPicker = wholeBinding.picker;
          wholeNumberPicker.setOnValueChangedListener(new FormTagGroupCallback(whole));
          // 4 is View.INVISIBLE: the picker is hidden but keeps its layout space.
          wholeNumberPicker.setVisibility(4);
          PickerBinder<LabeledValue> fraction = new PickerBinder<>(new ActionCallback2(5, this));
          this.fractionPicker = fraction;
          fraction.binding = fractionBinding;
          NumberPicker fractionNumberPicker = fractionBinding.picker;
          fractionNumberPicker.setOnValueChangedListener(new FormTagGroupCallback(fraction));
          fractionNumberPicker.setVisibility(4);
          return layout;
        }
        missingId = R.id.layout_whole_picker;
      } else {
        missingId = R.id.layout_header;
      }
    }
    String resourceName = root.getResources().getResourceName(missingId);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  public final PortionValue getPortionValue() {
    // Returns null when either picker has no selection. For example, selected values 2 and 0.25
    // give PortionValue(2.25).
    LabeledValue wholeValue = this.wholePicker.getSelectedItem();
    LabeledValue fractionValue = this.fractionPicker.getSelectedItem();
    if(wholeValue != null && fractionValue != null) {
      return new PortionValue(wholeValue.value + fractionValue.value);
    }
    return null;
  }

  public final boolean isValueValid() {
    PortionValue portionValue = this.getPortionValue();
    // The check is strictly above 0.02. A missing selection, or portions of 0.02 or less, counts
    // as invalid.
    if(portionValue != null && portionValue.getPortions() > 0.02f) {
      return true;
    }
    return false;
  }

  @Override
  public final void n3(View view) {
    // Resolves the view model from the owner's store, using its default factory and extras when available.
    n6.n0_2 owner = this.owner;
    gi.l_2.e(owner, "owner");
    n6.m0_2 store = owner.Y2();
    boolean hasDefaults = owner instanceof n6.g_2;
    n6.l0_2.c_2 factory;
    if(hasDefaults) {
      factory = ((n6.g_2)owner).c2();
    } else {
      factory = s6.b_2.a;
    }
    q6.a_2 extras;
    if(hasDefaults) {
      extras = ((n6.g_2)owner).f2();
    } else {
      extras = q6.a_2.a_3.b;
    }
    gi.l_2.e(store, "store");
    gi.l_2.e(factory, "factory");
    gi.l_2.e(extras, "defaultCreationExtras");
    s6.d_2 provider = new s6.d_2(store, factory, extras);
    gi.f_2 modelClass = gi.x_2.a(TagGroupState.class);
    String className = modelClass.a();
    if(className == null) {
      throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
    }
    TagGroupState viewModel = (TagGroupState)provider.a(modelClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(className));
    this.portionViewModel = viewModel;
    List wholeValues = viewModel.wholeValues;
    // Null lists are treated as empty, which leads to the not-valid branch below.
    if(wholeValues == null) {
      wholeValues = Collections.EMPTY_LIST;
    }
    List fractionValues = viewModel.fractionValues;
    if(fractionValues == null) {
      fractionValues = Collections.EMPTY_LIST;
    }
    PickerBinder.PickerModel<LabeledValue> wholeModel = new PickerBinder.PickerModel<LabeledValue>(wholeValues, viewModel.selectedWhole);
    PickerBinder.PickerModel<LabeledValue> fractionModel = new PickerBinder.PickerModel<LabeledValue>(fractionValues, viewModel.selectedFraction);
    // The pickers are bound only together. If either list is empty, neither is bound and p_2.b is
    // called instead.
    if(!wholeValues.isEmpty() && !fractionValues.isEmpty()) {
      this.wholePicker.bindData(wholeModel);
      this.fractionPicker.bindData(fractionModel);
    } else {
      ErrorLogger.log("Portions data is not valid. Should not happen!");
    }
    String title = this.portionViewModel.title;
    // A null title is shown as empty text.
    String headerTitle = title == null ? "" : title;
    // The third argument is computed after binding, from the initial selections.
    this.formHelper.bindText(new TextItemBinder.TextItemData(headerTitle, this.T1(R.string.save), this.isValueValid()));
  }
}
