/*
 * Bottom sheet with a title, a save button and one number picker for a value held in
 * ReminderState. onCreateView checks that the layout has its three required child views, then
 * wires up the header binder and the picker presenter. onViewCreated fetches ReminderState from
 * the owner's store and passes its title, range, step and value to them. The picker is filled only
 * when those numbers pass a consistency check.
 */
package app.navigation;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.lifecycle.viewmodel.internal.DefaultViewModelProviderFactory;
import androidx.viewbinding.ViewBindings;
import app.listeners.MultiActionCallback2;

import app.store.StartExercisingItem;

import app.ui.state.ReminderState;

import app.ui4.TextItemBinder;
import app.ui4.ValuePickerPresenter;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;
import net.dordaren.R;

import ui.binding.NumberPickerRowBinding;
import ui.binding.TitleButtonBinding;

public class NumberPickerSheet extends BaseBottomSheet {
    /**
     * Created in onCreateView and filled in onViewCreated, so onCreateView must run first.
     */
    public TextItemBinder completionBinder;
    public ValuePickerPresenter numberPicker;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.bottom_sheet_number_picker_with_text, (ViewGroup) null, false);
        // missingId is moved forward before each lookup, so the thrown message names the first
        // view that was not found. Example: if the divider is present but layout_header is absent,
        // the message names layout_header.
        int missingId = R.id.divider;
        // The divider is only checked for, never kept.
        if (ViewBindings.findChildViewById(inflate, R.id.divider) != null) {
            missingId = R.id.layout_header;
            View headerView = ViewBindings.findChildViewById(inflate, R.id.layout_header);
            if (headerView != null) {
                TitleButtonBinding bind = TitleButtonBinding.bind(headerView);
                missingId = R.id.layout_number_picker;
                View pickerView = ViewBindings.findChildViewById(inflate, R.id.layout_number_picker);
                if (pickerView != null) {
                    NumberPickerRowBinding bind2 = NumberPickerRowBinding.bind(pickerView);
                    // The layout's root must be a LinearLayout, or this cast fails.
                    LinearLayout linearLayout = (LinearLayout) inflate;
                    this.completionBinder = new TextItemBinder(new MultiActionCallback2(5, this));
                    this.completionBinder.bindHeader(bind);
                    this.numberPicker = new ValuePickerPresenter(new StartExercisingItem());
                    this.numberPicker.bind(bind2);
                    return linearLayout;
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        // Obtain the view model from the owner's view model store.
        ViewModelStoreOwner owner = this.owner;
        // owner is the inherited field, read as it is. A null owner throws here, before any
        // lookup.
        Intrinsics.checkNotNullParameter(owner, "owner");
        ViewModelStore store = owner.getViewModelStore();
        boolean hasDefaults = owner instanceof HasDefaultViewModelProviderFactory;
        ViewModelProvider.Factory factory = hasDefaults ? ((HasDefaultViewModelProviderFactory) owner).getDefaultViewModelProviderFactory() : DefaultViewModelProviderFactory.INSTANCE;
        CreationExtras extras = hasDefaults ? ((HasDefaultViewModelProviderFactory) owner).getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
        Intrinsics.checkNotNullParameter(store, "store");
        Intrinsics.checkNotNullParameter(factory, "factory");
        Intrinsics.checkNotNullParameter(extras, "defaultCreationExtras");
        ViewModelProvider provider = new ViewModelProvider(store, factory, extras);
        KClass modelClass = Reflection.getOrCreateKotlinClass(ReminderState.class);
        String qualifiedName = modelClass.getQualifiedName();
        if (qualifiedName != null) {
            // The default key for the class makes the sheet read the same ReminderState instance
            // that the owner gets from a plain ViewModelProvider lookup.
            ReminderState reminderState = (ReminderState) provider.get("androidx.lifecycle.ViewModelProvider.DefaultKey:" + qualifiedName, modelClass);
            TextItemBinder textItemBinder = this.completionBinder;
            // The header text is bound before validation, so it shows even when the picker is left
            // unfilled.
            TextItemBinder.TextItemData textItemData = new TextItemBinder.TextItemData(reminderState.title, getString(R.string.save), true);
            textItemBinder.bindText(textItemData);
            // Example: min 0, max 60, step 5 with value 15 passes, and value 12 fails. The value
            // is tested by its offset from min, so min 3, max 13, step 5 accepts value 8.
            int minValue = reminderState.minValue;
            int maxValue = reminderState.maxValue;
            int step = reminderState.step;
            int value = reminderState.value;
            ValuePickerPresenter.PickerState pickerState = new ValuePickerPresenter.PickerState(minValue, maxValue, step, value, reminderState.label);
            // The range and the current value must fit the step.
            if (minValue <= maxValue && minValue <= value && value <= maxValue && step > 0 && (maxValue - minValue) % step == 0 && (value - minValue) % step == 0) {
                this.numberPicker.showValues(pickerState);
                return;
            }
            // On invalid data the picker is never given values and the sheet stays open; only a
            // log line records the case.
            com.google.gson.internal.ErrorLogger.log("Data is not valid. Should not happen!");
            return;
        }
        throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
    }
}
