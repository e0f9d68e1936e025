/*
 * Older bottom sheet for picking a time of day. In onAttach it takes the target fragment or the
 * host context as view model owner and as listener. onViewCreated fetches LegacyTimeState from
 * that owner, seeds it once from the values given to Companion.build, and shows the stored time
 * under a select-time header. OnTimeSelectedListener declares the callback for a LocalTime, an int
 * and a DateTimeValue.
 */
package app.navigation;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.lifecycle.viewmodel.internal.DefaultViewModelProviderFactory;
import app.listeners.SettingsCallbacks;

import app.store.DateTimeValue;
import app.store.EatWithItem;

import app.ui.state.LegacyTimeState;

import app.ui4.TextItemBinder;
import app.ui4.TimePickerAdapter;

import java.time.LocalTime;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;
import net.dordaren.R;

import ui.binding.TimePickerSheetBinding;

@Deprecated
public class TimePickerSheet extends BaseBottomSheet {

    /**
     * Kept if set before attach; otherwise chosen in onAttach. It is cleared in onDetach.
     */
    public OnTimeSelectedListener listener;

    public TimePickerAdapter timePickerAdapter;

    public TextItemBinder headerBinder;

    public LegacyTimeState viewModel;

    /**
     * The fragment or activity used as the ViewModelStoreOwner. It is null after onDetach.
     */
    public Object viewModelOwner;

    public interface OnTimeSelectedListener {
        void onTimeSelected(LocalTime localTime, int value, DateTimeValue dateTimeValue);
    }

    /** Builds sheets that open at a given time, for screens that keep no picker state of their own. */
    public static final Companion Companion = new Companion();

    /** The time, clock format, request code and meal time that Companion.build gave this sheet. */
    public LocalTime initialTime;
    public boolean initialIs24HourFormat;
    public int initialRequestCode;
    public DateTimeValue initialDateTime;

    public static final class Companion {
        /**
         * Returns a sheet that shows the given time and reports the picked one under requestCode.
         * The values reach the owner's LegacyTimeState when the sheet's view is created.
         */
        public TimePickerSheet build(LocalTime time, boolean is24HourFormat, int requestCode, DateTimeValue dateTime) {
            // The values go into plain fields, not into the fragment's arguments. A sheet the
            // system recreates through the no-argument constructor therefore starts with
            // initialTime null.
            TimePickerSheet sheet = new TimePickerSheet();
            sheet.initialTime = time;
            sheet.initialIs24HourFormat = is24HourFormat;
            sheet.initialRequestCode = requestCode;
            sheet.initialDateTime = dateTime;
            return sheet;
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // The owner prefers the target fragment, but the listener check below tries the context
        // first. FrequencyPickerSheet tries them the other way round.
        Fragment fragment = getTargetFragment();
        if (fragment != null) {
            this.viewModelOwner = fragment;
        } else if (context != null) {
            // The context must be an ViewModelStoreOwner; the cast enforces this.
            this.viewModelOwner = (ViewModelStoreOwner) context;
        } else {
            // With neither a fragment nor a context, the owner stays null and onViewCreated then
            // throws.
            com.google.gson.internal.ErrorLogger.log("Context is not view model store owner!");
        }
        if (this.listener == null) {
            if (context instanceof OnTimeSelectedListener) {
                this.listener = (OnTimeSelectedListener) context;
            } else if (fragment instanceof OnTimeSelectedListener) {
                this.listener = (OnTimeSelectedListener) fragment;
            } else {
                // Without a listener nothing can receive the time, so the sheet dismisses itself.
                dismiss();
            }
        }
    }

    @Override
    public final void onDetach() {
        // Clearing both releases the detached owner. onAttach sets them again on the next attach.
        this.viewModelOwner = null;
        this.listener = null;
        super.onDetach();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        TimePickerSheetBinding inflate = TimePickerSheetBinding.inflate(inflater);
        // The header binder is built around this sheet through SettingsCallbacks. The picker
        // adapter takes an EatWithItem that is constructed with no reference to the sheet.
        this.headerBinder = new TextItemBinder(new SettingsCallbacks(this));
        this.headerBinder.bindHeader(inflate.header);
        this.timePickerAdapter = new TimePickerAdapter(new EatWithItem());
        this.timePickerAdapter.bind(inflate.timePicker);
        return inflate.root;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        // Obtain the view model from the owner's view model store.
        Object owner = this.viewModelOwner;
        // Throws when owner is null, so onAttach must have found an owner before the view is
        // created.
        Intrinsics.checkNotNullParameter(owner, "owner");
        ViewModelStore store = ((ViewModelStoreOwner) owner).getViewModelStore();
        // Owners of type HasDefaultViewModelProviderFactory supply their own factory and creation extras. Other owners use the
        // fixed fallbacks.
        boolean hasDefaults = owner instanceof HasDefaultViewModelProviderFactory;
        ViewModelProvider.Factory factory = hasDefaults ? ((HasDefaultViewModelProviderFactory) owner).getDefaultViewModelProviderFactory() : DefaultViewModelProviderFactory.INSTANCE;
        CreationExtras extras = hasDefaults ? ((HasDefaultViewModelProviderFactory) owner).getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
        Intrinsics.checkNotNullParameter(store, "store");
        Intrinsics.checkNotNullParameter(factory, "factory");
        Intrinsics.checkNotNullParameter(extras, "defaultCreationExtras");
        ViewModelProvider provider = new ViewModelProvider(store, factory, extras);
        KClass modelClass = Reflection.getOrCreateKotlinClass(LegacyTimeState.class);
        String qualifiedName = modelClass.getQualifiedName();
        if (qualifiedName != null) {
            // The default key ties this sheet to the same LegacyTimeState the owner reaches
            // through ViewModelProvider.get on that class.
            this.viewModel = (LegacyTimeState) provider.get("androidx.lifecycle.ViewModelProvider.DefaultKey:" + qualifiedName, modelClass);
            // A sheet from Companion.build hands its values to the view model once; a recreated
            // sheet reads what the view model already holds.
            if (this.initialTime != null) {
                this.viewModel.time = this.initialTime;
                this.viewModel.is24HourFormat = this.initialIs24HourFormat;
                this.viewModel.requestCode = this.initialRequestCode;
                this.viewModel.dateTime = this.initialDateTime;
                this.initialTime = null;
            }
            // Title and button text are fixed strings here, unlike TimeOfDaySheet, which reads its
            // title from the state.
            this.headerBinder.bindText(new TextItemBinder.TextItemData(getString(R.string.select_time), getString(R.string.save), true));
            TimePickerAdapter timePickerAdapter = this.timePickerAdapter;
            LegacyTimeState legacyTimeState = this.viewModel;
            // The 24-hour choice comes from the state, as given to build, not from the device
            // setting.
            timePickerAdapter.updateView(new TimePickerAdapter.TimeValue(legacyTimeState.time, legacyTimeState.is24HourFormat));
            return;
        }
        throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
    }
}
