/*
 * Deprecated single-wheel number picker sheet. It turns a NumberPickerState's minimum, maximum and
 * step into text labels on one NumberPicker wheel and preselects the current value. onAttach
 * resolves the store owner and a ValueListener, and dismisses when no listener is found.
 * onCreateView inflates the layout, sets up the Save header button and creates the SliderState
 * adapter. onViewCreated relies on that adapter to fetch the view model, build the labels and bind
 * the wheels. getRequestCode feeds the cancel path in CancelableBottomSheet.
 */
package app.navigation;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.analytics.ErrorReporter;
import app.listeners.DispatchingCallback;
import app.listeners.MoreMenuClickListener;
import app.listeners.MultiCallbackHandler;
import app.ui.state.BaseState;
import app.ui.state.NumberPickerState;
import app.ui4.SliderState;
import app.util2.DrawableUtils;
import app.util2.ThemeColors;
import com.google.gson.internal.ClickAndFlowResultCallbacks;
import com.google.gson.internal.ErrorLogger;

import androidx.lifecycle.viewmodel.CreationExtras;

import java.util.ArrayList;
import java.util.Collections;

import kotlin.reflect.KClass;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Intrinsics;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import net.dordaren.R;

import ui.binding.DecimalNumberPickerBinding;
import ui.binding.TitleButtonBinding;

import androidx.lifecycle.viewmodel.internal.DefaultViewModelProviderFactory;


@Deprecated
public class LegacyNumberPickerSheet extends CancelableBottomSheet {
 public NumberPickerState viewModel;
 public Object storeOwner;
 /**
  * Null means no listener was found, and a sheet without one dismisses itself in onAttach.
  */
 public ValueListener listener;
 /**
  * Created with no labels and index 0 in onCreateView. onViewCreated then fills in its formatter,
  * binding, labels and index.
  */
 public SliderState adapter;

 @Override
 public final void onAttach(Context context) {
  super.onAttach(context);
  // A fragment from getTargetFragment() takes precedence over the context as store owner and as listener.
  Fragment fragment = this.getTargetFragment();
  if (fragment != null) {
   this.storeOwner = fragment;
  } else if (context != null) {
   // This cast throws ClassCastException when a non-null context is not a ViewModelStoreOwner.
   this.storeOwner = (ViewModelStoreOwner) context;
  } else {
   ErrorLogger.log("Context is not view model store owner!");
  }

  // A listener assigned before attach is kept. Otherwise the target fragment is preferred over the
  // context.
  if (this.listener == null) {
   if (fragment instanceof ValueListener) {
    this.listener = (ValueListener) fragment;
   } else if (context instanceof ValueListener) {
    this.listener = (ValueListener) context;
   } else {
    // Dismisses before the sheet is shown when no ValueListener is available.
    this.dismiss();
   }

  }
 }

