/*
 * Lets the user pick a portion as a whole part plus a fraction part, using two number pickers.
 * onCreateView finds the header and both picker views and creates a binder for each; if a view is
 * missing, it throws a NullPointerException that names that view. onViewCreated gets the
 * TagGroupState view model from the owner's store. It gives each picker its value list and stored
 * selection, and fills the header. getPortionValue adds the two selections, and isValueValid
 * accepts only sums above 0.02.
 */
package app.navigation;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.lifecycle.viewmodel.internal.DefaultViewModelProviderFactory;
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

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;
import net.dordaren.R;
import net.dordaren.view.entities.PortionValue;

import ui.binding.TitleButtonBinding;
import ui.binding.ValuePickerBinding;

public class PortionValuePickerSheet extends BaseBottomSheet {

  public TextItemBinder formHelper;
  /**
   * Both picker binders are created in onCreateView and get their data in onViewCreated, so both
   * methods must run, in that order, before getPortionValue.
   */
  public PickerBinder<LabeledValue> wholePicker;
  public PickerBinder<LabeledValue> fractionPicker;
  /**
   * Set in onViewCreated. It supplies the picker lists, the stored selections and the header
   * title.
   */
  public TagGroupState portionViewModel;

  @Override
  public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
    View root = layoutInflater.inflate(R.layout.bottom_sheet_fraction_value_picker, null, false);
    // Holds the ID of the view currently being looked up. The lookups run in the order fraction,
    // header, whole, so the exception below names the first view that is missing.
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
          this.formHelper = new TextItemBinder(new CallbackAdapter2(6, this));
          this.formHelper.bindHeader(headerBinding);
          PickerBinder<LabeledValue> whole = new PickerBinder<>(new ReminderCallbacks(this));
          this.wholePicker = whole;
          whole.binding = wholeBinding;
          NumberPicker wholeNumberPicker = wholeBinding.picker;
          // Each NumberPicker reports its changes to its own binder.
          wholeNumberPicker.setOnValueChangedListener(new FormTagGroupCallback(whole));
          // 4 is View.INVISIBLE, so the picker keeps its layout space while hidden.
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

  /**
   * Adds the two selected values into one PortionValue. Returns null when either picker has no
   * selection.
   */
  public final PortionValue getPortionValue() {
    LabeledValue wholeValue = this.wholePicker.getSelectedItem();
    LabeledValue fractionValue = this.fractionPicker.getSelectedItem();
    if(wholeValue != null && fractionValue != null) {
      return new PortionValue(wholeValue.value + fractionValue.value);
    }
    return null;
  }

  /**
   * The strict comparison with 0.02f rejects a portion of 0 and any portion up to 0.02. A missing
   * selection also counts as invalid.
   */
  public final boolean isValueValid() {
    PortionValue portionValue = this.getPortionValue();
    if(portionValue != null && portionValue.getPortions() > 0.02f) {
      return true;
    }
    return false;
  }

  @Override
  public final void onViewCreated(View view, Bundle savedInstanceState) {
    // Resolves the view model from the owner's store, using its default factory and extras when available.
    ViewModelStoreOwner owner = this.owner;
    Intrinsics.checkNotNullParameter(owner, "owner");
    ViewModelStore store = owner.getViewModelStore();
    boolean hasDefaults = owner instanceof HasDefaultViewModelProviderFactory;
    ViewModelProvider.Factory factory;
    if(hasDefaults) {
      factory = ((HasDefaultViewModelProviderFactory)owner).getDefaultViewModelProviderFactory();
    } else {
      factory = DefaultViewModelProviderFactory.INSTANCE;
    }
    CreationExtras extras;
    if(hasDefaults) {
      extras = ((HasDefaultViewModelProviderFactory)owner).getDefaultViewModelCreationExtras();
    } else {
      extras = CreationExtras.Empty.INSTANCE;
    }
    Intrinsics.checkNotNullParameter(store, "store");
    Intrinsics.checkNotNullParameter(factory, "factory");
    Intrinsics.checkNotNullParameter(extras, "defaultCreationExtras");
    ViewModelProvider provider = new ViewModelProvider(store, factory, extras);
    KClass modelClass = Reflection.getOrCreateKotlinClass(TagGroupState.class);
    String className = modelClass.getQualifiedName();
    if(className == null) {
      throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
    }
    TagGroupState viewModel = (TagGroupState)provider.get("androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(className), modelClass);
    this.portionViewModel = viewModel;
    List wholeValues = viewModel.wholeValues;
    // A null list is treated as empty, and the check below then logs an error instead of crashing.
    if(wholeValues == null) {
      wholeValues = Collections.EMPTY_LIST;
    }
    List fractionValues = viewModel.fractionValues;
    if(fractionValues == null) {
      fractionValues = Collections.EMPTY_LIST;
    }
    // Each model pairs a value list with the selection stored in the view model.
    PickerBinder.PickerModel<LabeledValue> wholeModel = new PickerBinder.PickerModel<LabeledValue>(wholeValues, viewModel.selectedWhole);
    PickerBinder.PickerModel<LabeledValue> fractionModel = new PickerBinder.PickerModel<LabeledValue>(fractionValues, viewModel.selectedFraction);
    // The pickers are bound only together. If either list is empty, neither is bound and ErrorLogger.log is
    // called instead.
    if(!wholeValues.isEmpty() && !fractionValues.isEmpty()) {
      this.wholePicker.bindData(wholeModel);
      this.fractionPicker.bindData(fractionModel);
    } else {
      ErrorLogger.log("Portions data is not valid. Should not happen!");
    }
    String title = this.portionViewModel.title;
    String headerTitle = title == null ? "" : title;
    // The header gets the title (an empty string when null), the save label, and the validity of
    // the initial selections.
    this.formHelper.bindText(new TextItemBinder.TextItemData(headerTitle, this.getString(R.string.save), this.isValueValid()));
  }
}
