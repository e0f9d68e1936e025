package app.navigation;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import app.listeners.SettingsCallbacks;

import app.store.DateTimeValue;
import app.store.EatWithItem;

import app.ui.state.LegacyTimeState;

import app.ui4.TextItemBinder;
import app.ui4.TimePickerAdapter;

import java.time.LocalTime;

import net.dordaren.R;

import ui.binding.TimePickerSheetBinding;

/**
 * Sheet that edits the time held in LegacyTimeState and reports the result through
 * OnTimeSelectedListener.
 */
@Deprecated
public class TimePickerSheet extends BaseBottomSheet {

    public OnTimeSelectedListener listener;

    public TimePickerAdapter timePickerAdapter;

    public TextItemBinder headerBinder;

    public LegacyTimeState viewModel;

    public Object viewModelOwner;

    public interface OnTimeSelectedListener {
        void onTimeSelected(LocalTime localTime, int value, DateTimeValue dateTimeValue);
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // A non-null fragment takes precedence over the context as view model owner.
        Fragment fragment = V1(true);
        if (fragment != null) {
            this.viewModelOwner = fragment;
        } else if (context != null) {
            // The context must be an n6.n0_2; the cast enforces this.
            this.viewModelOwner = (n6.n0_2) context;
        } else {
            com.google.gson.internal.ErrorLogger.log("Context is not view model store owner!");
        }
        // A listener set before attaching is kept. Otherwise the context is checked before the
        // fragment, the reverse of FrequencyPickerSheet.
        if (this.listener == null) {
            if (context instanceof OnTimeSelectedListener) {
                this.listener = (OnTimeSelectedListener) context;
            } else if (fragment instanceof OnTimeSelectedListener) {
                this.listener = (OnTimeSelectedListener) fragment;
            } else {
                E4();
            }
        }
    }

    /**
     * Drops the owner and listener references before delegating to the superclass; onAttach sets
     * them again.
     */
    @Override
    public final void R2() {
        this.viewModelOwner = null;
        this.listener = null;
        super.R2();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        TimePickerSheetBinding inflate = TimePickerSheetBinding.inflate(inflater);
        this.headerBinder = new TextItemBinder(new SettingsCallbacks(this));
        this.headerBinder.bindHeader(inflate.header);
        this.timePickerAdapter = new TimePickerAdapter(new EatWithItem());
        this.timePickerAdapter.bind(inflate.timePicker);
        return inflate.root;
    }

    /**
     * Runs once the view exists. It resolves the view model from the owner, then fills the header
     * and the picker.
     */
    @Override
    public final void n3(View view) {
        // Obtain the view model from the owner's view model store.
        Object owner = this.viewModelOwner;
        gi.l_2.e(owner, "owner");
        n6.m0_2 store = ((n6.n0_2) owner).Y2();
        // Owners of type n6.g_2 supply their own factory and creation extras. Other owners use the
        // fixed fallbacks.
        boolean hasDefaults = owner instanceof n6.g_2;
        n6.l0_2.c_2 factory = hasDefaults ? ((n6.g_2) owner).c2() : s6.b_2.a;
        q6.a_2 extras = hasDefaults ? ((n6.g_2) owner).f2() : q6.a_2.a_3.b;
        gi.l_2.e(store, "store");
        gi.l_2.e(factory, "factory");
        gi.l_2.e(extras, "defaultCreationExtras");
        s6.d_2 provider = new s6.d_2(store, factory, extras);
        gi.f_2 modelClass = gi.x_2.a(LegacyTimeState.class);
        String qualifiedName = modelClass.a();
        // The key is the default-key prefix plus the qualified name, so the same view model is
        // returned as for a default lookup on the owner.
        if (qualifiedName != null) {
            this.viewModel = (LegacyTimeState) provider.a(modelClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:" + qualifiedName);
            this.headerBinder.bindText(new TextItemBinder.TextItemData(getString(R.string.select_time), getString(R.string.save), true));
            TimePickerAdapter timePickerAdapter = this.timePickerAdapter;
            LegacyTimeState legacyTimeState = this.viewModel;
            // Both the time and the 24-hour flag come from the view model, not from the device
            // setting.
            timePickerAdapter.updateView(new TimePickerAdapter.TimeValue(legacyTimeState.time, legacyTimeState.is24HourFormat));
            return;
        }
        // Local and anonymous classes have no qualified name, so no key can be formed for them.
        throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
    }
}