 @Override
 public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
  View inflate = inflater.inflate(R.layout.layout_number_picker_old, null, false);
  DecimalNumberPickerBinding binding = DecimalNumberPickerBinding.bind(inflate);
  TitleButtonBinding header = binding.header;
  header.subTitle.setVisibility(View.GONE);
  TextView button = header.button;
  button.setText(R.string.save);
  ThemeColors colors = ThemeColors.current();
  View rootView = binding.root;
  button.setTextColor(rootView.getContext().getColor(colors.accentColorRes));
  button.setVisibility(View.VISIBLE);
  button.setOnClickListener(new MoreMenuClickListener(4, this));
  View pickers = binding.pickers;
  ViewGroup.LayoutParams layoutParams = pickers.getLayoutParams();
  // The picker area gets a fixed height from number_picker_default_height.
  layoutParams.height = DrawableUtils.getDimensionPixels(R.dimen.number_picker_default_height, inflater.getContext());
  pickers.setLayoutParams(layoutParams);
  DispatchingCallback callback = new DispatchingCallback(7, this);
  SliderState state = new SliderState();
  state.values = state.labels = Collections.EMPTY_LIST;
  state.index = 0;
  state.listener = callback;
  this.adapter = state;
  return rootView;
 }

 @Override
 public final void onDetach() {
  this.storeOwner = null;
  this.listener = null;
  super.onDetach();
 }

 @Override
 public final void onViewCreated(View view, Bundle savedInstanceState) {
  Object owner = this.storeOwner;
  Intrinsics.checkNotNull(owner, "owner");
  ViewModelStore store = ((ViewModelStoreOwner) owner).getViewModelStore();
  boolean isComponent = owner instanceof HasDefaultViewModelProviderFactory;

  ViewModelProvider.Factory factory;
  if (isComponent) {
   factory = ((HasDefaultViewModelProviderFactory) owner).getDefaultViewModelProviderFactory();
  } else {
   factory = DefaultViewModelProviderFactory.INSTANCE;
  }

  CreationExtras creationExtras;
  if (isComponent) {
   creationExtras = ((HasDefaultViewModelProviderFactory) owner).getDefaultViewModelCreationExtras();
  } else {
   creationExtras = CreationExtras.Empty.INSTANCE;
  }

  Intrinsics.checkNotNull(store, "store");
  Intrinsics.checkNotNull(factory, "factory");
  Intrinsics.checkNotNull(creationExtras, "defaultCreationExtras");
  ViewModelProvider provider = new ViewModelProvider(store, factory, creationExtras);
  KClass classId = Reflection.getOrCreateKotlinClass(NumberPickerState.class);
  String name = classId.getQualifiedName();
  if (name == null) {
   throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
  } else {
   this.viewModel = (NumberPickerState) provider.get("androidx.lifecycle.ViewModelProvider.DefaultKey:" + name, classId);
   SliderState sliderState = this.adapter;
   sliderState.formatter = this.viewModel;
   DecimalNumberPickerBinding pickerBinding = DecimalNumberPickerBinding.bind(view);
   sliderState.binding = pickerBinding;
   // The current value is truncated, while the bounds and step are rounded. A current value of 3.7
   // therefore selects the label "3".
   int currentValue = (int) sliderState.formatter.value;
   sliderState.labels = new ArrayList();
   int value = Math.round(sliderState.formatter.minimum);
   int max = Math.round(sliderState.formatter.maximum - 0.0F);
   // Builds one label per step from minimum to maximum and selects the current value.
   if (value <= max) {
    int step = Math.round(sliderState.formatter.step);
    int position = 0;

    // Example: minimum 1, maximum 5, step 2 and current value 3 give the labels "1", "3" and "5"
    // with index 1. If no label equals the current value, index keeps its earlier value.
    while (value <= max) {
     if (value == currentValue) {
      sliderState.index = position;
     }

     sliderState.labels.add(String.valueOf(value));
     value += step;
     ++position;
    }
   } else {
    // With inverted bounds no labels are built, and the setMaxValue call below falls back to 0.
    ErrorReporter.log(sliderState.formatter.toString());
    ErrorReporter.report(new RuntimeException("Maximum is smaller than minimum. Should not happen!"));
   }

   pickerBinding = sliderState.binding;
   if (pickerBinding != null) {
    sliderState.formatter.getClass();
    // 8 is View.GONE and 0 is View.VISIBLE. The decimal symbol and decimal wheel are hidden, so
    // only the whole-number wheel shows, with one position per label.
    pickerBinding.decimalSymbol.setVisibility(8);
    sliderState.binding.decimalPicker.setVisibility(8);
    sliderState.binding.wholePicker.setMinValue(0);
    sliderState.binding.wholePicker.setMaxValue(Math.max(sliderState.labels.size() - 1, 0));
    // The wheel's value is a label index, not the number itself.
    sliderState.binding.wholePicker.setValue(sliderState.index);
    sliderState.binding.wholePicker.setDisplayedValues(sliderState.labels.toArray(new String[0]));
    sliderState.binding.unit.setText(sliderState.formatter.unitString);
    sliderState.binding.header.title.setText(sliderState.formatter.title);
    sliderState.binding.header.getRoot().setVisibility(0);
    sliderState.binding.divider.setVisibility(0);
    sliderState.binding.decimalPicker.setOnValueChangedListener(new ClickAndFlowResultCallbacks(7, sliderState));
    sliderState.binding.decimalPicker.setOnValueChangedListener(new MultiCallbackHandler(5, sliderState));
    // Both wheels store the same scaled value into the view model.
    sliderState.binding.wholePicker.setOnValueChangedListener(new MultiCallbackHandler(5, sliderState));
   } else {
    ErrorLogger.log("Binding is null. Should not happen!");
   }
  }
 }

 @Override
 public final int getRequestCode() {
  BaseState state = this.viewModel;
  // Returns -1 until onViewCreated has stored the view model.
  return state != null ? state.requestCode : -1;
 }

 public interface ValueListener {
  public void onValueSelected(float value, int index, Object object);
 }
}
