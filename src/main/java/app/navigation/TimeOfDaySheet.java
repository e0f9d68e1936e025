/*
 * Bottom sheet with a header and a time picker for the time in TimeState. onCreateView builds the
 * header binder and the picker adapter around this sheet. onViewCreated then fetches the state
 * from the owner's store and shows its time and title.
 */
package app.navigation;

import android.os.Bundle;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.lifecycle.viewmodel.internal.DefaultViewModelProviderFactory;
import app.common.ActivityWrapper;

import app.listeners.JournalEntryDelegate;

import app.ui.state.TimeState;

import app.ui4.TextItemBinder;
import app.ui4.TimePickerAdapter;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;
import net.dordaren.R;

import ui.binding.TimePickerSheetBinding;

/**
 * Sheet that edits the time held in TimeState, using the inherited owner as the view
 * model owner.
 */
public class TimeOfDaySheet extends BaseBottomSheet {
    /**
     * Created in onCreateView and filled in onViewCreated, so the two must run in that order.
     */
    public TimePickerAdapter timePickerAdapter;

    public TextItemBinder headerBinder;

    /**
     * Set in onViewCreated and null until then.
     */
    public TimeState viewModel;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // inflate(inflater) builds the layout without a parent.
        TimePickerSheetBinding inflate = TimePickerSheetBinding.inflate(inflater);
        this.headerBinder = new TextItemBinder(new JournalEntryDelegate(this));
        this.headerBinder.bindHeader(inflate.header);
        // The adapter is bound to the layout's picker before any time is known. The value comes
        // later, in onViewCreated.
        this.timePickerAdapter = new TimePickerAdapter(new ActivityWrapper(5, this));
        this.timePickerAdapter.bind(inflate.timePicker);
        return inflate.root;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        // Obtain the view model from the owner's view model store.
        ViewModelStoreOwner owner = this.owner;
        Intrinsics.checkNotNullParameter(owner, "owner");
        ViewModelStore store = owner.getViewModelStore();
        boolean hasDefaults = owner instanceof HasDefaultViewModelProviderFactory;
        ViewModelProvider.Factory factory = hasDefaults ? ((HasDefaultViewModelProviderFactory) owner).getDefaultViewModelProviderFactory() : DefaultViewModelProviderFactory.INSTANCE;
        CreationExtras extras = hasDefaults ? ((HasDefaultViewModelProviderFactory) owner).getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
        Intrinsics.checkNotNullParameter(store, "store");
        Intrinsics.checkNotNullParameter(factory, "factory");
        Intrinsics.checkNotNullParameter(extras, "defaultCreationExtras");
        ViewModelProvider provider = new ViewModelProvider(store, factory, extras);
        KClass modelClass = Reflection.getOrCreateKotlinClass(TimeState.class);
        String qualifiedName = modelClass.getQualifiedName();
        if (qualifiedName != null) {
            // The default key lets the sheet share one TimeState instance with the owner's default
            // ViewModelProvider lookups for that class.
            this.viewModel = (TimeState) provider.get("androidx.lifecycle.ViewModelProvider.DefaultKey:" + qualifiedName, modelClass);
            // The clock style comes from the device's 24-hour setting, read again each time the
            // view is created, not from the state.
            this.timePickerAdapter.updateView(new TimePickerAdapter.TimeValue(this.viewModel.time, DateFormat.is24HourFormat(getContext())));
            // The title comes from the state; the button shows the save string.
            this.headerBinder.bindText(new TextItemBinder.TextItemData(this.viewModel.title, getString(R.string.save), true));
            return;
        }
        throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
    }
}
