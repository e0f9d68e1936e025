/*
 * Connects a time-of-day picker sheet to an activity. The constructor registers a fragment-result
 * listener for LocalTime results under the given key, wrapping the callback, and obtains the
 * activity-scoped TimeState view model. bind copies a non-EMPTY state's title and time into that
 * view model. save then shows the sheet tagged with the same key the listener uses. bind must come
 * first, because save only logs and returns when the data is unset or EMPTY.
 */
package app.ui4;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.viewmodel.CreationExtras;
import java.time.LocalTime;

import app.callbacks.CallbackAdapter;
import app.navigation.TimeOfDaySheet;
import app.ui.state.TimeState;
import app.util2.FragmentResults;
import app.listeners.TrackedBaseActivity;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

public final class TimePickerPresenter extends PickerPresenter {
    public final ComponentActivity owner;
    public final String key;
    public final TimeState viewModel;
    public final TimeOfDaySheet repository;

    public interface TimeSelectedCallback {
        void onTimeSelected(LocalTime localTime);
    }

    public TimePickerPresenter(ComponentActivity owner, String key, final TimeSelectedCallback callback) {
        super(0);
        this.key = key;
        this.owner = owner;

        FragmentResults.listenForResult(key, LocalTime.class, owner, new CallbackAdapter(callback));

        // Builds the same provider the activity's default view-model delegate would, from its
        // store, default factory and creation extras. The TimeState is therefore shared across the
        // activity's scope and outlives configuration changes.
        ViewModelStore store = owner.getViewModelStore();
        ViewModelProvider.Factory factory = owner.getDefaultViewModelProviderFactory();
        CreationExtras extras = owner.getDefaultViewModelCreationExtras();
        ViewModelProvider provider = new ViewModelProvider(store, factory, extras);
        KClass modelClass = Reflection.getOrCreateKotlinClass(TimeState.class);
        String qualifiedName = modelClass.getQualifiedName();
        // Kotlin gives no qualified name for local or anonymous classes, and without one no key
        // can be built.
        if (qualifiedName == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        // The prefix matches ViewModelProvider's default key, so this returns the same instance as
        // a plain get(TimeState.class) on that activity.
        viewModel = (TimeState) provider.get("androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(qualifiedName), modelClass);

        // Each presenter makes its own sheet, shown only from save.
        this.repository = new TimeOfDaySheet();
    }

    public static final class TimePickerState {
        /**
         * TimePickerState has no equals override, so bind and save treat only this instance as
         * empty. A new state with an empty title and midnight is still bound.
         */
        public static final TimePickerState EMPTY = new TimePickerState("", LocalTime.MIDNIGHT);

        public final String text;
        public final LocalTime time;

        public TimePickerState(String title, LocalTime time) {
            this.text = title;
            this.time = time;
        }
    }

    public final void bind(TimePickerState state) {
        setData(state);
        // An EMPTY state leaves the view model as it was, keeping the last bound title and time.
        if (!TimePickerState.EMPTY.equals(state)) {
            String text = state.text;
            viewModel.title = text;
            viewModel.time = state.time;
        }
    }

    public final void save() {
        Object data = this.data;
        // bind sets data through setData, so calling save before any bind lands here and logs
        // instead of opening the sheet.
        if (data == null) {
            com.google.gson.internal.ErrorLogger.log("Data is null. Should not happen!");
            return;
        }
        if (TimePickerState.EMPTY.equals(data)) {
            com.google.gson.internal.ErrorLogger.log("Data is empty. Should not happen!");
            return;
        }
        // The owner is cast to TrackedBaseActivity, so the activity passed to the constructor must
        // be one, or this throws ClassCastException.
        repository.showInActivityTagged((TrackedBaseActivity) this.owner, this.key);
    }
}
