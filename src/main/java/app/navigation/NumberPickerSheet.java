package app.navigation;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import app.listeners.MultiActionCallback2;

import app.store.StartExercisingItem;

import app.ui.state.ReminderState;

import app.ui4.TextItemBinder;
import app.ui4.ValuePickerPresenter;

import net.dordaren.R;

import ui.binding.NumberPickerRowBinding;
import ui.binding.TitleButtonBinding;

public class NumberPickerSheet extends BaseBottomSheet {
    public TextItemBinder completionBinder;
    public ValuePickerPresenter numberPicker;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is inflated with no parent, and its root must be a LinearLayout because of
        // the cast below.
        View inflate = inflater.inflate(R.layout.bottom_sheet_number_picker_with_text, (ViewGroup) null, false);
        // missingId tracks the view being looked up, so the exception names the first view absent:
        // divider, then header, then number picker.
        int missingId = R.id.divider;
        // The divider is only checked for presence and is never bound.
        if (ff.q_2.k(inflate, R.id.divider) != null) {
            missingId = R.id.layout_header;
            View headerView = ff.q_2.k(inflate, R.id.layout_header);
            if (headerView != null) {
                TitleButtonBinding bind = TitleButtonBinding.bind(headerView);
                missingId = R.id.layout_number_picker;
                View pickerView = ff.q_2.k(inflate, R.id.layout_number_picker);
                if (pickerView != null) {
                    NumberPickerRowBinding bind2 = NumberPickerRowBinding.bind(pickerView);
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
    public final void n3(View view) {
        // Obtain the view model from the owner's view model store.
        n6.n0_2 owner = this.viewModelStoreOwner;
        gi.l_2.e(owner, "owner");
        n6.m0_2 store = owner.Y2();
        boolean hasDefaults = owner instanceof n6.g_2;
        n6.l0_2.c_2 factory = hasDefaults ? ((n6.g_2) owner).c2() : s6.b_2.a;
        q6.a_2 extras = hasDefaults ? ((n6.g_2) owner).f2() : q6.a_2.a_3.b;
        gi.l_2.e(store, "store");
        gi.l_2.e(factory, "factory");
        gi.l_2.e(extras, "defaultCreationExtras");
        s6.d_2 provider = new s6.d_2(store, factory, extras);
        gi.f_2 modelClass = gi.x_2.a(ReminderState.class);
        String qualifiedName = modelClass.a();
        if (qualifiedName != null) {
            ReminderState reminderState = (ReminderState) provider.a(modelClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:" + qualifiedName);
            TextItemBinder textItemBinder = this.completionBinder;
            TextItemBinder.TextItemData textItemData = new TextItemBinder.TextItemData(reminderState.title, getString(R.string.save), true);
            textItemBinder.bindText(textItemData);
            // Example: min 0, max 60, step 5 with value 15 passes, and value 12 fails. The value
            // is tested by value % step, not by its offset from min, so min 3, max 13, step 5
            // rejects value 8.
            int minValue = reminderState.minValue;
            int maxValue = reminderState.maxValue;
            int step = reminderState.step;
            int value = reminderState.value;
            ValuePickerPresenter.PickerState pickerState = new ValuePickerPresenter.PickerState(minValue, maxValue, step, value, reminderState.label);
            // The range and the current value must fit the step.
            if (minValue <= maxValue && minValue <= value && value <= maxValue && step > 0 && (maxValue - minValue) % step == 0 && value % step == 0) {
                this.numberPicker.showValues(pickerState);
                return;
            }
            // When the data is invalid the picker is not updated; showValues is never called.
            com.google.gson.internal.ErrorLogger.log("Data is not valid. Should not happen!");
            return;
        }
        throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
    }
}
