/*
 * Connects a date-time picker sheet to a caller through the activity's fragment results and a
 * shared DayNoteState view model. The constructor listens for a LocalDateTime result under the
 * given key and hands it to a JournalEntryDelegate wrapping the DateCallback. It then fetches the
 * view model and creates the sheet. setRange stores the range as presenter data and copies its
 * fields into the view model. save then shows the sheet tagged with the same key, so setRange has
 * to run first or save only logs.
 */
package app.ui4;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.viewmodel.CreationExtras;
import java.time.LocalDateTime;

import app.listeners.JournalEntryDelegate;
import app.navigation.DateTimePickerSheet;
import app.ui.state.DayNoteState;
import app.util2.FragmentResults;
import app.listeners.TrackedBaseActivity;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

public final class DateRangePresenter extends PickerPresenter {
    public final DateTimePickerSheet dateStore;
    public final DayNoteState viewModel;
    public final ComponentActivity viewModelStore;
    public final String key;

    public static final class DateRange2 {
        /**
         * DateRange2 does not override equals, so EMPTY.equals(x) holds only for this very
         * instance; a new range built with the same values counts as non-empty.
         */
        public static final DateRange2 EMPTY = new DateRange2("", LocalDateTime.now(), null, null);
        public final LocalDateTime end;
        public final LocalDateTime reminder;
        public final LocalDateTime start;
        public final String title;

        public DateRange2(String title, LocalDateTime start, LocalDateTime end, LocalDateTime reminder) {
            this.title = title;
            this.start = start;
            this.end = end;
            this.reminder = reminder;
        }
    }

    public interface DateCallback {
        void onDateSelected(LocalDateTime localDateTime);
    }

    public DateRangePresenter(ComponentActivity componentActivity, String str, DateCallback dateCallback) {
        super(0);
        this.key = str;
        this.viewModelStore = componentActivity;
        FragmentResults.listenForResult(str, LocalDateTime.class, componentActivity, new JournalEntryDelegate(dateCallback));
        ViewModelStore storeOwner = componentActivity.getViewModelStore();
        ViewModelProvider.Factory factory = componentActivity.getDefaultViewModelProviderFactory();
        CreationExtras creationExtras = componentActivity.getDefaultViewModelCreationExtras();
        Intrinsics.checkNotNullParameter(factory, "factory");
        Intrinsics.checkNotNullParameter(creationExtras, "defaultCreationExtras");
        ViewModelProvider viewModelHolder = new ViewModelProvider(storeOwner, factory, creationExtras);
        KClass kClass = Reflection.getOrCreateKotlinClass(DayNoteState.class);
        String canonicalName = kClass.getQualifiedName();
        // getQualifiedName returns null for local and anonymous classes, which leads to the
        // exception below.
        if (canonicalName != null) {
            // The key matches the one ViewModelProvider.get(Class) builds, so this returns the
            // same DayNoteState instance that other code fetching it by class from this activity
            // gets.
            this.viewModel = (DayNoteState) viewModelHolder.get("androidx.lifecycle.ViewModelProvider.DefaultKey:" + canonicalName, kClass);
            this.dateStore = new DateTimePickerSheet();
            return;
        }
        throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
    }

    public final void save() {
        if (this.data != null) {
            if (!DateRange2.EMPTY.equals(this.data)) {
                // The activity passed to the constructor must be a TrackedBaseActivity or this
                // cast throws.
                this.dateStore.showInActivityTagged((TrackedBaseActivity) this.viewModelStore, this.key);
                return;
            }
            com.google.gson.internal.ErrorLogger.log("Data is empty. Should not happen!");
            return;
        }
        com.google.gson.internal.ErrorLogger.log("Data is null. Should not happen!");
    }

    public final void setRange(DateRange2 dateRange2) {
        setData(dateRange2);
        if (!DateRange2.EMPTY.equals(dateRange2)) {
            // end is copied into minDateTime and reminder into maxDateTime. When EMPTY is passed,
            // data still becomes EMPTY but the view model keeps its previous values.
            this.viewModel.title = dateRange2.title;
            this.viewModel.dateTime = dateRange2.start;
            this.viewModel.minDateTime = dateRange2.end;
            this.viewModel.maxDateTime = dateRange2.reminder;
        }
    }
}
