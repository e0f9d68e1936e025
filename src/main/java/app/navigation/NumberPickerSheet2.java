/*
 * Number picker sheet that splits its work between a header binder, TextItemBinder, and a wheel
 * presenter, WeightPickerPresenter. onCreateView creates both with callbacks into this sheet and
 * fixes the picker height. onViewCreated fetches the PickerState view model from the owner set in
 * BaseBottomSheet.onAttach, binds both helpers to the layout and then passes them the state's text
 * and picker data. Cancelling the dialog runs pendingTask when one has been assigned.
 */
package app.navigation;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.listeners.FastGoalCallback;
import app.ui.state.PickerState;
import app.ui2.Callback;
import app.ui4.TextItemBinder;
import app.ui4.WeightPickerPresenter;
import app.util2.DrawableUtils;
import camera.control.CallbackAdapter;
import com.google.gson.internal.ErrorLogger;

import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.reflect.KClass;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Intrinsics;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import net.dordaren.R;

import ui.binding.PickerSectionBinding;

import androidx.lifecycle.viewmodel.internal.DefaultViewModelProviderFactory;

public class NumberPickerSheet2 extends BaseBottomSheet {
 /**
  * Read only in onCancel, and run on each cancel while it is non-null.
  */
 public Callback pendingTask;
 public PickerState viewModel;
 public TextItemBinder pickerAdapter;
 public WeightPickerPresenter wheelAdapter;

 @Override
 public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
  View inflate = inflater.inflate(R.layout.layout_bottom_sheet_number_picker, null, false);
  PickerSectionBinding binding = PickerSectionBinding.bind(inflate);
  int itemCountRes = R.integer.default_picker_wheel_item_count;
  this.pickerAdapter = new TextItemBinder(new CallbackAdapter(5, this));
  // The wheel's visible item count comes from the default_picker_wheel_item_count integer
  // resource.
  this.wheelAdapter = new WeightPickerPresenter(this.requireContext().getResources().getInteger(itemCountRes), new FastGoalCallback(4, this));
  View pickerRoot = binding.layoutNumberPicker.getRoot();
  ViewGroup.LayoutParams layoutParams = pickerRoot.getLayoutParams();
  layoutParams.height = DrawableUtils.getDimensionPixels(R.dimen.number_picker_default_height, inflater.getContext());
  pickerRoot.setLayoutParams(layoutParams);
  return binding.root;
 }

 @Override
 public final void onViewCreated(View view, Bundle savedInstanceState) {
  // Null when the context was not a ViewModelStoreOwner or after detach, and the check below then
  // throws.
  ViewModelStoreOwner owner = this.owner;
  Intrinsics.checkNotNull(owner, "owner");
  ViewModelStore store = owner.getViewModelStore();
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
  KClass classId = Reflection.getOrCreateKotlinClass(PickerState.class);
  String name = classId.getQualifiedName();
  if (name == null) {
   throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
  } else {
   // Uses the same default key as ViewModelProvider.get(PickerState.class), so the owner's
   // existing instance is reused.
   this.viewModel = (PickerState) provider.get("androidx.lifecycle.ViewModelProvider.DefaultKey:" + name, classId);
   PickerSectionBinding binding = PickerSectionBinding.bind(view);
   this.pickerAdapter.bindHeader(binding.layoutHeader);
   this.wheelAdapter.onBind(binding.layoutNumberPicker);
   PickerState state = this.viewModel;
   TextItemBinder.TextItemData textData = state.textData;
   WeightPickerPresenter.PickerData pickerData = state.pickerData;
   // Data is passed on only when both parts of the state are present. If either is null, neither
   // helper gets data and the case is only logged.
   if (textData != null && pickerData != null) {
    this.pickerAdapter.bindText(textData);
    this.wheelAdapter.bindData(pickerData);
   } else {
    ErrorLogger.log("Data is null. Should not happen!");
   }

  }
 }

 @Override
 public final void onCancel(DialogInterface dialog) {
  // Unlike CancelableBottomSheet, a cancel here runs a stored task instead of calling a listener,
  // and a plain dismiss() does not trigger it.
  Callback pending = this.pendingTask;
  if (pending != null) {
   pending.run();
  }

 }
}
