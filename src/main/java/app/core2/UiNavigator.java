package app.core2;

import observation.Observer;
import android.content.Context;

import java.time.YearMonth;
import java.util.List;

import app.base.Presenter;
import app.callback.PairConsumer;
import app.callback.ResultListener;
import app.calendar.FilterOption;
import app.di2.Modules;
import calendar.entries.EntryCollection;
import calendar.entries.MonthlyEntryIndex;
import calendar.entries.MonthsRequest;

import net.dordaren.view.activities.CalendarFilterResultCallback;

/**
 * Loads on this contract return nothing directly. Results arrive only through the listener passed
 * in.
 */
public interface UiNavigator extends Presenter {
    void showMessage(String message);
    void showConfirmation(String action, FilterOption callback);
    void loadEntryFor(Context objectId, MonthsRequest tag, ResultListener<MonthlyEntryIndex> callback);
    void openScreen(CalendarFilterResultCallback unused);
    /**
     * Resolves the calendar filter stored under the key (all entries once it was idle for an hour
     * or is no longer available) and hands it to the callback, with false only for the key "tag".
     */
    void showNamedDialog(String dialogName, PairConsumer<FilterOption, Boolean> launcher);
    void loadEntriesFor(Object month, ResultListener<List<EntryCollection>> callback);
    void loadMonthRange(PairConsumer<YearMonth, YearMonth> callback);

    /**
     * Looks up the module on each call instead of holding it, so callers get whatever Modules
     * returns at that moment.
     */
    default DataRequests getDataService() {
        return Modules.get(DataRequests.class);
    }

    // Names the calendar screens use for the members above.

    /** Remembers the filter chosen for a tag for an hour (showConfirmation). */
    default void saveFilter(String tag, FilterOption filter) {
        showConfirmation(tag, filter);
    }

    /** The first and last month with data (loadMonthRange). */
    default void fetchData(PairConsumer<YearMonth, YearMonth> callback) {
        loadMonthRange(callback);
    }

    default void registerObserver(Observer observer) {
        register(observer);
    }

    default void unregisterObserver(Observer observer) {
        unregister(observer);
    }
}
