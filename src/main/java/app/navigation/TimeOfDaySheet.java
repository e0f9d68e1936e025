package app.navigation;

import android.os.Bundle;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.common.ActivityWrapper;

import app.listeners.JournalEntryDelegate;

import app.ui.state.TimeState;

import app.ui4.TextItemBinder;
import app.ui4.TimePickerAdapter;

import net.dordaren.R;

import ui.binding.TimePickerSheetBinding;

/**
 * Sheet that edits the time held in TimeState, using the inherited viewModelStoreOwner as the view
 * model owner.
 */
public class TimeOfDaySheet extends BaseBottomSheet {
    public TimePickerAdapter timePickerAdapter;

    public TextItemBinder headerBinder;

    public TimeState viewModel;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        TimePickerSheetBinding inflate = TimePickerSheetBinding.inflate(inflater);
        this.headerBinder = new TextItemBinder(new JournalEntryDelegate(this));
        this.headerBinder.bindHeader(inflate.header);
        this.timePickerAdapter = new TimePickerAdapter(new ActivityWrapper(5, this));
        this.timePickerAdapter.bind(inflate.timePicker);
        return inflate.root;
    }

    /**
     * Resolves the view model under the default key, then fills the picker and the header. A class
     * with no qualified name throws.
     */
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
        gi.f_2 modelClass = gi.x_2.a(TimeState.class);
        String qualifiedName = modelClass.a();
        if (qualifiedName != null) {
            this.viewModel = (TimeState) provider.a(modelClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:" + qualifiedName);
            // The 24-hour format is read from the device setting at bind time, not from the view
            // model.
            this.timePickerAdapter.updateView(new TimePickerAdapter.TimeValue(this.viewModel.time, DateFormat.is24HourFormat(s())));
            // The header title comes from the view model; the action label is always save.
            this.headerBinder.bindText(new TextItemBinder.TextItemData(this.viewModel.title, getString(R.string.save), true));
            return;
        }
        throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
    }
}
